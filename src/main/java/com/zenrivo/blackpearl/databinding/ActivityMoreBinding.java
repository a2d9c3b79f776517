/*
 * Keeps the title text, refresh layout and RecyclerView of activity_more as final fields and
 * supplies static inflate methods for the concrete binding of that layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_more.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwipeRefreshLayout viewRefresh;

  @NonNull
  public final RecyclerView rcvContent;

  /**
   * Parameter order matches the slot order in ActivityMoreBindingImpl: 1 is tvTitle, 2 is
   * viewRefresh and 3 is rcvContent.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      SwipeRefreshLayout viewRefresh,
      RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewRefresh = viewRefresh;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached from any parent, so the caller must attach it.
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }
}
