/*
 * Exposes the single MediumTextView of activity_phone_num_show as tvPhoneNum. There is no bindable
 * variable, and the static inflate methods create instances through
 * ViewDataBinding.inflateInternal.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.lovenovel.read.R;

public abstract class ActivityPhoneNumShowBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView tvPhoneNum;

  protected ActivityPhoneNumShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumTextView tvPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and final, so the reference always points at the view mapped when the binding
    // was built.
    this.tvPhoneNum = tvPhoneNum;
  }

  @NonNull
  public static ActivityPhoneNumShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, null unless one was registered globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPhoneNumShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving attachment of the returned root to
    // the caller.
    return ((ActivityPhoneNumShowBinding)ViewDataBinding.<ActivityPhoneNumShowBinding>inflateInternal(inflater, R.layout.activity_phone_num_show, null, false, component));
  }
}
