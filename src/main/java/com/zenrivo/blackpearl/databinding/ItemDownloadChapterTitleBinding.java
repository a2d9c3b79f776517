/*
 * Holds the views of a download chapter title row: a status StateImageView, a title text view, the
 * LinearLayout root and a selection StateImageView. A subclass finds them and passes them to the
 * constructor, which keeps each in a final field. With no data variable, nothing in the binding
 * sets their content.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemDownloadChapterTitleBinding extends ViewDataBinding {
  @NonNull
  public final StateImageView imgStatus;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StateImageView viewSelectIcon;

  protected ItemDownloadChapterTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateImageView imgStatus, RegularTextView tvTitle,
      LinearLayout container, StateImageView viewSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStatus = imgStatus;
    this.tvTitle = tvTitle;
    this.container = container;
    this.viewSelectIcon = viewSelectIcon;
  }
}
