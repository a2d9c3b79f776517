/*
 * Typed entry point for inflating R.layout.pay_price_item through the data binding runtime; the
 * layout names no views and declares no variables, so only the root is bound.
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
 * Binding of R.layout.pay_price_item.
 */
public abstract class PayPriceItemBinding extends ViewDataBinding {
  protected PayPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PayPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached root for the caller to add.
    return ViewDataBinding.<PayPriceItemBinding>inflateInternal(inflater, R.layout.pay_price_item, null, false, component);
  }
}
