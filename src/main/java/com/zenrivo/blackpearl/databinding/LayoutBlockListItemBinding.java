/*
 * Holds the four child views of a block-list item as public final fields: an avatar, an id text, a
 * name text and a remove text. No bindable variable is declared, so a caller fills each view
 * directly through these fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.CircleImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class LayoutBlockListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RegularTextView tvId;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final RegularTextView tvRemove;

  /**
   * The subclass passes bindings[] slots 1 to 4 in this parameter order.
   */
  protected LayoutBlockListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, RegularTextView tvId, RegularTextView tvName,
      RegularTextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }
}
