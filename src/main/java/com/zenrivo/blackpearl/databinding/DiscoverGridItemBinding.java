/*
 * Wraps a LinearLayout as the root of a view binding, and getRoot returns that layout typed as
 * LinearLayout.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiscoverGridItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
