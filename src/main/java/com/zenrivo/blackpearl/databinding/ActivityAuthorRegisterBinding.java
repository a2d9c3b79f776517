/*
 * Abstract binding type for R.layout.activity_author_register. It holds the two agreement check
 * boxes, the register text, the two input views and their two error texts as final fields, plus a
 * bindable activity variable. A subclass passes the views to the constructor and implements
 * setActivity, and the inflate methods go through ViewDataBinding.inflateInternal.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.author.AuthorRegisterActivity;

/**
 * Binding of R.layout.activity_author_register.
 */
public abstract class ActivityAuthorRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton cbCreateAgreement;

  @NonNull
  public final CompoundButton cbRegisterAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView etArtName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhone;

  @Bindable
  protected AuthorRegisterActivity mActivity;

  protected ActivityAuthorRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundButton cbCreateAgreement,
      CompoundButton cbRegisterAgreement,
      TextView tvRegister,
      TextView etArtName,
      TextView etPhone,
      TextView tvErrorName,
      TextView tvErrorPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once here and never replaced, which keeps the NonNull fields set for the
    // binding's life.
    this.cbCreateAgreement = cbCreateAgreement;
    this.cbRegisterAgreement = cbRegisterAgreement;
    this.tvRegister = tvRegister;
    this.etArtName = etArtName;
    this.etPhone = etPhone;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
  }

  public abstract void setActivity(@Nullable AuthorRegisterActivity activity);

  @Nullable
  public AuthorRegisterActivity getActivity() {
    // Returns null until setActivity has been given an activity.
    return mActivity;
  }

  @NonNull
  public static ActivityAuthorRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root to a window or parent itself.
    return ViewDataBinding.<ActivityAuthorRegisterBinding>inflateInternal(inflater, R.layout.activity_author_register, null, false, component);
  }
}
