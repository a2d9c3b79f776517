/*
 * Holds the views of a cost record row: content, time and unit RegularTextViews, a MediumTextView
 * for the money, and the LinearLayout root. A subclass locates them and passes them to the
 * constructor, which stores each in a final field. No data variable is declared, so nothing in the
 * binding sets their text.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemCostRecordBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final MediumTextView tvMoney;

  @NonNull
  public final RegularTextView tvTime;

  @NonNull
  public final RegularTextView tvUnit;

  @NonNull
  public final LinearLayout container;

  protected ItemCostRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvContent, MediumTextView tvMoney, RegularTextView tvTime,
      RegularTextView tvUnit, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.container = container;
  }
}
