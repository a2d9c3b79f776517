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
 * Binding of R.layout.view_search_footer.
 */
public abstract class ViewSearchFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortText;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rewardPriceText;

  @NonNull
  public final TextView tvBottomStatus;

  @Bindable
  protected RewardUserVo mReward;

  protected ViewSearchFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortText,
      CircleImageView portrait,
      TextView nameText,
      TextView rewardPriceText,
      TextView tvBottomStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortText = sortText;
    this.portrait = portrait;
    this.nameText = nameText;
    this.rewardPriceText = rewardPriceText;
    this.tvBottomStatus = tvBottomStatus;
  }

  public abstract void setReward(@Nullable RewardUserVo reward);

  @Nullable
  public RewardUserVo getReward() {
    return mReward;
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchFooterBinding>inflateInternal(inflater, R.layout.view_search_footer, null, false, component);
  }
}
