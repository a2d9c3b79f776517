/*
 * Declares the views of a download list row: cover and check images; title, author, time and
 * status text views; the LinearLayout root; and a selection StateImageView. A subclass locates all
 * eight and hands them to the constructor, which stores each in a public final field for callers
 * to use directly. No data variable is declared, so nothing here sets their content.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemDownloadContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvAuthor;

  @NonNull
  public final RegularTextView tvTime;

  @NonNull
  public final RegularTextView tvStatus;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StateImageView selectIcon;

  protected ItemDownloadContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover, ImageView imgCheck, RegularTextView tvTitle, RegularTextView tvAuthor,
      RegularTextView tvTime, RegularTextView tvStatus, LinearLayout container,
      StateImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.container = container;
    this.selectIcon = selectIcon;
  }
}
