/*
 * Carries out the requests that LoaderConfig builds, using Glide. getGlideRequest turns a config
 * into a Drawable request: it loads the URL when one is set and otherwise the resource id, then
 * adds a placeholder and the full or top-only rounded-corner transform as flagged. request picks
 * one of three delivery modes: a drawable callback, a preload that only reports success or
 * failure, or a load into the target view, with or without a listener.
 */
package com.zenrivo.blackpearl.util.imageloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoader implements ILoader {
  private RequestBuilder<Drawable> getGlideRequest(LoaderConfig config,
      RequestManager requestManager){

    RequestBuilder<Drawable> request;
    // TextUtils.isEmpty treats null and "" alike, so an unset URL selects the resource id instead.
    if (TextUtils.isEmpty(config.getUrl())) {
      request = requestManager.load(config.getResId());
    }else {
      request = requestManager
          .load(config.getUrl());
    }
    // 0 is the builder's default, so it means no placeholder was requested.
    if (config.getPlaceHolderResId() != 0) {
      request = request.placeholder(config.getPlaceHolderResId());  //占位
    }

    if (config.isRoundCorner()){
      request = request.transform(new GlideRoundTransform(config.getContext()));  //圆角设置
    }
    if (config.isTopRoundCorner()) {
      request = request.transform(new GlideTopRoundTransform(config.getContext()));
    }
    return request;
  }

  @Override
  public void request(final LoaderConfig config) {
    // The checks run in this order, so a drawable listener wins over downloadOnly, and
    // downloadOnly wins over the target view.
    if (config.asDrawable()){
      getGlideRequest(config,Glide.with(config.getContext()))
          .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull final Drawable drawable,
                @Nullable final Transition<? super Drawable> transition) {
              config.getDrawableListener().onLoaded(drawable);

            }
          });
    } else if (config.isDownloadOnly()) {
      // In this mode the preload is started only when a load listener is present, so downloadOnly
      // without one loads nothing.
      if (config.getLoadListener() != null) {
        // preload fetches and caches the image without binding it to any view.
        getGlideRequest(config,Glide.with(config.getContext()))
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable final GlideException e, final Object fileUrl,
                  final Target<Drawable> target, final boolean isFirstResource) {
                config.getLoadListener().onFailed();
                // Returning false lets Glide go on with its normal failure handling after the
                // callback.
                return false;
              }

              @Override
              public boolean onResourceReady(final Drawable resource, final Object model,
                  final Target<Drawable> target,
                  final DataSource dataSource, final boolean isFirstResource) {
                config.getLoadListener().onSuccess();
                return false;
              }
            }).preload();
      }
    }else {
      // The listener only observes here; both callbacks return false, so the target view still
      // receives the image or Glide's error handling.
      if (config.getLoadListener() != null) {
        getGlideRequest(config,Glide.with(config.getContext()))
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable final GlideException e, final Object fileUrl,
                  final Target<Drawable> target, final boolean isFirstResource) {
                config.getLoadListener().onFailed();
                return false;
              }

              @Override
              public boolean onResourceReady(final Drawable resource, final Object model,
                  final Target<Drawable> target,
                  final DataSource dataSource, final boolean isFirstResource) {
                config.getLoadListener().onSuccess();
                return false;
              }
            })
            .into(config.getTargetView());
      }else {
        getGlideRequest(config,Glide.with(config.getContext()))
            .into(config.getTargetView());
      }
    }
  }
}
