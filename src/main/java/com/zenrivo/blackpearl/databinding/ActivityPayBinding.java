/*
 * Gives typed access to three views of the activity_pay layout (a RecyclerView, a RegularTextView
 * and a FrameLayout) and holds one bindable PayListActivity variable. Callers create an instance
 * through the static inflate methods, which go through ViewDataBinding.inflateInternal.
 * ActivityPayBindingImpl fills the view fields and implements the setter.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.pay.PayListActivity;
import com.lovenovel.read.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * Written only by setPayListActivity in the subclass; it stays null until that setter runs.
   */
  @Bindable
  protected PayListActivity mPayListActivity;

  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent, RegularTextView tvTitle, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  public abstract void setPayListActivity(@Nullable PayListActivity payListActivity);

  @Nullable
  public PayListActivity getPayListActivity() {
    // Returns the stored reference as is, so it is null before any setter call.
    return mPayListActivity;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component from DataBindingUtil.getDefaultComponent, which is null unless a
    // default was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must attach getRoot()
    // itself, for example through setContentView.
    return ((ActivityPayBinding)ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component));
  }
}
