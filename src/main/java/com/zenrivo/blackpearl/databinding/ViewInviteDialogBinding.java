/*
 * Declares the invite dialog binding, with background and confirm images and a bindable
 * InviteDialog model that subclasses set and getModel returns. The close image and the root stay
 * private to the implementation.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.dialog.InviteDialog;

public abstract class ViewInviteDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView confirmImage;

  /**
   * Read at click time, so while it is null both clicks do nothing.
   */
  @Bindable
  protected InviteDialog model;

  protected ViewInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView confirmImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.confirmImage = confirmImage;
  }

  public abstract void setModel(@Nullable InviteDialog model);

  @Nullable
  public InviteDialog getModel() {
    return model;
  }
}
