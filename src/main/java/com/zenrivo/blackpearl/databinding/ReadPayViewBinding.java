/*
 * Holds typed references to the views of the layout behind this binding, so callers reach them
 * without findViewById: three buy buttons, three recommend images, old and real cost texts, title
 * and voucher texts, a checkbox row and a cover view. It declares no bindable variables, so it
 * only exposes views. The concrete subclass finds each view in the inflated tree and passes them
 * all up through the single constructor, which stores each one in a final field.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ReadPayViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBuy1;

  @NonNull
  public final RelativeLayout btnBuy2;

  @NonNull
  public final RelativeLayout btnBuy3;

  @NonNull
  public final ImageView imgCheckBox;

  @NonNull
  public final ImageView imgRecommend1;

  @NonNull
  public final ImageView imgRecommend2;

  @NonNull
  public final ImageView imgRecommend3;

  @NonNull
  public final RegularTextView tvBuyChapter;

  @NonNull
  public final RegularTextView tvBuyOtherChapter;

  @NonNull
  public final RegularTextView tvBuyXChapter;

  @NonNull
  public final RegularTextView tvOldCost1;

  @NonNull
  public final RegularTextView tvOldCost2;

  @NonNull
  public final RegularTextView tvOldCost3;

  @NonNull
  public final RegularTextView tvRealCost1;

  @NonNull
  public final RegularTextView tvRealCost2;

  @NonNull
  public final RegularTextView tvRealCost3;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvTitle2;

  @NonNull
  public final RegularTextView tvVouchers;

  /**
   * These three LinearLayout fields take views whose ids differ from the field names; the subclass
   * shows which id feeds each one.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final View viewCover;

  /**
   * The view arguments after _localFieldCount come in a fixed order that the subclass must match
   * exactly. Many of them share a type, so a swap would still compile but point a field at the
   * wrong view. _localFieldCount tells the base class how many observable fields to track.
   */
  protected ReadPayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBuy1, RelativeLayout btnBuy2, RelativeLayout btnBuy3,
      ImageView imgCheckBox, ImageView imgRecommend1, ImageView imgRecommend2,
      ImageView imgRecommend3, RegularTextView tvBuyChapter, RegularTextView tvBuyOtherChapter,
      RegularTextView tvBuyXChapter, RegularTextView tvOldCost1, RegularTextView tvOldCost2,
      RegularTextView tvOldCost3, RegularTextView tvRealCost1, RegularTextView tvRealCost2,
      RegularTextView tvRealCost3, RegularTextView tvTitle, RegularTextView tvTitle2,
      RegularTextView tvVouchers, LinearLayout layoutTitle, LinearLayout layoutBackground,
      LinearLayout layoutCheckBox, View viewCover) {
    // The base class must be set up first. It keeps the root and the count of tracked observable
    // fields, which the subclass gives as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy1 = btnBuy1;
    this.btnBuy2 = btnBuy2;
    this.btnBuy3 = btnBuy3;
    this.imgCheckBox = imgCheckBox;
    this.imgRecommend1 = imgRecommend1;
    this.imgRecommend2 = imgRecommend2;
    this.imgRecommend3 = imgRecommend3;
    this.tvBuyChapter = tvBuyChapter;
    this.tvBuyOtherChapter = tvBuyOtherChapter;
    this.tvBuyXChapter = tvBuyXChapter;
    this.tvOldCost1 = tvOldCost1;
    this.tvOldCost2 = tvOldCost2;
    this.tvOldCost3 = tvOldCost3;
    this.tvRealCost1 = tvRealCost1;
    this.tvRealCost2 = tvRealCost2;
    this.tvRealCost3 = tvRealCost3;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvVouchers = tvVouchers;
    this.layoutTitle = layoutTitle;
    this.layoutBackground = layoutBackground;
    this.layoutCheckBox = layoutCheckBox;
    this.viewCover = viewCover;
  }
}
