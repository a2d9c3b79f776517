/*
 * Holds the views of a downloadable chapter row: id and title text views, the LinearLayout
 * viewContent and a StateImageView for selection. The constructor stores each view a subclass
 * locates in a final field. The row's outer root is not among these fields, and no data variable
 * is declared.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemDownloadChapterContentBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvId;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final StateImageView viewSelectIcon;

  protected ItemDownloadChapterContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView tvId, RegularTextView tvTitle,
      LinearLayout viewContent, StateImageView viewSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvId = tvId;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewSelectIcon = viewSelectIcon;
  }
}
