/*
 * Holds the vouchers layout's RecyclerView and SwipeRefreshLayout. A subclass supplies them, and
 * inflate builds an instance from the layout resource. The layout declares no variables, so there
 * is no setter or getter.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.fragment_vouchers.
 */
public abstract class FragmentVouchersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SwipeRefreshLayout viewRefresh;

  /**
   * The subclass passes the views in slot order: rcvContent from slot 1, then viewRefresh from
   * slot 2.
   */
  protected FragmentVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent,
      SwipeRefreshLayout viewRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.viewRefresh = viewRefresh;
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application's default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller adds the root to its
    // container.
    return ViewDataBinding.<FragmentVouchersBinding>inflateInternal(inflater, R.layout.fragment_vouchers, null, false, component);
  }
}
