/*
 * Base binding for a recommended bookshelf item that exposes a cover image, its enclosing frame
 * and a title text view for callers to fill directly. It declares no bindable data.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemBookShelfRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;
  @NonNull
  public final FrameLayout layoutFrame;
  @NonNull
  public final RegularTextView tvTitle;

  /**
   * The parameters are ordered by field name, and the subclass must pass its views in this order
   * rather than in slot order.
   */
  protected ItemBookShelfRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCover, FrameLayout layoutFrame, RegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.layoutFrame = layoutFrame;
    this.tvTitle = tvTitle;
  }
}
