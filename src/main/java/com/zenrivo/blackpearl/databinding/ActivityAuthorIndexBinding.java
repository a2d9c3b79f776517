/*
 * Exposes the five views of the activity_author_index layout, including a WebView and a
 * ProgressBar, as final, non-null fields, and inflates that layout through the data binding
 * library. Here the root LinearLayout is itself a public field.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public abstract class ActivityAuthorIndexBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout layoutWeb;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout viewNoContent;

  @NonNull
  public final WebView webview;

  /**
   * Views arrive in alphabetical field order. The two FrameLayouts, layoutWeb and viewNoContent,
   * share a type, so only their position keeps them apart.
   */
  protected ActivityAuthorIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutWeb, ProgressBar progressbar, LinearLayout rootLayout,
      FrameLayout viewNoContent, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWeb = layoutWeb;
    this.progressbar = progressbar;
    this.rootLayout = rootLayout;
    this.viewNoContent = viewNoContent;
    this.webview = webview;
  }

  @NonNull
  public static ActivityAuthorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the returned root is detached until the caller places it.
    return (ActivityAuthorIndexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_author_index, null, false, bindingComponent);
  }
}
