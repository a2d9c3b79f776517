/*
 * Declares the view fields and bindable variables for the profile layout, plus the entry points
 * that inflate it. A concrete subclass locates each view and passes it to the protected
 * constructor, which stores them as public final references. That subclass then fills mUser and
 * mFragment through the abstract setters. inflate delegates to inflateWithComponent with the
 * default binding component, and the inflated result is cast to this type, so the layout must be
 * bound to a subclass of it.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * View references supplied once through the constructor. The implementation fills them from its
   * mapped bindings array, for example btnTop from slot 34 and avatarImage from slot 2.
   */
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView btnTop;
  @NonNull
  public final android.widget.ImageView flAvatar;
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.CircleImageView avatarImage;
  @NonNull
  public final android.widget.ImageView infomationImage;
  @NonNull
  public final android.widget.ImageView redDotImage;
  @NonNull
  public final android.widget.ImageView settingImage;
  @NonNull
  public final android.widget.ImageView vipsImage;
  @NonNull
  public final android.widget.ImageView hintImage;
  @NonNull
  public final android.widget.LinearLayout userLayout;
  @NonNull
  public final android.widget.LinearLayout layoutTwo;
  @NonNull
  public final android.widget.LinearLayout layoutThree;
  @NonNull
  public final android.widget.LinearLayout layoutFour;
  @NonNull
  public final android.widget.LinearLayout layoutFive;
  @NonNull
  public final android.widget.LinearLayout layoutSix;
  @NonNull
  public final android.widget.RelativeLayout myInfoLayout;
  @NonNull
  public final android.widget.LinearLayout layoutEight;
  @NonNull
  public final android.widget.LinearLayout layoutNine;
  @NonNull
  public final android.widget.RelativeLayout layoutTen;
  @NonNull
  public final android.widget.RelativeLayout layoutEleven;
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView addRatioText;
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView couponsText;
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView vipText;
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView moneyText;
  /**
   * In the implementation this view shows the user's name. The "ID:" text goes to a separate
   * private view.
   */
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView userIdText;
  @NonNull
  public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView vipTagText;
  @NonNull
  public final android.view.View userViewRight;
  @NonNull
  public final android.widget.LinearLayout myInfoView;
  @NonNull
  public final android.view.View viewsDivider;
  // variables
  @Bindable
  protected com.zenrivo.blackpearl.persistence.UserEntity mUser;
  /**
   * Like mUser above, this variable is written only by the subclass setters. The implementation's
   * setVariable maps variable id 12 to the user and id 13 to the fragment.
   */
  @Bindable
  protected com.zenrivo.blackpearl.ui.profile.ProfileFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the
   * implementation passes 0. Each view parameter is stored unchanged in the field of the same
   * name.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView btnTop,
        android.widget.ImageView flAvatar,
        com.zenrivo.blackpearl.ui.customview.CircleImageView avatarImage,
        android.widget.ImageView infomationImage,
        android.widget.ImageView redDotImage,
        android.widget.ImageView settingImage,
        android.widget.ImageView vipsImage,
        android.widget.ImageView hintImage,
        android.widget.LinearLayout userLayout,
        android.widget.LinearLayout layoutTwo,
        android.widget.LinearLayout layoutThree,
        android.widget.LinearLayout layoutFour,
        android.widget.LinearLayout layoutFive,
        android.widget.LinearLayout layoutSix,
        android.widget.RelativeLayout myInfoLayout,
        android.widget.LinearLayout layoutEight,
        android.widget.LinearLayout layoutNine,
        android.widget.RelativeLayout layoutTen,
        android.widget.RelativeLayout layoutEleven,
        com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView addRatioText,
        com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView couponsText,
        com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView vipText,
        com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView moneyText,
        com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView userIdText,
        com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView vipTagText,
        android.view.View userViewRight,
        android.widget.LinearLayout myInfoView,
        android.view.View viewsDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTop = btnTop;
        this.flAvatar = flAvatar;
        this.avatarImage = avatarImage;
        this.infomationImage = infomationImage;
        this.redDotImage = redDotImage;
        this.settingImage = settingImage;
        this.vipsImage = vipsImage;
        this.hintImage = hintImage;
        this.userLayout = userLayout;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.myInfoLayout = myInfoLayout;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.layoutTen = layoutTen;
        this.layoutEleven = layoutEleven;
        this.addRatioText = addRatioText;
        this.couponsText = couponsText;
        this.vipText = vipText;
        this.moneyText = moneyText;
        this.userIdText = userIdText;
        this.vipTagText = vipTagText;
        this.userViewRight = userViewRight;
        this.myInfoView = myInfoView;
        this.viewsDivider = viewsDivider;
    }
    /**
     * The implementation stores the user, raises a dirty bit and schedules a rebind. It accepts
     * null, which leaves the name blank and shows "ID:0".
     */
    public abstract void setUser(@Nullable com.zenrivo.blackpearl.persistence.UserEntity User);

    /**
     * Returns the last value given to setUser, or null before any call.
     */
    @Nullable
    public com.zenrivo.blackpearl.persistence.UserEntity getUser() {
        return mUser;
    }
    public abstract void setFragment(@Nullable com.zenrivo.blackpearl.ui.profile.ProfileFragment Fragment);
    /**
     * Uses DataBindingUtil's current default component, so any component-provided adapters come
     * from that default.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates fragment_profile with no parent and attachToParent false, so the caller must
        // add the returned root to a container itself. The cast fails if the layout is not bound
        // to this class.
        return (FragmentProfileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lovenovel.read.R.layout.fragment_profile, null, false, bindingComponent);
    }
}
