/*
 * Holds the views of the book-evaluation layout as public final fields, assigned once through the
 * constructor by a subclass. inflate builds the layout from R.layout.activity_book_evaluation with
 * no parent. There is no bindable variable, so callers read and write the views directly.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.util.RatingBar;
import com.lovenovel.read.R;

public abstract class ActivityBookEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RegularTextView tvHint;

  @NonNull
  public final RegularTextView tvSubmit;

  @NonNull
  public final RegularTextView tvCancel;

  @NonNull
  public final RegularTextView tvCount;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * The views are positional and must match the order the subclass casts them in. Two of the same
   * type, such as the RegularTextViews, would compile when swapped and then bind the wrong views.
   */
  protected ActivityBookEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, RatingBar ratingBar, RegularTextView tvHint,
      RegularTextView tvSubmit, RegularTextView tvCancel, RegularTextView tvCount,
      FrameLayout frameRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ratingBar = ratingBar;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.frameRoot = frameRoot;
  }

  @NonNull
  public static ActivityBookEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false for attachToParent mean the caller attaches getRoot() itself.
    return (ActivityBookEvaluationBinding)ViewDataBinding.<ActivityBookEvaluationBinding>inflateInternal(inflater, R.layout.activity_book_evaluation, null, false, component);
  }
}
