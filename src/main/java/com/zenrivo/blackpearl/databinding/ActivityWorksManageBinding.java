/*
 * Exposes the action view, swipe-refresh container and failed-and-retry view of
 * activity_works_manage as final fields, with static inflate methods that route through the
 * deprecated overload to inflateInternal, using the default component when none is given.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_works_manage.
 */
public abstract class ActivityWorksManageBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final SwipeRefreshLayout viewRefresh;

  @NonNull
  public final View viewFailedAndRetry;

  /**
   * Parameters follow the slot order the subclass uses: actionView 1, viewRefresh 2,
   * viewFailedAndRetry 3.
   */
  protected ActivityWorksManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionView,
      SwipeRefreshLayout viewRefresh,
      View viewFailedAndRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.viewRefresh = viewRefresh;
    this.viewFailedAndRetry = viewFailedAndRetry;
  }

  @NonNull
  public static ActivityWorksManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so callers add getRoot() themselves.
    return ViewDataBinding.<ActivityWorksManageBinding>inflateInternal(inflater, R.layout.activity_works_manage, null, false, component);
  }
}
