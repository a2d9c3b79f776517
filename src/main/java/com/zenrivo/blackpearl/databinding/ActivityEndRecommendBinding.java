/*
 * Holds the views of the end recommendation layout and inflates that layout. The views are a
 * scroll view, three lists, the layouts around a recommendation section and an evaluation section
 * with an empty state, several text views and a title bar. A generated subclass passes in the
 * inflated views, and no variables are bound.
 */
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

public abstract class ActivityEndRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RelativeLayout layoutEvaluation;

  @NonNull
  public final LinearLayout layoutEmptyEvaluation;

  @NonNull
  public final LinearLayout moreRecommend;

  @NonNull
  public final RecyclerView recyclerHead;

  @NonNull
  public final RecyclerView recyclerEvaluation;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RegularTextView layoutAllEvaluation;

  @NonNull
  public final RegularTextView tvEvaluation;

  @NonNull
  public final RegularTextView tvCommentCount;

  @NonNull
  public final MediumTextView tvRecommendTitle;

  @NonNull
  public final RegularTextView tvBookName;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * A subclass must pass arguments by their position here, not by their order in the layout.
   * Adjacent LinearLayouts, RecyclerViews or RegularTextViews can be swapped and still compile,
   * but the wrong view would be bound.
   */
  protected ActivityEndRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRecommend, RelativeLayout layoutEvaluation, LinearLayout layoutEmptyEvaluation,
      LinearLayout moreRecommend, RecyclerView recyclerHead, RecyclerView recyclerEvaluation,
      RecyclerView recyclerRecommend, NestedScrollView scroll, RegularTextView layoutAllEvaluation,
      RegularTextView tvEvaluation, RegularTextView tvCommentCount,
      MediumTextView tvRecommendTitle, RegularTextView tvBookName, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRecommend = layoutRecommend;
    this.layoutEvaluation = layoutEvaluation;
    this.layoutEmptyEvaluation = layoutEmptyEvaluation;
    this.moreRecommend = moreRecommend;
    this.recyclerHead = recyclerHead;
    this.recyclerEvaluation = recyclerEvaluation;
    this.recyclerRecommend = recyclerRecommend;
    this.scroll = scroll;
    this.layoutAllEvaluation = layoutAllEvaluation;
    this.tvEvaluation = tvEvaluation;
    this.tvCommentCount = tvCommentCount;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvBookName = tvBookName;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityEndRecommendBinding>inflateInternal(inflater, R.layout.activity_end_recommend, null, false, component);
  }
}
