/*
 * Declares typed view fields for the VIP membership layout, plus two bindable variables: a
 * UserEntity and the hosting VIPActivity. The static inflate methods create the concrete binding
 * through ViewDataBinding.inflateInternal. That subclass fills the view fields through the
 * protected constructor and implements the abstract setters. Callers set both variables after
 * inflating. The user supplies the avatar and name shown on screen, and the activity receives the
 * click events, so clicks made before setActivity call no handler.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.persistence.UserEntity;
import com.zenrivo.blackpearl.ui.customview.CircleImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.vip.VIPActivity;
import com.lovenovel.read.R;

public abstract class ActivityVipMemberBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flSubscribe;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivOffFlag1;

  @NonNull
  public final ImageView ivOffFlag2;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llBuyButton;

  @NonNull
  public final FrameLayout flPrice1;

  @NonNull
  public final FrameLayout flPrice2;

  @NonNull
  public final LinearLayout llVipDesc1;

  @NonNull
  public final LinearLayout llVipSkuList;

  @NonNull
  public final RegularTextView tvAfterTax;

  @NonNull
  public final RegularTextView tvVipName;

  @NonNull
  public final RegularTextView tvVipSku1;

  @NonNull
  public final RegularTextView tvVipPrice1;

  @NonNull
  public final RegularTextView tvVipOffPrice1;

  @NonNull
  public final RegularTextView tvVipSku2;

  @NonNull
  public final RegularTextView tvVipPrice2;

  @NonNull
  public final RegularTextView tvVipOffPrice2;

  @NonNull
  public final RegularTextView tvVipPrivilege1Title;

  @NonNull
  public final RegularTextView tvVipPrivilege1Desc;

  @NonNull
  public final RegularTextView tvVipPrivilege2Title;

  @NonNull
  public final RegularTextView tvVipPrivilege3Title;

  @NonNull
  public final RegularTextView tvVipHelp2;

  @NonNull
  public final RegularTextView tvVipStatus;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final RegularTextView tvVipPrivilege4Title;

  @NonNull
  public final FrameLayout flTitleBar;

  /**
   * Protected, so only the concrete binding writes it, through setUserEntity. getUserEntity
   * returns whatever was last set, which may be null.
   */
  @Bindable
  protected UserEntity mUser;

  /**
   * The concrete binding's callbacks read this field at click time, so replacing it redirects
   * later clicks without reattaching any listeners.
   */
  @Bindable
  protected VIPActivity mActivity;

  /**
   * The view parameters arrive positionally from the concrete constructor's array casts. Adding or
   * reordering a parameter here needs the same change there, or a view lands in the wrong field or
   * fails its cast.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSubscribe, ImageView ivBadge, CircleImageView ivAvatar, ImageView ivOffFlag1,
      ImageView ivOffFlag2, ImageView ivVipStatus, LinearLayout llBuyButton, FrameLayout flPrice1,
      FrameLayout flPrice2, LinearLayout llVipDesc1, LinearLayout llVipSkuList,
      RegularTextView tvAfterTax, RegularTextView tvVipName, RegularTextView tvVipSku1,
      RegularTextView tvVipPrice1, RegularTextView tvVipOffPrice1, RegularTextView tvVipSku2,
      RegularTextView tvVipPrice2, RegularTextView tvVipOffPrice2,
      RegularTextView tvVipPrivilege1Title, RegularTextView tvVipPrivilege1Desc,
      RegularTextView tvVipPrivilege2Title, RegularTextView tvVipPrivilege3Title,
      RegularTextView tvVipHelp2, RegularTextView tvVipStatus, RegularTextView tvTitle,
      RegularTextView tvVipPrivilege4Title, FrameLayout flTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubscribe = flSubscribe;
    this.ivBadge = ivBadge;
    this.ivAvatar = ivAvatar;
    this.ivOffFlag1 = ivOffFlag1;
    this.ivOffFlag2 = ivOffFlag2;
    this.ivVipStatus = ivVipStatus;
    this.llBuyButton = llBuyButton;
    this.flPrice1 = flPrice1;
    this.flPrice2 = flPrice2;
    this.llVipDesc1 = llVipDesc1;
    this.llVipSkuList = llVipSkuList;
    this.tvAfterTax = tvAfterTax;
    this.tvVipName = tvVipName;
    this.tvVipSku1 = tvVipSku1;
    this.tvVipPrice1 = tvVipPrice1;
    this.tvVipOffPrice1 = tvVipOffPrice1;
    this.tvVipSku2 = tvVipSku2;
    this.tvVipPrice2 = tvVipPrice2;
    this.tvVipOffPrice2 = tvVipOffPrice2;
    this.tvVipPrivilege1Title = tvVipPrivilege1Title;
    this.tvVipPrivilege1Desc = tvVipPrivilege1Desc;
    this.tvVipPrivilege2Title = tvVipPrivilege2Title;
    this.tvVipPrivilege3Title = tvVipPrivilege3Title;
    this.tvVipHelp2 = tvVipHelp2;
    this.tvVipStatus = tvVipStatus;
    this.tvTitle = tvTitle;
    this.tvVipPrivilege4Title = tvVipPrivilege4Title;
    this.flTitleBar = flTitleBar;
  }

  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, like every other binding inflated without an
    // explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must attach getRoot(), for example as the
    // activity's content view.
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, null, false, component);
  }

  /**
   * The implementation stores the value, marks the user bit dirty and requests a rebind. Null is
   * accepted and is bound as null avatar and name values.
   */
  public abstract void setUserEntity(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUserEntity() {
    return mUser;
  }

  /**
   * Null is accepted; while no activity is set, the click callbacks skip their handler calls.
   */
  public abstract void setActivity(@Nullable VIPActivity activity);

  @Nullable
  public VIPActivity getActivity() {
    return mActivity;
  }
}
