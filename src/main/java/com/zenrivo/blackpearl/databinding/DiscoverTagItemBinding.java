/*
 * Wraps a RelativeLayout as the root of a view binding, and getRoot returns that layout typed as
 * RelativeLayout.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DiscoverTagItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
