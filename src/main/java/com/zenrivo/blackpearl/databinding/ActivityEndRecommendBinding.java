package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

/**
 * Holds the end-recommend screen's views. Only view references are exposed; no variables are
 * bound.
 */
public abstract class ActivityEndRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDetailRec;

  @NonNull
  public final RelativeLayout layoutEvalTiale;

  @NonNull
  public final LinearLayout llEvaluationEmpty;

  @NonNull
  public final LinearLayout moreRecommend;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RecyclerView rcyEvaluation;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RegularTextView tvAllEvaluation;

  @NonNull
  public final RegularTextView tvEvaluation;

  @NonNull
  public final RegularTextView tvEvaluationCount;

  @NonNull
  public final MediumTextView tvNameRecommend;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * Parameters are positional. The Impl passes fourteen views in exactly this order, so adding or
   * reordering one needs the same change in its super call.
   */
  protected ActivityEndRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDetailRec, RelativeLayout layoutEvalTiale, LinearLayout llEvaluationEmpty,
      LinearLayout moreRecommend, RecyclerView rcvContent, RecyclerView rcyEvaluation,
      RecyclerView recyclerRecommend, NestedScrollView scroll, RegularTextView tvAllEvaluation,
      RegularTextView tvEvaluation, RegularTextView tvEvaluationCount,
      MediumTextView tvNameRecommend, RegularTextView tvTitle, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetailRec = layoutDetailRec;
    this.layoutEvalTiale = layoutEvalTiale;
    this.llEvaluationEmpty = llEvaluationEmpty;
    this.moreRecommend = moreRecommend;
    this.rcvContent = rcvContent;
    this.rcyEvaluation = rcyEvaluation;
    this.recyclerRecommend = recyclerRecommend;
    this.scroll = scroll;
    this.tvAllEvaluation = tvAllEvaluation;
    this.tvEvaluation = tvEvaluation;
    this.tvEvaluationCount = tvEvaluationCount;
    this.tvNameRecommend = tvNameRecommend;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the two-argument form is deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back detached and the caller must
    // attach it.
    return ViewDataBinding.<ActivityEndRecommendBinding>inflateInternal(inflater, R.layout.activity_end_recommend, null, false, component);
  }
}
