/*
 * Data-binding base for the sign-in dialog layout. It holds the views the code works with, already
 * found and cast by the generated subclass, plus one bindable SignInDialog variable that the
 * subclass sets through setListener. inflate builds the layout through
 * ViewDataBinding.inflateInternal, so callers get a typed binding instead of a bare view tree.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView;
import com.zenrivo.blackpearl.ui.customview.signin.SignInDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

/**
 * Binding of R.layout.view_sign_in_dialog.
 */
public abstract class ViewSignInDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SignInDayCardView signInDayCard1;

  @NonNull
  public final SignInDayCardView signInDayCard2;

  @NonNull
  public final SignInDayCardView signInDayCard3;

  @NonNull
  public final SignInDayCardView signInDayCard4;

  @NonNull
  public final SignInDayCardView signInDayCard5;

  @NonNull
  public final SignInDayCardView signInDayCard6;

  @NonNull
  public final SignInDayCardView signInDayCard7;

  @NonNull
  public final RegularTextView tvSignInTip;

  @NonNull
  public final RegularTextView tvSignInCount;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * getListener returns this field, so it reads null until a value is assigned.
   */
  @Bindable
  protected SignInDialog mListener;

  /**
   * The views arrive already located, in this parameter order, which must match the order the
   * subclass passes them in. _localFieldCount goes to ViewDataBinding, which sizes its
   * observable-field tracking by it.
   */
  protected ViewSignInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SignInDayCardView signInDayCard1,
      SignInDayCardView signInDayCard2,
      SignInDayCardView signInDayCard3,
      SignInDayCardView signInDayCard4,
      SignInDayCardView signInDayCard5,
      SignInDayCardView signInDayCard6,
      SignInDayCardView signInDayCard7,
      RegularTextView tvSignInTip,
      RegularTextView tvSignInCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.signInDayCard1 = signInDayCard1;
    this.signInDayCard2 = signInDayCard2;
    this.signInDayCard3 = signInDayCard3;
    this.signInDayCard4 = signInDayCard4;
    this.signInDayCard5 = signInDayCard5;
    this.signInDayCard6 = signInDayCard6;
    this.signInDayCard7 = signInDayCard7;
    this.tvSignInTip = tvSignInTip;
    this.tvSignInCount = tvSignInCount;
    this.rootLayout = rootLayout;
  }

  public abstract void setListener(@Nullable SignInDialog listener);

  @Nullable
  public SignInDialog getListener() {
    return mListener;
  }

  @NonNull
  public static ViewSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent false, so the root comes back detached with no parent
    // layout params; the caller must add binding.getRoot() to a window or view itself.
    return ViewDataBinding.<ViewSignInDialogBinding>inflateInternal(inflater, R.layout.view_sign_in_dialog, null, false, component);
  }
}
