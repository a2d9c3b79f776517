/*
 * Exposes four views of the reward register dialog layout (an icon, a text, a list and a flash
 * image) as public final fields set once by the protected constructor. inflate inflates the layout
 * detached from any parent and returns its binding.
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
 * Binding of R.layout.view_reward_register_dialog.
 */
public abstract class ViewRewardRegisterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final RecyclerView rvIconReward;

  @NonNull
  public final ImageView ivIconFlash;

  /**
   * The views arrive already found by a subclass, in this order, and are never reassigned.
   */
  protected ViewRewardRegisterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvReward,
      RecyclerView rvIconReward,
      ImageView ivIconFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvReward = tvReward;
    this.rvIconReward = rvIconReward;
    this.ivIconFlash = ivIconFlash;
  }

  @NonNull
  public static ViewRewardRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null when none was set with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRewardRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToParent is false, the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<ViewRewardRegisterDialogBinding>inflateInternal(inflater, R.layout.view_reward_register_dialog, null, false, component);
  }
}
