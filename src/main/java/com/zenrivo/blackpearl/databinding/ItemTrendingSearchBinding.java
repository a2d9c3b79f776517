/*
 * Exposes the trending-search item's image view and text view and carries a RecListVo, which
 * subclasses store through setRecList and getRecList returns.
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

public abstract class ItemTrendingSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItemTrending;

  @NonNull
  public final RegularTextView tvItemTrending;

  /**
   * Null until setRecList runs; getRecList hands back the last value stored, null included.
   */
  @Bindable
  protected RecListVo mRecList;

  /**
   * Both views come from the subclass's bindings[] slots 1 and 2.
   */
  protected ItemTrendingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgItemTrending, RegularTextView tvItemTrending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemTrending = imgItemTrending;
    this.tvItemTrending = tvItemTrending;
  }

  public abstract void setRecList(@Nullable RecListVo recList);

  @Nullable
  public RecListVo getRecList() {
    return mRecList;
  }
}
