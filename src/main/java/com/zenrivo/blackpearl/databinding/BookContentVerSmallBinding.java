/*
 * Declares the novel variable of item_book_content_ver_small with an abstract setter and a getter
 * for the last value set. Static inflate methods reach inflateInternal, using the default
 * component when none is passed.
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
 * Binding of R.layout.item_book_content_ver_small.
 */
public abstract class BookContentVerSmallBinding extends ViewDataBinding {
  /**
   * Stays null until setNovel; the subclass reads it during each binding pass.
   */
  @Bindable
  protected NovelVo mNovel;

  /**
   * Exposes no views; the subclass holds the bound ones privately.
   */
  protected BookContentVerSmallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNovel(@Nullable NovelVo novel);

  @Nullable
  public NovelVo getNovel() {
    return mNovel;
  }

  @NonNull
  public static BookContentVerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookContentVerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookContentVerSmallBinding>inflateInternal(inflater, R.layout.item_book_content_ver_small, null, false, component);
  }
}
