/*
 * Base binding for a report dialog layout: it holds an input field, five StateImageView views,
 * five text views, two LinearLayout groups and a bindable ReportDialog reference. A subclass
 * passes every view to the constructor, which stores each one as given in the field of the same
 * name, and it implements setReportViewModel. getReportViewModel returns whatever that setter last
 * stored, or null until the field is written.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final StateImageView stateImageOne;

  @NonNull
  public final StateImageView stateImageTwo;

  @NonNull
  public final StateImageView stateImageThree;

  @NonNull
  public final StateImageView stateImageFour;

  @NonNull
  public final StateImageView stateImageFive;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final RegularTextView textFirst;

  @NonNull
  public final RegularTextView textSecond;

  @NonNull
  public final RegularTextView textThird;

  @NonNull
  public final RegularTextView textFourth;

  @NonNull
  public final RegularTextView textFifth;

  @NonNull
  public final LinearLayout layoutSecond;

  @Bindable
  protected ReportDialog reportViewModel;

  /**
   * Arguments are assigned one to one in the order listed; _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass may register.
   */
  protected ViewReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, StateImageView stateImageOne, StateImageView stateImageTwo,
      StateImageView stateImageThree, StateImageView stateImageFour, StateImageView stateImageFive,
      LinearLayout layoutFirst, RegularTextView textFirst, RegularTextView textSecond,
      RegularTextView textThird, RegularTextView textFourth, RegularTextView textFifth,
      LinearLayout layoutSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.stateImageOne = stateImageOne;
    this.stateImageTwo = stateImageTwo;
    this.stateImageThree = stateImageThree;
    this.stateImageFour = stateImageFour;
    this.stateImageFive = stateImageFive;
    this.layoutFirst = layoutFirst;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.layoutSecond = layoutSecond;
  }

  /**
   * Left abstract so the subclass decides whether a new model marks dirty flags and requests a
   * rebind.
   */
  public abstract void setReportViewModel(@Nullable ReportDialog reportViewModel);

  @Nullable
  public ReportDialog getReportViewModel() {
    return reportViewModel;
  }
}
