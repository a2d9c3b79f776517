/*
 * Exposes the root LinearLayout of activity_pay_dump as rootLayout and declares a bindable
 * PayActivity variable. ActivityPayDumpBindingImpl implements the setter. No getter is declared,
 * so only subclasses can read the stored value.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.pay.PayActivity;
import com.lovenovel.read.R;

public abstract class ActivityPayDumpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until setPayActivity is called.
   */
  @Bindable
  protected PayActivity mPayActivity;

  protected ActivityPayDumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setPayActivity(@Nullable PayActivity payActivity);

  @NonNull
  public static ActivityPayDumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally registered default component, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPayDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached (null parent, attachToParent false), so the caller must
    // attach the returned root.
    return ((ActivityPayDumpBinding)ViewDataBinding.<ActivityPayDumpBinding>inflateInternal(inflater, R.layout.activity_pay_dump, null, false, component));
  }
}
