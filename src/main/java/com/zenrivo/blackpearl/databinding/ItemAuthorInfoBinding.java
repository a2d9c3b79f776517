/*
 * Base binding for an author info row that exposes the author name text view and holds one
 * bindable author value. The subclass implements setAuthor to store the value and schedule a
 * rebind. getAuthor hands back whatever was last stored.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo;

public abstract class ItemAuthorInfoBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView authorNameView;

  /**
   * Written only by setAuthor in the subclass and read there during binding. It may be null, which
   * leaves the bound fields empty.
   */
  @Bindable
  protected AuthorNovelVo mAuthor;

  protected ItemAuthorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView authorNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorNameView = authorNameView;
  }
  public abstract void setAuthor(@Nullable AuthorNovelVo author);

  @Nullable
  public AuthorNovelVo getAuthor() {
    return mAuthor;
  }
}
