/*
 * Holds the four views of the evaluation detail layout, which are a list, a RelativeLayout, a
 * title and a title bar. It also inflates that layout, and a generated subclass passes in the
 * views it finds.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityEvaluationDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyEvaluation;

  @NonNull
  public final RelativeLayout rlBackEvaluation;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * Each view is kept in a final field, and the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityEvaluationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcyEvaluation, RelativeLayout rlBackEvaluation,
      RegularTextView tvTitle, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyEvaluation = rcyEvaluation;
    this.rlBackEvaluation = rlBackEvaluation;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default component from DataBindingUtil, which stays null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must place it.
    return ViewDataBinding.<ActivityEvaluationDetailBinding>inflateInternal(inflater, R.layout.activity_evaluation_detail, null, false, component);
  }
}
