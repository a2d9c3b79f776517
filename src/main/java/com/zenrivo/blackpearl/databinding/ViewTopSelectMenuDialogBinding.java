/*
 * Holds the content layout view of a top-select menu dialog; the layout has no variables, so no
 * setter is declared, and the field is set once in the constructor.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTopSelectMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  protected ViewTopSelectMenuDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
