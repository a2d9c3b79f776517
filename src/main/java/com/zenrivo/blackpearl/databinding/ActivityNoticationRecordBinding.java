/*
 * Exposes the notification record layout's RecyclerView and title text as final fields, with
 * static factories that inflate activity_notication_record through
 * ViewDataBinding.inflateInternal. No variables are declared, so the binding only gives typed
 * access to these two views.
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

public abstract class ActivityNoticationRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Both views must come from the same inflated tree as _root.
   */
  protected ActivityNoticationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvContent, RegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNoticationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  @NonNull
  public static ActivityNoticationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root.
    return ViewDataBinding.<ActivityNoticationRecordBinding>inflateInternal(inflater, R.layout.activity_notication_record, null, false, component);

  }
}
