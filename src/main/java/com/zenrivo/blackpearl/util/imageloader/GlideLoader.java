package com.zenrivo.blackpearl.util.imageloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.a;
import com.bumptech.glide.load.o.q;
import com.bumptech.glide.q.g_2;
import com.bumptech.glide.q.l.j_2;
import com.bumptech.glide.q.m.b_2;
import com.zenrivo.blackpearl.ImageRequest;
import com.zenrivo.blackpearl.ImageRequestFactory;
import com.zenrivo.blackpearl.ImageRequestManager;

/**
 * The branch is chosen in this order: drawable listener, then download-only, then target view.
 */
public class GlideLoader implements ILoader {
  /**
   * An empty or null url falls back to the resource id, which is 0 if res() was never called.
   */
  private ImageRequest<Drawable> getGlideRequest(LoaderConfig config,
      ImageRequestManager requestManager){

    ImageRequest<Drawable> request;
    if (TextUtils.isEmpty(config.getUrl())) {
      request = requestManager.k(config.getResId());
    }else {
      request = requestManager
          .m(config.getUrl());
    }
    // A placeholder id of 0 means none is set.
    if (config.getPlaceHolderResId() != 0) {
      request = request.b0(config.getPlaceHolderResId());  //占位
    }

    // When both round flags are set, both transforms are passed, the full one first.
    if (config.isRoundCorner()){
      request = request.l0(new GlideRoundTransform(config.getContext()));  //圆角设置
    }
    if (config.isTopRoundCorner()) {
      request = request.l0(new GlideTopRoundTransform(config.getContext()));
    }
    return request;
  }

  @Override
  public void request(final LoaderConfig config) {
    // This branch ignores any load listener; the drawable goes only to the drawable listener.
    if (config.asDrawable()){
      getGlideRequest(config,ImageRequestFactory.a(config.getContext()))
          .D0(new com.bumptech.glide.q.l.h_2<Drawable>() {
            @Override
            public void onResourceReady(@NonNull final Drawable drawable,
                @Nullable final b_2<? super Drawable> transition) {
              config.getDrawableListener().onLoaded(drawable);

            }
          });
    } else if (config.isDownloadOnly()) {
      // Download-only starts nothing unless a load listener is set.
      if (config.getLoadListener() != null) {
        getGlideRequest(config,ImageRequestFactory.a(config.getContext()))
            .I0(new g_2<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable final q e, final Object fileUrl,
                  final j_2<Drawable> target, final boolean isFirstResource) {
                config.getLoadListener().onFailed();
                return false;
              }

              @Override
              public boolean onResourceReady(final Drawable resource, final Object model,
                  final j_2<Drawable> target,
                  final a dataSource, final boolean isFirstResource) {
                config.getLoadListener().onSuccess();
                return false;
              }
            }).O0();
      }
    }else {
      // Listeners learn only success or failure; the drawable and the error are not passed on.
      if (config.getLoadListener() != null) {
        getGlideRequest(config,ImageRequestFactory.a(config.getContext()))
            .I0(new g_2<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable final q e, final Object fileUrl,
                  final j_2<Drawable> target, final boolean isFirstResource) {
                config.getLoadListener().onFailed();
                return false;
              }

              @Override
              public boolean onResourceReady(final Drawable resource, final Object model,
                  final j_2<Drawable> target,
                  final a dataSource, final boolean isFirstResource) {
                config.getLoadListener().onSuccess();
                return false;
              }
            })
            .G0(config.getTargetView());
      }else {
        getGlideRequest(config,ImageRequestFactory.a(config.getContext()))
            .G0(config.getTargetView());
      }
    }
  }
}
