/*
 * Holds typed references to a pay mode row: its icon, its title text and its FrameLayout root. It
 * declares no bindable variable, so there is no model to set.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewPaymodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayModeIcon;

  @NonNull
  public final RegularTextView txtPayModeTitle;

  @NonNull
  public final FrameLayout payModeRoot;

  protected ViewPaymodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayModeIcon, RegularTextView txtPayModeTitle, FrameLayout payModeRoot) {
    // The views are stored exactly as the subclass passes them, and the local field count goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayModeIcon = ivPayModeIcon;
    this.txtPayModeTitle = txtPayModeTitle;
    this.payModeRoot = payModeRoot;
  }
}
