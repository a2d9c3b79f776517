/*
 * Declares the menu layout view and the top menu variable of a top-menu dialog binding. A subclass
 * supplies the setter that stores the variable and schedules a rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.TopMenuDialog;

public abstract class ViewTopMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * Null until the subclass setter runs; getTopMenu returns the last value set.
   */
  @Bindable
  protected TopMenuDialog mTopMenu;

  protected ViewTopMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMenu = layoutMenu;
  }

  public abstract void setTopMenu(@Nullable TopMenuDialog topMenu);

  @Nullable
  public TopMenuDialog getTopMenu() {
    return mTopMenu;
  }
}
