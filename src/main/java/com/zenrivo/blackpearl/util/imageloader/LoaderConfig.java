/*
 * Holds one image request's settings, built by ConfigBuilder and run by a static GlideLoader that
 * is created when first needed. The chainable setters only record values. asDrawable, into and
 * downloadOnly end the chain: each stores its own target, copies the builder into a new
 * LoaderConfig and runs it at once, so every option must be set before one of them is called. Ints
 * that are never set stay 0 and references stay null, which the loader reads as not set.
 */
package com.zenrivo.blackpearl.util.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class LoaderConfig {

  private final int placeHolderResId;
  private final Context context;
  private final int resId;
  private final String url;
  private final boolean downloadOnly;
  private final boolean roundCorner;
  private final ImageView targetView;
  private final DrawableListener drawableListener;
  private final LoadListener loadListener;
  private final boolean topRoundCorner;

  /**
   * Created on the first show call and then shared by every config.
   */
  private static ILoader loader;

  /**
   * Copies each builder field, so later changes to the builder do not affect a config that has
   * already been built.
   */
  public LoaderConfig(final ConfigBuilder configBuilder) {
    this.context = configBuilder.context;
    this.url = configBuilder.url;
    this.resId = configBuilder.resId;
    this.targetView = configBuilder.targetView;
    this.drawableListener = configBuilder.drawableListener;
    this.placeHolderResId = configBuilder.placeHolderResId;
    this.loadListener = configBuilder.loadListener;
    this.downloadOnly = configBuilder.downloadOnly;
    this.roundCorner = configBuilder.roundCorner;
    this.topRoundCorner = configBuilder.topRoundCorner;
  }

  private ILoader getLoader(){
    if (loader == null) {
      loader = new GlideLoader();
    }
    return loader;
  }

  private void show(){
    getLoader().request(this);
  }


  /**
   * builder
   */
  public static class ConfigBuilder {

    private final Context context;
    private String url;
    private int resId;
    private ImageView targetView;
    private DrawableListener drawableListener;
    private int placeHolderResId;
    private LoadListener loadListener;
    private boolean roundCorner;
    private boolean downloadOnly;
    private boolean topRoundCorner;

    public ConfigBuilder(final Context context) {
      this.context = context;
    }

    /**
     * The listener stays on the builder, and asDrawable is checked first, so any later into or
     * downloadOnly call on this builder also delivers to this listener.
     */
    public void asDrawable(DrawableListener drawableListener){
      this.drawableListener = drawableListener;
      new LoaderConfig(this).show();
    }

    public void into(ImageView targetView){
      this.targetView = targetView;
      new LoaderConfig(this).show();
    }

    /**
     * The flag stays set on the builder, and nothing loads unless a load listener was set before
     * this call.
     */
    public void downloadOnly(){
      this.downloadOnly = true;
      new LoaderConfig(this).show();
    }

    public ConfigBuilder loadListener(LoadListener loadListener){
      this.loadListener = loadListener;
      return this;
    }

    public ConfigBuilder res(@DrawableRes int resId) {
      this.resId = resId;
      return this;
    }

    /**
     * A non-empty url takes priority over res, whatever order the two are called in.
     */
    public ConfigBuilder url(String url){
      this.url = url;
      return this;
    }

    public ConfigBuilder placeHolder(@DrawableRes int placeHolderResId){
      this.placeHolderResId = placeHolderResId;
      return this;
    }

    public ConfigBuilder setRoundCorner(){
      this.roundCorner = true;
      return this;
    }

    public ConfigBuilder setTopRoundCorner(){
      this.topRoundCorner = true;
      return this;
    }
  }

  public Context getContext() {
    return context;
  }

  public ImageView getTargetView() {
    return targetView;
  }

  public int getPlaceHolderResId() {
    return placeHolderResId;
  }

  public int getResId() {
    return resId;
  }

  public String getUrl() {
    return url;
  }

  public boolean isDownloadOnly() {
    return downloadOnly;
  }

  public boolean isRoundCorner() {
    return roundCorner;
  }

  public boolean isTopRoundCorner() {
    return topRoundCorner;
  }

  /**
   * Derived from the listener rather than stored as a flag, so any non-null drawable listener
   * selects drawable delivery.
   */
  public boolean asDrawable(){
    return drawableListener != null;
  }

  public DrawableListener getDrawableListener() {
    return drawableListener;
  }

  public LoadListener getLoadListener() {
    return loadListener;
  }

  public interface DrawableListener {
    void onLoaded(Drawable resource);
  }

  /**
   * Reports only the outcome; the loaded image itself is not passed to these callbacks.
   */
  public interface LoadListener {
    void onSuccess();
    void onFailed();
  }

}
