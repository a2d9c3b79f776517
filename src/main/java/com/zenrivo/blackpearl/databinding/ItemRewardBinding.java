/*
 * Binding of the reward list row, exposing the name, reward price and sort texts and the circular
 * portrait view, plus a RewardUserVo variable. The views are stored once in final fields by the
 * protected constructor; setReward is left abstract, and getReward returns whatever was last
 * stored in mReward, or null before any set.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.CircleImageView;
import com.zenrivo.novel.server.api.vo.RewardUserVo;

/**
 * Binding of R.layout.item_reward.
 */
public abstract class ItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rewardPriceText;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView sortText;

  /**
   * setReward stores the value here; executeBindings does not read it, so setting it changes no
   * view text on its own.
   */
  @Bindable
  protected RewardUserVo mReward;

  protected ItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView rewardPriceText,
      CircleImageView portrait,
      TextView sortText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.rewardPriceText = rewardPriceText;
    this.portrait = portrait;
    this.sortText = sortText;
  }

  public abstract void setReward(@Nullable RewardUserVo reward);

  @Nullable
  public RewardUserVo getReward() {
    return mReward;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRewardBinding>inflateInternal(inflater, R.layout.item_reward, null, false, component);
  }
}
