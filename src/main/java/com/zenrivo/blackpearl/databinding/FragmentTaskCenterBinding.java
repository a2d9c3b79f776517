/*
 * Holds typed references to the task center layout's views and the TaskCenterFragment variable. A
 * concrete subclass resolves the views and passes them in through the protected constructor, and
 * inflate builds an instance from the layout resource.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.taskcenter.TaskCenterFragment;

/**
 * Binding of R.layout.fragment_task_center.
 */
public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignInTip;

  @NonNull
  public final SwipeRefreshLayout viewRefresh;

  @NonNull
  public final ViewGroup layoutTask;

  @NonNull
  public final RecyclerView rcvSignIn;

  @NonNull
  public final ViewGroup layoutSignInRoot;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView adTaskTitle;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ViewGroup layoutAdReward;

  @NonNull
  public final TextView tvReadTime;

  /**
   * Set only through setFragment in the subclass. getFragment returns the value as last set, which
   * may be null.
   */
  @Bindable
  protected TaskCenterFragment mFragment;

  /**
   * Arguments come in the order the subclass reads them from its bindings array. Swapping two of
   * the same type would still compile but would bind the wrong view.
   */
  protected FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSignInTip,
      SwipeRefreshLayout viewRefresh,
      ViewGroup layoutTask,
      RecyclerView rcvSignIn,
      ViewGroup layoutSignInRoot,
      RecyclerView rcvContent,
      TextView adTaskTitle,
      TextView tvTaskName,
      ViewGroup layoutAdReward,
      TextView tvReadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignInTip = tvSignInTip;
    this.viewRefresh = viewRefresh;
    this.layoutTask = layoutTask;
    this.rcvSignIn = rcvSignIn;
    this.layoutSignInRoot = layoutSignInRoot;
    this.rcvContent = rcvContent;
    this.adTaskTitle = adTaskTitle;
    this.tvTaskName = tvTaskName;
    this.layoutAdReward = layoutAdReward;
    this.tvReadTime = tvReadTime;
  }

  public abstract void setFragment(@Nullable TaskCenterFragment fragment);

  @Nullable
  public TaskCenterFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application's default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a view hierarchy itself.
    return ViewDataBinding.<FragmentTaskCenterBinding>inflateInternal(inflater, R.layout.fragment_task_center, null, false, component);
  }
}
