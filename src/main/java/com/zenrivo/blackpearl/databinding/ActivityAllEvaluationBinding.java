/*
 * Exposes the six views of the activity_all_evaluation layout as final, non-null fields and
 * inflates that layout through the data binding library. The base stays abstract;
 * ActivityAllEvaluationBindingImpl supplies the views.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityAllEvaluationBinding extends ViewDataBinding {

  @NonNull
  public final View line;

  @NonNull
  public final RegularTextView more;

  @NonNull
  public final RecyclerView rcyEvaluation;

  @NonNull
  public final RegularTextView tvEmpty;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * The parameter order matches the alphabetical field order. The three RegularTextViews must not
   * be swapped, because the compiler cannot tell them apart.
   */
  protected ActivityAllEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, RegularTextView more, RecyclerView rcyEvaluation,
      RegularTextView tvEmpty, RegularTextView tvTitle, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.more = more;
    this.rcyEvaluation = rcyEvaluation;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default component from DataBindingUtil, null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and no attach, so the caller must add the returned root to a window
    // or container.
    return (ActivityAllEvaluationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_evaluation, null, false, bindingComponent);
  }
}
