/*
 * Exposes a ConstraintLayout as the root for the ViewBinding contract, and getRoot returns
 * whatever rootView holds.
 */
package com.zenrivo.blackpearl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
