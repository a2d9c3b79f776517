/*
 * Base binding for a horizontal book row that exposes a cover image and text views for the name,
 * author and brief, plus one bindable novel. The subclass implements setNovel and copies the
 * novel's fields into these views when it binds.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.NovelVo;

public abstract class ItemBookContentHorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final RegularTextView authorView;
  @NonNull
  public final RegularTextView briefView;
  @NonNull
  public final RegularTextView nameView;

  /**
   * Set only through setNovel and read when the subclass binds. It is nullable, and getNovel
   * returns it unchanged.
   */
  @Bindable
  protected NovelVo mNovel;

  protected ItemBookContentHorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RegularTextView authorView, RegularTextView briefView,
      RegularTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.authorView = authorView;
    this.briefView = briefView;
    this.nameView = nameView;
  }
  /**
   * An implementation must store the value in mNovel and schedule a rebind, because the views are
   * refreshed only during binding.
   */
  public abstract void setNovel(@Nullable NovelVo novel);

  @Nullable
  public NovelVo getNovel() {
    return mNovel;
  }
}
