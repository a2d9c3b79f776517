/*
 * Base binding for a "more books" row with a cover image and title, author and description text
 * views, plus one bindable recommendation item. The subclass implements setRecList to store the
 * item in mRecItem and copy its fields into these views.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.RecListVo;

public abstract class ItemBookMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final RegularTextView authorView;
  @NonNull
  public final RegularTextView descriptionView;
  @NonNull
  public final RegularTextView titleView;

  /**
   * Written by setRecList in the subclass and read there during binding. It can be null.
   */
  @Bindable
  protected RecListVo mRecItem;

  protected ItemBookMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RegularTextView authorView, RegularTextView descriptionView,
      RegularTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.authorView = authorView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }
  /**
   * Its implementation stores the argument in mRecItem, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setRecList(@Nullable RecListVo recList);
}
