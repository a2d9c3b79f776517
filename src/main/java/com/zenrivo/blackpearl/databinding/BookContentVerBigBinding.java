/*
 * Declares the novel variable of item_book_content_ver_big. Subclasses implement setNovel to store
 * it and schedule a rebind, getNovel returns what was last set, and the static inflate methods
 * build the binding through inflateInternal.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.model.NovelVo;

/**
 * Binding of R.layout.item_book_content_ver_big.
 */
public abstract class BookContentVerBigBinding extends ViewDataBinding {
  /**
   * Null until setNovel is called; the subclass reads it in its binding pass.
   */
  @Bindable
  protected NovelVo mNovel;

  /**
   * No views are exposed as fields; the subclass keeps them private.
   */
  protected BookContentVerBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNovel(@Nullable NovelVo novel);

  @Nullable
  public NovelVo getNovel() {
    return mNovel;
  }

  @NonNull
  public static BookContentVerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookContentVerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookContentVerBigBinding>inflateInternal(inflater, R.layout.item_book_content_ver_big, null, false, component);
  }
}
