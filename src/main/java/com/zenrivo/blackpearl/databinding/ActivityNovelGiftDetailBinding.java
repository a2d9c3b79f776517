/*
 * Exposes the thirty-two views of the novel gift detail layout, root included, as final fields.
 * Among them are six GiftView cells, four PayModeView entries and a MyScrollView root. No
 * variables are bound, so this type gives typed access only, and screens read and change these
 * views themselves. The static factories inflate activity_novel_gift_detail through
 * ViewDataBinding.inflateInternal. The concrete subclass maps the tree and calls the protected
 * constructor with each view.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.GiftView;
import com.zenrivo.blackpearl.ui.customview.PayModeView;
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.novelgift.MyScrollView;
import com.lovenovel.read.R;

public abstract class ActivityNovelGiftDetailBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView btnNextStep;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The six gift cells share one type, so callers can treat them alike by field.
   */
  @NonNull
  public final GiftView gift1;

  @NonNull
  public final GiftView gift2;

  @NonNull
  public final GiftView gift3;

  @NonNull
  public final GiftView gift4;

  @NonNull
  public final GiftView gift5;

  @NonNull
  public final GiftView gift6;

  @NonNull
  public final ImageView imgGiftMoney;

  @NonNull
  public final ImageView imgGiftTime;

  @NonNull
  public final ImageView imgIconCoin;

  /**
   * Here the root view is a public field, typed as MyScrollView; the subclass fills it from slot
   * 0.
   */
  @NonNull
  public final MyScrollView rootLayout;

  /**
   * The four PayModeView fields share one type, so they can be swapped without a compile error.
   */
  @NonNull
  public final PayModeView payMode1;

  @NonNull
  public final PayModeView payMode2;

  @NonNull
  public final PayModeView payMode3;

  @NonNull
  public final PayModeView payMode4;

  @NonNull
  public final LinearLayout paylistMoreOne;

  @NonNull
  public final LinearLayout paylistMoreTwo;

  @NonNull
  public final LinearLayout paylistOne;

  @NonNull
  public final RegularTextView tvCoin;

  @NonNull
  public final RegularTextView tvCoinEnd;

  @NonNull
  public final MediumTextView tvMoney;

  @NonNull
  public final RegularTextView tvPayWay;

  @NonNull
  public final RegularTextView tvPayWayCoin;

  @NonNull
  public final MediumTextView tvTimes;

  @NonNull
  public final RegularTextView tvTipGiftMoney;

  @NonNull
  public final RegularTextView tvTipGiftTime;

  @NonNull
  public final ImageView txtPaymodeOneIcon;

  @NonNull
  public final RegularTextView txtPaymodeOneTitle;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final LinearLayout vPaymentlist;

  /**
   * Parameters follow field order, which differs from the slot order in which the subclass finds
   * the views. Swapping two arguments of the same type would still compile but bind the wrong
   * views.
   */
  protected ActivityNovelGiftDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView btnNextStep, View divider1, View divider2,
      GiftView gift1, GiftView gift2, GiftView gift3, GiftView gift4, GiftView gift5,
      GiftView gift6, ImageView imgGiftMoney, ImageView imgGiftTime, ImageView imgIconCoin,
      MyScrollView rootLayout, PayModeView payMode1, PayModeView payMode2, PayModeView payMode3,
      PayModeView payMode4, LinearLayout paylistMoreOne, LinearLayout paylistMoreTwo,
      LinearLayout paylistOne, RegularTextView tvCoin, RegularTextView tvCoinEnd,
      MediumTextView tvMoney, RegularTextView tvPayWay, RegularTextView tvPayWayCoin,
      MediumTextView tvTimes, RegularTextView tvTipGiftMoney, RegularTextView tvTipGiftTime,
      ImageView txtPaymodeOneIcon, RegularTextView txtPaymodeOneTitle, LinearLayout vContent,
      LinearLayout vPaymentlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.gift1 = gift1;
    this.gift2 = gift2;
    this.gift3 = gift3;
    this.gift4 = gift4;
    this.gift5 = gift5;
    this.gift6 = gift6;
    this.imgGiftMoney = imgGiftMoney;
    this.imgGiftTime = imgGiftTime;
    this.imgIconCoin = imgIconCoin;
    this.rootLayout = rootLayout;
    this.payMode1 = payMode1;
    this.payMode2 = payMode2;
    this.payMode3 = payMode3;
    this.payMode4 = payMode4;
    this.paylistMoreOne = paylistMoreOne;
    this.paylistMoreTwo = paylistMoreTwo;
    this.paylistOne = paylistOne;
    this.tvCoin = tvCoin;
    this.tvCoinEnd = tvCoinEnd;
    this.tvMoney = tvMoney;
    this.tvPayWay = tvPayWay;
    this.tvPayWayCoin = tvPayWayCoin;
    this.tvTimes = tvTimes;
    this.tvTipGiftMoney = tvTipGiftMoney;
    this.tvTipGiftTime = tvTipGiftTime;
    this.txtPaymodeOneIcon = txtPaymodeOneIcon;
    this.txtPaymodeOneTitle = txtPaymodeOneTitle;
    this.vContent = vContent;
    this.vPaymentlist = vPaymentlist;
  }

  @NonNull
  public static ActivityNovelGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  @NonNull
  public static ActivityNovelGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller must attach the root.
    return ViewDataBinding.<ActivityNovelGiftDetailBinding>inflateInternal(inflater, R.layout.activity_novel_gift_detail, null, false, component);

  }
}
