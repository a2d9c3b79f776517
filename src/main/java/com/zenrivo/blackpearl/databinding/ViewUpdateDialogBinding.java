/*
 * Declares the version name and version content text views and the update action variable of an
 * update dialog binding. A subclass implements the setter that stores the action and schedules a
 * rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.UpdateDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvVersionContent;

  @NonNull
  public final RegularTextView tvVersionName;

  /**
   * Holds the last action set, or null; getUpdateAction returns it as is.
   */
  @Bindable
  protected UpdateDialog mUpdateAction;

  protected ViewUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvVersionContent, RegularTextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersionContent = tvVersionContent;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setUpdateAction(@Nullable UpdateDialog updateAction);

  @Nullable
  public UpdateDialog getUpdateAction() {
    return mUpdateAction;
  }
}
