/*
 * Exposes a RelativeLayout as the root of this view binding through getRoot, which returns the
 * stored rootView field.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeasonLeftItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
