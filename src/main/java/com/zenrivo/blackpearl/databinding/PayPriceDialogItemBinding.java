/*
 * Inflates R.layout.pay_price_dialog_item as a data binding with no named views or variables,
 * leaving the root view as the only handle callers get.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.pay_price_dialog_item.
 */
public abstract class PayPriceDialogItemBinding extends ViewDataBinding {
  protected PayPriceDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PayPriceDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the one-argument inflate routes here
   * with the default.
   */
  @Deprecated
  @NonNull
  public static PayPriceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayPriceDialogItemBinding>inflateInternal(inflater, R.layout.pay_price_dialog_item, null, false, component);
  }
}
