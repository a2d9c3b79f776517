/*
 * Gives typed access to a RecyclerView and a RegularTextView in activity_recharge_record. There is
 * no bindable variable. The static inflate methods build instances through
 * ViewDataBinding.inflateInternal, and an implementation subclass supplies the views through the
 * constructor.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final RegularTextView titleText;

  /**
   * Parameters follow alphabetical order of the field names, recordList then titleText, which a
   * subclass must match.
   */
  protected ActivityRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recordList, RegularTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordList = recordList;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToParent false, so the returned root is not attached and the
    // caller must attach it.
    return ((ActivityRechargeRecordBinding)ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component));
  }
}
