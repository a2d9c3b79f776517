/*
 * Declares a voucher row's four text views and its root layout as public final fields, plus a
 * VouchersVo that subclasses set through setVouchers. No getter is declared, so mVouchers is
 * reachable only from subclasses.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.VouchersVo;

public abstract class ItemVouchersBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RegularTextView tvDetailDate;

  @NonNull
  public final RegularTextView tvDetailExDate;

  @NonNull
  public final RegularTextView tvDetailStarCount;

  /**
   * This is the layout's root itself (slot 0 in the subclass), not a child view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @Bindable
  protected VouchersVo mVouchers;

  /**
   * Fields are assigned in parameter order; the subclass passes slots 1, 3, 4, 2 and 0 in that
   * order.
   */
  protected ItemVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvContent, RegularTextView tvDetailDate, RegularTextView tvDetailExDate,
      RegularTextView tvDetailStarCount, LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailExDate = tvDetailExDate;
    this.tvDetailStarCount = tvDetailStarCount;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setVouchers(@Nullable VouchersVo vouchers);
}
