/*
 * Declares a binding with one bindable chooser and no view fields. The chooser lives in a
 * protected field that subclasses write through the abstract setter and that callers read back
 * through getChooser.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.AvatarChooseDialog;

public abstract class ViewAvatarChooseDialogBinding extends ViewDataBinding {
  @Bindable
  protected AvatarChooseDialog chooser;

  protected ViewAvatarChooseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChooser(@Nullable AvatarChooseDialog chooser);

  @Nullable
  public AvatarChooseDialog getChooser() {
    return chooser;
  }
}
