/*
 * Holds the reward group and its two TextViews from activity_login_dialog as final fields and
 * offers static inflate methods for the concrete binding.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_login_dialog.
 */
public abstract class ActivityLoginDialogBinding extends ViewDataBinding {
  /**
   * Typed only as ViewGroup, so callers get no layout-specific methods without a cast.
   */
  @NonNull
  public final ViewGroup layoutRegisterReward;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvUnit;

  /**
   * _localFieldCount comes in as 0 from ActivityLoginDialogBindingImpl.
   */
  protected ActivityLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup layoutRegisterReward,
      TextView tvReward,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRegisterReward = layoutRegisterReward;
    this.tvReward = tvReward;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and without attaching, so the caller adds the root.
    return ViewDataBinding.<ActivityLoginDialogBinding>inflateInternal(inflater, R.layout.activity_login_dialog, null, false, component);
  }
}
