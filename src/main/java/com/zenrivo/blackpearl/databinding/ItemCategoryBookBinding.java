/*
 * Declares the cover image and name text view of a novel row, plus a NovelVo variable. A subclass
 * supplies the views through the constructor and implements setNovel to store the novel and
 * rebind.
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

public abstract class ItemCategoryBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RegularTextView tvName;

  /**
   * Read by the subclass during binding. A null value leaves both the name text and the cover URL
   * null.
   */
  @Bindable
  protected NovelVo mNovel;

  protected ItemCategoryBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover, RegularTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.tvName = tvName;
  }

  public abstract void setNovel(@Nullable NovelVo novel);
}
