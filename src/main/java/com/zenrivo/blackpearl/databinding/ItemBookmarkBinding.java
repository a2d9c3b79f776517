/*
 * Declares the typed view handles and the bookmark variable for a bookmark list row, and leaves
 * the binding logic to a subclass. A subclass passes the four views it finds into the constructor,
 * which stores them in final fields. It also implements setBookmark to store mBookmark and
 * schedule a rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.novel.server.api.vo.BookmarkVo;

public abstract class ItemBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final RegularTextView tvSort;

  @NonNull
  public final RegularTextView tvChapterName;

  @NonNull
  public final LinearLayout container;

  /**
   * Last value given to setBookmark, and it may be null. When it is null, all three row texts are
   * bound to null.
   */
  @Bindable
  protected BookmarkVo mBookmark;

  protected ItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLock, RegularTextView tvSort, RegularTextView tvChapterName,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLock = imgLock;
    this.tvSort = tvSort;
    this.tvChapterName = tvChapterName;
    this.container = container;
  }

  public abstract void setBookmark(@Nullable BookmarkVo bookmark);
}
