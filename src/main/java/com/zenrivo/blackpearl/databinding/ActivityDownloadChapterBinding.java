/*
 * Holds the nine views of the chapter download layout and inflates that layout. A generated
 * subclass passes in the views it finds in the inflated tree, and no variables are bound.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityDownloadChapterBinding extends ViewDataBinding {
  @NonNull
  public final StateImageView imgBin;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvTotalInfo;

  @NonNull
  public final FrameLayout viewDelete;

  @NonNull
  public final LinearLayout viewSelect;

  @NonNull
  public final StateImageView viewSelectIcon;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * Each view is stored once in a final field, so it stays fixed for the life of the binding.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityDownloadChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateImageView imgBin, ImageView imgEdit, RecyclerView rcvContent, RegularTextView tvTitle,
      RegularTextView tvTotalInfo, FrameLayout viewDelete, LinearLayout viewSelect,
      StateImageView viewSelectIcon, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBin = imgBin;
    this.imgEdit = imgEdit;
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
    this.tvTotalInfo = tvTotalInfo;
    this.viewDelete = viewDelete;
    this.viewSelect = viewSelect;
    this.viewSelectIcon = viewSelectIcon;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityDownloadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is not added to any view group.
    // The caller must set it as content or add it to a view group.
    return ViewDataBinding.<ActivityDownloadChapterBinding>inflateInternal(inflater, R.layout.activity_download_chapter, null, false, component);
  }
}
