/*
 * Binding of the search result row, carrying only a NovelVo variable and no public view fields;
 * the concrete subclass implements setNovel and writes the novel's values into its own private
 * views, while getNovel returns the last stored value or null.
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
 * Binding of R.layout.item_search.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @Bindable
  protected NovelVo mNovel;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNovel(@Nullable NovelVo novel);

  @Nullable
  public NovelVo getNovel() {
    return mNovel;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the row to its
    // container.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }
}
