/*
 * Gives typed access to twelve views of activity_phone_num_bind: two EditTexts, four
 * MediumTextViews, four RegularTextViews and two LinearLayouts. It declares no bindable variable,
 * so it serves only as a holder of view references. Instances come from the static inflate
 * methods, and ActivityPhoneNumBindBindingImpl fills the fields from its bindings array.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityPhoneNumBindBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView btnNextStep;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhoneNum;

  /**
   * tvCode1 to tvCode4 are four separate fields with no array around them, so code that walks them
   * in sequence must list them in order itself.
   */
  @NonNull
  public final MediumTextView tvCode1;

  @NonNull
  public final MediumTextView tvCode2;

  @NonNull
  public final MediumTextView tvCode3;

  @NonNull
  public final MediumTextView tvCode4;

  @NonNull
  public final RegularTextView tvGetCode;

  @NonNull
  public final RegularTextView tvResultSendPhoneNum;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final LinearLayout viewCode;

  @NonNull
  public final LinearLayout viewPhoneNum;

  /**
   * Parameters follow alphabetical order of the field names, from btnNextStep to viewPhoneNum. The
   * subclass must pass array slots in this same order, or views end up in the wrong fields.
   */
  protected ActivityPhoneNumBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView btnNextStep, EditText edCode, EditText edPhoneNum, MediumTextView tvCode1,
      MediumTextView tvCode2, MediumTextView tvCode3, MediumTextView tvCode4,
      RegularTextView tvGetCode, RegularTextView tvResultSendPhoneNum, RegularTextView tvTitle,
      LinearLayout viewCode, LinearLayout viewPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.edCode = edCode;
    this.edPhoneNum = edPhoneNum;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvGetCode = tvGetCode;
    this.tvResultSendPhoneNum = tvResultSendPhoneNum;
    this.tvTitle = tvTitle;
    this.viewCode = viewCode;
    this.viewPhoneNum = viewPhoneNum;
  }

  @NonNull
  public static ActivityPhoneNumBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPhoneNumBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation is detached (null parent, attachToParent false), so the caller attaches getRoot(),
    // for example with setContentView.
    return ((ActivityPhoneNumBindBinding)ViewDataBinding.<ActivityPhoneNumBindBinding>inflateInternal(inflater, R.layout.activity_phone_num_bind, null, false, component));
  }
}
