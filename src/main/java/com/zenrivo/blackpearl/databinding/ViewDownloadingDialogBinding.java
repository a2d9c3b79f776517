/*
 * Declares the binding for the downloading dialog layout, holding its cancel button, circular
 * progress bar, tip text and root container, plus a bindable DownloadingDialog model that
 * subclasses store through setModel.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.CircleProgressBar;
import com.zenrivo.blackpearl.ui.customview.DownloadingDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewDownloadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView cancelButton;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RegularTextView tipContent;

  @NonNull
  public final LinearLayout container;

  /**
   * Null until setModel runs; the implementation reads it at click time, so a cancel click before
   * then does nothing.
   */
  @Bindable
  protected DownloadingDialog model;

  protected ViewDownloadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView cancelButton, CircleProgressBar progressBar, RegularTextView tipContent,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.tipContent = tipContent;
    this.container = container;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable DownloadingDialog model);
}
