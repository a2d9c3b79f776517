/*
 * Exposes the five views of the reward animation dialog layout (two images, two texts and a list)
 * as public final fields set by the protected constructor. inflate builds the layout with no
 * parent and returns its binding, so the caller must attach the root.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.view_reward_animator_dialog.
 */
public abstract class ViewRewardAnimatorDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconReward;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final RecyclerView rvIconReward;

  @NonNull
  public final ImageView ivIconFlash;

  /**
   * The views come in already found and cast by a subclass, and are stored once. _localFieldCount
   * is the number of observed fields that subclass tracks.
   */
  protected ViewRewardAnimatorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconReward,
      TextView tvRewardTip,
      TextView tvRewardCoin,
      RecyclerView rvIconReward,
      ImageView ivIconFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconReward = ivIconReward;
    this.tvRewardTip = tvRewardTip;
    this.tvRewardCoin = tvRewardCoin;
    this.rvIconReward = rvIconReward;
    this.ivIconFlash = ivIconFlash;
  }

  @NonNull
  public static ViewRewardAnimatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardAnimatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached. The caller adds it, for
    // example as a dialog's content.
    return ViewDataBinding.<ViewRewardAnimatorDialogBinding>inflateInternal(inflater, R.layout.view_reward_animator_dialog, null, false, component);
  }
}
