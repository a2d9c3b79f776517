/*
 * Holds the view handles of a content row: an image tag, a content text, an order text and the
 * LinearLayout root. They are assigned once in the constructor from views a subclass finds. No
 * data variable is declared, so nothing in this class writes to these views.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvOrder;

  @NonNull
  public final LinearLayout container;

  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTag, RegularTextView tvContent, RegularTextView tvOrder,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTag = imgTag;
    this.tvContent = tvContent;
    this.tvOrder = tvOrder;
    this.container = container;
  }
}
