package com.zenrivo.blackpearl.util.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.a;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.o.q;
import com.bumptech.glide.load.q.d.y;
import com.bumptech.glide.q.g_2;
import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.zenrivo.blackpearl.util.SpUtil;
import com.lovenovel.read.R;

import jp.wasabeef.glide.transformations.b_2;

public class GlideUtil {

    /**
     * Unlike recommentLoad, this does not check the context for null or a destroyed Activity.
     */
    public static void loadDetail(Context context, String url, ImageView imageView) {
        h_2 blurTransformation = new h_2(new b_2(90, 1));

        com.bumptech.glide.q.h_2 requestOptions = new com.bumptech.glide.q.h_2();
        requestOptions = com.bumptech.glide.q.h_2.t0(blurTransformation)
                .b0(R.mipmap.bg_detail).a0(300, 400);
        c_2.t(context)
                .c()
                .a(requestOptions)
                .L0(url)
                .G0(imageView);
    }


    /**
     * context must be an Activity; any other non-null context fails the cast with
     * ClassCastException. A null context loads nothing.
     */
    public static void recommentLoad(@Nullable Context context, String picId, String url, String standby_url, int emptyImage,
                                     ImageView imageView) {
        if (context != null && !CommonUtil.isDestroy((Activity) context)) {
            com.bumptech.glide.q.h_2 options = com.bumptech.glide.q.h_2.t0(new y(15))
                    .k0(false)
                    .a(com.bumptech.glide.q.h_2.w0(emptyImage)
                            .j(emptyImage))
                    .g(j_2.a_4);
            // The standby_url request reuses the same options object as the main request.
            c_2.t(context).m(url).a(options).t0(new g_2<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.q.l.j_2<Drawable> target, a dataSource, boolean isFirstResource) {
                    // Only a successful load with a non-empty picId stores url under picId.
                    if (!TextUtils.isEmpty(picId)) {
                        SpUtil.putString(MyApplication.instance,picId,url);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable q e, Object model, com.bumptech.glide.q.l.j_2<Drawable> target, boolean isFirstResource) {
                    c_2.t(context).m(standby_url).a(options);
                    return false;
                }
            }).z0(c_2.t(context).m(standby_url).a(options)).G0(imageView);
        }
    }


}
