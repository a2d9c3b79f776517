/*
 * Holds typed references to the views of the layout it inflates and creates the binding for that
 * layout. The static inflate methods hand off to ViewDataBinding.inflateInternal, which builds the
 * concrete subclass. That subclass passes each view into the protected constructor, which stores
 * it in a final field. The layout has no bindable variables, so callers use the view fields
 * directly.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityTopUpDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imgTax;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout layoutTax;

  @NonNull
  public final RelativeLayout layoutTopup;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final RecyclerView recyclerViewPay;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final RegularTextView tvDiamond;

  @NonNull
  public final RegularTextView tvKupon;

  @NonNull
  public final RegularTextView tvTax;

  @NonNull
  public final RegularTextView tvTotal;

  @NonNull
  public final RegularTextView tvTopUp;

  @NonNull
  public final View view;

  protected ActivityTopUpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAd, ImageView imgTax, ImageView ivCloseDialog, LinearLayout layoutTax,
      RelativeLayout layoutTopup, LinearLayout layoutTotal, RecyclerView recyclerViewPay,
      RecyclerView recyclerViewPrice, RegularTextView tvDiamond, RegularTextView tvKupon,
      RegularTextView tvTax, RegularTextView tvTotal, RegularTextView tvTopUp, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAd = imageAd;
    this.imgTax = imgTax;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutTax = layoutTax;
    this.layoutTopup = layoutTopup;
    this.layoutTotal = layoutTotal;
    this.recyclerViewPay = recyclerViewPay;
    this.recyclerViewPrice = recyclerViewPrice;
    this.tvDiamond = tvDiamond;
    this.tvKupon = tvKupon;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvTopUp = tvTopUp;
    this.view = view;
  }

  @NonNull
  public static ActivityTopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so a component installed there reaches
    // every binding inflated through this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, so the caller must add
    // getRoot() to its window or container itself.
    return ViewDataBinding.<ActivityTopUpDialogBinding>inflateInternal(inflater, R.layout.activity_top_up_dialog, null, false, component);
  }
}
