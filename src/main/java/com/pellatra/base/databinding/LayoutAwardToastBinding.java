/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot narrows the interface's return type
 * and returns the stored rootView field.
 */
package com.pellatra.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAwardToastBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
