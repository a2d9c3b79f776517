/*
 * Holds typed references to the 40 views of the identification layout and offers inflation into a
 * new view tree. Thirty-six fields form eighteen pairs, each an entry view followed by an error
 * view of the same stem, from etPenName with tvPenNameError to etProvince with tvProvinceError.
 * These are followed by spAge, two ImageViews and tvSubmit. A subclass passes every view to the
 * constructor, which assigns each field once.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_identification.
 */
public abstract class ActivityIdentificationBinding extends ViewDataBinding {
  /**
   * Every entry field, like this one, is declared as TextView, so methods beyond TextView need a
   * cast.
   */
  @NonNull
  public final TextView etPenName;

  /**
   * Each error view directly follows its entry view in the declarations, the constructor
   * parameters and the subclass's slots, so for odd n up to 35, slots n and n+1 form a pair.
   */
  @NonNull
  public final TextView tvPenNameError;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView etStudentNum;

  @NonNull
  public final TextView tvStudentNumError;

  @NonNull
  public final TextView etParentName;

  @NonNull
  public final TextView tvParentNameError;

  @NonNull
  public final TextView etParentAbout;

  @NonNull
  public final TextView tvParentAboutError;

  @NonNull
  public final TextView etParentEmail;

  @NonNull
  public final TextView tvParentEmailError;

  @NonNull
  public final TextView etParentPhone;

  @NonNull
  public final TextView tvParentPhoneError;

  @NonNull
  public final TextView etFamilyCard;

  @NonNull
  public final TextView tvFamilyCardError;

  @NonNull
  public final TextView etIdcardNum;

  @NonNull
  public final TextView tvIdcardNumError;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView etRt;

  @NonNull
  public final TextView tvRtError;

  @NonNull
  public final TextView etRw;

  @NonNull
  public final TextView tvRwError;

  @NonNull
  public final TextView etCun;

  @NonNull
  public final TextView tvCunError;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView tvCityError;

  @NonNull
  public final TextView etArea;

  @NonNull
  public final TextView tvAreaError;

  @NonNull
  public final TextView etProvince;

  @NonNull
  public final TextView tvProvinceError;

  /**
   * The only Spinner, filled from slot 37 in the subclass's mapping.
   */
  @NonNull
  public final Spinner spAge;

  /**
   * ivFrontCard and ivReverseCard are the only ImageViews, from slots 38 and 39.
   */
  @NonNull
  public final ImageView ivFrontCard;

  @NonNull
  public final ImageView ivReverseCard;

  /**
   * Last field, from slot 40.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters arrive in field order. Since all 36 paired views share the TextView type, swapping
   * two of them still compiles but points each field at the other's view, for example an entry
   * field at its own error view.
   */
  protected ActivityIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etPenName,
      TextView tvPenNameError,
      TextView etName,
      TextView tvNameError,
      TextView etEmail,
      TextView tvEmailError,
      TextView etPhone,
      TextView tvPhoneError,
      TextView etStudentNum,
      TextView tvStudentNumError,
      TextView etParentName,
      TextView tvParentNameError,
      TextView etParentAbout,
      TextView tvParentAboutError,
      TextView etParentEmail,
      TextView tvParentEmailError,
      TextView etParentPhone,
      TextView tvParentPhoneError,
      TextView etFamilyCard,
      TextView tvFamilyCardError,
      TextView etIdcardNum,
      TextView tvIdcardNumError,
      TextView etAddress,
      TextView tvAddressError,
      TextView etRt,
      TextView tvRtError,
      TextView etRw,
      TextView tvRwError,
      TextView etCun,
      TextView tvCunError,
      TextView etCity,
      TextView tvCityError,
      TextView etArea,
      TextView tvAreaError,
      TextView etProvince,
      TextView tvProvinceError,
      Spinner spAge,
      ImageView ivFrontCard,
      ImageView ivReverseCard,
      TextView tvSubmit) {
    // _localFieldCount is passed on unchanged; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPenName = etPenName;
    this.tvPenNameError = tvPenNameError;
    this.etName = etName;
    this.tvNameError = tvNameError;
    this.etEmail = etEmail;
    this.tvEmailError = tvEmailError;
    this.etPhone = etPhone;
    this.tvPhoneError = tvPhoneError;
    this.etStudentNum = etStudentNum;
    this.tvStudentNumError = tvStudentNumError;
    this.etParentName = etParentName;
    this.tvParentNameError = tvParentNameError;
    this.etParentAbout = etParentAbout;
    this.tvParentAboutError = tvParentAboutError;
    this.etParentEmail = etParentEmail;
    this.tvParentEmailError = tvParentEmailError;
    this.etParentPhone = etParentPhone;
    this.tvParentPhoneError = tvParentPhoneError;
    this.etFamilyCard = etFamilyCard;
    this.tvFamilyCardError = tvFamilyCardError;
    this.etIdcardNum = etIdcardNum;
    this.tvIdcardNumError = tvIdcardNumError;
    this.etAddress = etAddress;
    this.tvAddressError = tvAddressError;
    this.etRt = etRt;
    this.tvRtError = tvRtError;
    this.etRw = etRw;
    this.tvRwError = tvRwError;
    this.etCun = etCun;
    this.tvCunError = tvCunError;
    this.etCity = etCity;
    this.tvCityError = tvCityError;
    this.etArea = etArea;
    this.tvAreaError = tvAreaError;
    this.etProvince = etProvince;
    this.tvProvinceError = tvProvinceError;
    this.spAge = spAge;
    this.ivFrontCard = ivFrontCard;
    this.ivReverseCard = ivReverseCard;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, returning a detached root; component may
    // be null.
    return ViewDataBinding.<ActivityIdentificationBinding>inflateInternal(inflater, R.layout.activity_identification, null, false, component);
  }
}
