/*
 * Declares a binding whose only state is a bindable DeleteDialog, stored in a protected field and
 * set through the abstract setter that subclasses implement.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.DeleteDialog;

public abstract class ViewDeleteDialogBinding extends ViewDataBinding {
  @Bindable
  protected DeleteDialog dialog;

  protected ViewDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable DeleteDialog dialog);
}
