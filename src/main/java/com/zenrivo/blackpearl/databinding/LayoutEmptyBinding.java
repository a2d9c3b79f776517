/*
 * Implements ViewBinding for a layout whose root is a RelativeLayout, which getRoot returns from
 * the rootView field.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
