/*
 * Holds ten views of the activity_top_up layout as public final fields and builds the binding from
 * a LayoutInflater. The views include two recyclers, a SwipeRefreshLayout, three ViewGroups and
 * text views. inflate(inflater) passes the default binding component to the deprecated overload,
 * which inflates the layout through ViewDataBinding.inflateInternal without a parent.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_top_up.
 */
public abstract class ActivityTopUpBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup taxLayout;

  @NonNull
  public final ImageView taxImage;

  @NonNull
  public final RecyclerView priceRecycler;

  @NonNull
  public final RecyclerView payRecycler;

  @NonNull
  public final TextView topUpText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewGroup topUpLayout;

  @NonNull
  public final ViewGroup failedLayout;

  @NonNull
  public final TextView taxText;

  /**
   * The argument order must match the subclass's casts, since each view goes into the field of the
   * same name. taxLayout, topUpLayout and failedLayout are typed only as ViewGroup, so the layout
   * can use any container for them.
   */
  protected ActivityTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup taxLayout,
      ImageView taxImage,
      RecyclerView priceRecycler,
      RecyclerView payRecycler,
      TextView topUpText,
      TextView retryText,
      SwipeRefreshLayout refreshLayout,
      ViewGroup topUpLayout,
      ViewGroup failedLayout,
      TextView taxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taxLayout = taxLayout;
    this.taxImage = taxImage;
    this.priceRecycler = priceRecycler;
    this.payRecycler = payRecycler;
    this.topUpText = topUpText;
    this.retryText = retryText;
    this.refreshLayout = refreshLayout;
    this.topUpLayout = topUpLayout;
    this.failedLayout = failedLayout;
    this.taxText = taxText;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached, so the caller must add it where it is shown.
    return ViewDataBinding.<ActivityTopUpBinding>inflateInternal(inflater, R.layout.activity_top_up, null, false, component);
  }
}
