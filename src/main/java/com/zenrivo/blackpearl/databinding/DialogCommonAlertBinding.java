/*
 * Holds the two text views of R.layout.dialog_common_alert, titleView and contentView, and a
 * CommonAlertDialog variable. DialogCommonAlertBindingImpl stores that variable in setDialog and
 * calls it back on button clicks.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.CommonAlertDialog;

/**
 * Binding of R.layout.dialog_common_alert.
 */
public abstract class DialogCommonAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CommonAlertDialog mDialog;

  /**
   * The views arrive already found; contentView comes before titleView because they fill mapped
   * slots 1 and 2 in that order.
   */
  protected DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setDialog(@Nullable CommonAlertDialog dialog);

  @Nullable
  public CommonAlertDialog getDialog() {
    // Null until a dialog is set; while it is null, clicks on the buttons do nothing.
    return mDialog;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, null, false, component);
  }
}
