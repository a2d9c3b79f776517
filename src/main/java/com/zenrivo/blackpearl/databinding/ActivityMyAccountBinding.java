/*
 * Exposes the six named views of the activity_my_account layout as final fields, and offers static
 * factories that inflate that layout into a binding. The factories go through
 * ViewDataBinding.inflateInternal, which returns a concrete subclass. ActivityMyAccountBindingImpl
 * in this package is one such subclass: it finds each view and passes it to the protected
 * constructor.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHintKupon;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvCoupons;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvVoucherHint;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * Each view argument must already be found in the inflated tree. The fields are final, so the
   * same view objects stay in place for the life of the binding.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHintKupon, RegularTextView tvCoin, RegularTextView tvCoupons,
      RegularTextView tvTitle, RegularTextView tvVoucherHint, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHintKupon = ivHintKupon;
    this.tvCoin = tvCoin;
    this.tvCoupons = tvCoupons;
    this.tvTitle = tvTitle;
    this.tvVoucherHint = tvVoucherHint;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever default component DataBindingUtil holds, which may be null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must put the returned root
    // into a window or container itself.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);

  }
}
