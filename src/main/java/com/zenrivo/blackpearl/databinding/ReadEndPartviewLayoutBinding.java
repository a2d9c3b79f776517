/*
 * Exposes the eight views of the read-end part layout as public final fields. The protected
 * constructor sets them once, from views a subclass has already found. Callers get an instance
 * through inflate, which inflates the layout with no parent and returns its binding.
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
 * Binding of R.layout.read_end_partview_layout.
 */
public abstract class ReadEndPartviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView readerRewardToplist;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvRewardsToplist;

  @NonNull
  public final View vReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewCover;

  @NonNull
  public final View viewBackgroundContent;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Each view is stored in
   * the order passed and is never replaced afterwards.
   */
  protected ReadEndPartviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView readerRewardToplist,
      TextView tvContinueRead,
      TextView tvGift,
      TextView tvRewardsToplist,
      View vReward,
      TextView tvTitle,
      ImageView viewCover,
      View viewBackgroundContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readerRewardToplist = readerRewardToplist;
    this.tvContinueRead = tvContinueRead;
    this.tvGift = tvGift;
    this.tvRewardsToplist = tvRewardsToplist;
    this.vReward = vReward;
    this.tvTitle = tvTitle;
    this.viewCover = viewCover;
    this.viewBackgroundContent = viewBackgroundContent;
  }

  @NonNull
  public static ReadEndPartviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but takes the component explicitly, typed as Object.
   */
  @Deprecated
  @NonNull
  public static ReadEndPartviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the returned root sits in no hierarchy
    // and the caller must add it. Layout params that need a parent are not applied here.
    return ViewDataBinding.<ReadEndPartviewLayoutBinding>inflateInternal(inflater, R.layout.read_end_partview_layout, null, false, component);
  }
}
