/*
 * Exposes the status text, gift view and gift text of the end recommendation header as final
 * fields, filled once by the subclass the data binding library creates when a static inflate
 * method is called.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.item_end_recommend_head.
 */
public abstract class ItemEndRecommendHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewGift;

  @NonNull
  public final TextView tvGift;

  protected ItemEndRecommendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus,
      View viewGift,
      TextView tvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.viewGift = viewGift;
    this.tvGift = tvGift;
  }

  @NonNull
  public static ItemEndRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, then inflates without a parent so the caller decides
    // where the header goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEndRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEndRecommendHeadBinding>inflateInternal(inflater, R.layout.item_end_recommend_head, null, false, component);
  }
}
