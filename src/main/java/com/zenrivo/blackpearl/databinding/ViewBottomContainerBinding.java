/*
 * Declares a binding for a bottom tab bar with three red-dot image views, reachable by field, and
 * one bindable BottomContainer. The container is held in a protected field and set through the
 * abstract setter that subclasses implement. The views arrive through the constructor in the order
 * redDotAuthor, redDotTask, redTask.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.BottomContainer;

public abstract class ViewBottomContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView redDotAuthor;

  @NonNull
  public final ImageView redDotTask;

  @NonNull
  public final ImageView redTask;

  @Bindable
  protected BottomContainer container;

  protected ViewBottomContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView redDotAuthor, ImageView redDotTask, ImageView redTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDotAuthor = redDotAuthor;
    this.redDotTask = redDotTask;
    this.redTask = redTask;
  }

  public abstract void setContainer(@Nullable BottomContainer container);
}
