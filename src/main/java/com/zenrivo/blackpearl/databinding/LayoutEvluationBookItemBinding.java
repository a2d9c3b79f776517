/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, which getRoot returns from the
 * rootView field.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEvluationBookItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
