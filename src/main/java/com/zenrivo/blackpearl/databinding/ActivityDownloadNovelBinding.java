/*
 * Holds the four views of the novel download layout: a list, a title, an empty-state container and
 * a title bar. It also inflates that layout, and a generated subclass passes in the views found in
 * it.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityDownloadNovelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final LinearLayout viewNoContent;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * Each view is stored in a final field after the base constructor runs, and no variables are
   * bound.
   */
  protected ActivityDownloadNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent, RegularTextView tvTitle, LinearLayout viewNoContent,
      FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
    this.viewNoContent = viewNoContent;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityDownloadNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component from DataBindingUtil, which stays null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must place the
    // returned root.
    return ViewDataBinding.<ActivityDownloadNovelBinding>inflateInternal(inflater, R.layout.activity_download_novel, null, false, component);
  }
}
