/*
 * Holds the twelve views of the activity_season_join layout as public final fields and offers two
 * static inflate methods that build the binding from a LayoutInflater. inflate(inflater) passes
 * the default binding component to the second overload. That overload asks
 * ViewDataBinding.inflateInternal to inflate the layout without a parent. The concrete subclass
 * then looks up each view and hands them to the protected constructor in a fixed order.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_season_join.
 */
public abstract class ActivitySeasonJoinBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlNtw;

  @NonNull
  public final TextView tvNtw;

  @NonNull
  public final RelativeLayout rlMan;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final RelativeLayout rlInnovation;

  @NonNull
  public final TextView tvInnovation;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivInnovation;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LinearLayout llNtw;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llInnovation;

  /**
   * Subclasses must pass the views in exactly this order, since each argument goes into the field
   * of the same name. _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected ActivitySeasonJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlNtw,
      TextView tvNtw,
      RelativeLayout rlMan,
      TextView tvMan,
      RelativeLayout rlInnovation,
      TextView tvInnovation,
      ImageView ivMan,
      ImageView ivInnovation,
      TextView tvConfirm,
      LinearLayout llNtw,
      LinearLayout llMan,
      LinearLayout llInnovation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlNtw = rlNtw;
    this.tvNtw = tvNtw;
    this.rlMan = rlMan;
    this.tvMan = tvMan;
    this.rlInnovation = rlInnovation;
    this.tvInnovation = tvInnovation;
    this.ivMan = ivMan;
    this.ivInnovation = ivInnovation;
    this.tvConfirm = tvConfirm;
    this.llNtw = llNtw;
    this.llMan = llMan;
    this.llInnovation = llInnovation;
  }

  @NonNull
  public static ActivitySeasonJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeasonJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached, so the caller
    // has to attach it itself, for example as the activity's content view.
    return ViewDataBinding.<ActivitySeasonJoinBinding>inflateInternal(inflater, R.layout.activity_season_join, null, false, component);
  }
}
