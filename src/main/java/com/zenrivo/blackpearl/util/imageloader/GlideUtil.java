/*
 * Two fixed Glide recipes that run directly rather than through the LoaderConfig builder.
 * loadDetail shows a strongly blurred bitmap of the URL at a fixed decode size, with a detail
 * placeholder. recommentLoad loads a URL with 15-pixel rounded corners, full disk caching, and one
 * image used as both placeholder and error. Through an error request it falls back to standby_url
 * when the first load fails, and after a successful primary load it records the URL in SPUtils
 * under picId.
 */
package com.zenrivo.blackpearl.util.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.zenrivo.blackpearl.util.SPUtils;
import com.lovenovel.read.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {

    public static void loadDetail(Context context, String url, ImageView imageView) {
        // BlurTransformation takes a blur radius of 90 and a sampling of 1, so the image is
        // blurred at full decoded size.
        MultiTransformation blurTransformation = new MultiTransformation(new BlurTransformation(90, 1));

        RequestOptions requestOptions = new RequestOptions();
        // override(300, 400) decodes to a fixed 300x400 target, whatever the size of the view.
        requestOptions = RequestOptions.bitmapTransform(blurTransformation)
                .placeholder(R.mipmap.bg_detail).override(300, 400);
        Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(url)
                .into(imageView);
    }


    public static void recommentLoad(@Nullable Context context, String picId, String url, String standby_url, int emptyImage,
                                     ImageView imageView) {
        // The cast requires an Activity context, and any other Context type throws here; a null
        // context or a destroyed activity skips the load.
        if (context != null && !CommonUtil.isDestroy((Activity) context)) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15))
                    .skipMemoryCache(false)
                    .apply(RequestOptions.placeholderOf(emptyImage)
                            .error(emptyImage))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The error(...) builder is what loads standby_url after a failure, and it reuses the
            // same options.
            Glide.with(context).load(url).apply(options).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The URL is stored only when picId is non-empty, and only for the primary
                    // URL, because the standby request does not go through this listener.
                    if (!TextUtils.isEmpty(picId)) {
                        SPUtils.putString(MyApplication.instance,picId,url);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Glide.with(context).load(standby_url).apply(options);
                    return false;
                }
            }).error(Glide.with(context).load(standby_url).apply(options)).into(imageView);
        }
    }


}
