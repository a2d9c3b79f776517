/*
 * Declares a data-binding base for a layout whose only bindable variable is a RateUsDialog.
 * Subclasses store that variable through setRateUs, and no view fields are exposed.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.RateUsDialog;

public abstract class LayoutRateUsBinding extends ViewDataBinding {
  @Bindable
  protected RateUsDialog mRateUs;

  protected LayoutRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRateUs(@Nullable RateUsDialog rateUs);
}
