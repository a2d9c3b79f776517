/*
 * Exposes the root LinearLayout of activity_pay_new_dump and holds a bindable PayNewActivity
 * variable with a getter. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal. ActivityPayNewDumpBindingImpl provides the setter.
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

import com.zenrivo.blackpearl.ui.topup.activity.PayNewActivity;
import com.lovenovel.read.R;

public abstract class ActivityPayNewDumpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until setPayNewActivity stores a value.
   */
  @Bindable
  protected PayNewActivity mPayNewActivity;

  protected ActivityPayNewDumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setPayNewActivity(@Nullable PayNewActivity payNewActivity);

  @Nullable
  public PayNewActivity getPayNewActivity() {
    // Returns exactly what the last setter call stored, including null.
    return mPayNewActivity;
  }

  @NonNull
  public static ActivityPayNewDumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which is null unless one was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPayNewDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the returned root unattached, so the caller must
    // add it to a window or parent.
    return ((ActivityPayNewDumpBinding)ViewDataBinding.<ActivityPayNewDumpBinding>inflateInternal(inflater, R.layout.activity_pay_new_dump, null, false, component));
  }
}
