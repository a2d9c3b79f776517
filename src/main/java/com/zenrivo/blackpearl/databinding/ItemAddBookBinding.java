/*
 * Base binding for an item layout that exposes a single cover image view. A subclass finds that
 * view in the inflated tree and passes it up through the protected constructor.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  protected ItemAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
  }
}
