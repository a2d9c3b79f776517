/*
 * Holds the SwipeRefreshLayout and RecyclerView of R.layout.fragment_reward and a RewardFragment
 * variable, which FragmentRewardBindingImpl stores through setRewardFragment. The static inflate
 * methods build that subclass from the layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.rewarddetail.RewardFragment;

/**
 * Binding of R.layout.fragment_reward.
 */
public abstract class FragmentRewardBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RewardFragment mRewardFragment;

  /**
   * The views arrive in slot order, swipeRefreshLayout before recyclerView, which is the reverse
   * of the order the other reward bindings in this package take.
   */
  protected FragmentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setRewardFragment(@Nullable RewardFragment rewardFragment);

  @Nullable
  public RewardFragment getRewardFragment() {
    // In FragmentRewardBindingImpl only setRewardFragment assigns it, because its setVariable
    // refuses every id; null until then.
    return mRewardFragment;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root.
    return ViewDataBinding.<FragmentRewardBinding>inflateInternal(inflater, R.layout.fragment_reward, null, false, component);
  }
}
