/*
 * Holds the two view handles of a category row, a name text view and its FrameLayout root, which a
 * subclass passes to the constructor. No data variable is declared, so nothing here writes to
 * tvCategoryName.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvCategoryName;

  @NonNull
  public final FrameLayout container;

  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvCategoryName, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
    this.container = container;
  }
}
