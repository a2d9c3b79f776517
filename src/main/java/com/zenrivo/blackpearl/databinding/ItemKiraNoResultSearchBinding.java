/*
 * Binding of the no-result search row, exposing the info text view and a CommonRankVo variable.
 * The info view comes in through the constructor, while the cover, title and author views stay
 * private in the concrete subclass, which fills them from mRank after setRank marks the binding
 * dirty.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.model.CommonRankVo;

/**
 * Binding of R.layout.item_kira_no_result_search.
 */
public abstract class ItemKiraNoResultSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  /**
   * Holds the last value given to setRank; getRank returns it unchanged, and it is null until set.
   */
  @Bindable
  protected CommonRankVo mRank;

  protected ItemKiraNoResultSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  public abstract void setRank(@Nullable CommonRankVo rank);

  @Nullable
  public CommonRankVo getRank() {
    return mRank;
  }

  @NonNull
  public static ItemKiraNoResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKiraNoResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKiraNoResultSearchBinding>inflateInternal(inflater, R.layout.item_kira_no_result_search, null, false, component);
  }
}
