/*
 * Base binding for an author-book item whose entire layout is one horizontal book content view,
 * exposed as bookView so callers can fill it directly.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.bookcontent.BookContentHorView;

public abstract class ItemAuthorBookBinding extends ViewDataBinding {
  @NonNull
  public final BookContentHorView bookView;

  protected ItemAuthorBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookContentHorView bookView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookView = bookView;
  }
}
