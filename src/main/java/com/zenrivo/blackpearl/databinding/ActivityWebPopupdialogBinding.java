/*
 * Declares typed fields for a web popup layout's close button, background image, container and
 * NMWebView. It also holds two bindable variables, a PopupDialog and a PopupDialogViewModel. The
 * static inflate methods create the concrete binding through ViewDataBinding.inflateInternal, and
 * that subclass must implement the abstract setters. The getters return whatever was last stored,
 * which is null until a setter runs.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.popupdialog.PopupDialog;
import com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel;
import com.zenrivo.blackpearl.ui.webview.NMWebView;
import com.lovenovel.read.R;

public abstract class ActivityWebPopupdialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NMWebView webview;

  @Bindable
  protected PopupDialog popupDialog;

  @Bindable
  protected PopupDialogViewModel viewModel;

  protected ActivityWebPopupdialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivBackground, LinearLayout llContainer,
      NMWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivBackground = ivBackground;
    this.llContainer = llContainer;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebPopupdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebPopupdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root is returned detached and the
    // caller must place it.
    return ViewDataBinding.<ActivityWebPopupdialogBinding>inflateInternal(inflater, R.layout.activity_web_popupdialog, null, false, component);
  }

  public abstract void setPopupDialog(@Nullable PopupDialog popupDialog);

  @Nullable
  public PopupDialog getPopupDialog() {
    return popupDialog;
  }

  /**
   * Abstract, so any rebinding or property notification triggered by a new view model depends
   * entirely on the concrete subclass.
   */
  public abstract void setViewModel(@Nullable PopupDialogViewModel viewModel);

  @Nullable
  public PopupDialogViewModel getViewModel() {
    return viewModel;
  }
}
