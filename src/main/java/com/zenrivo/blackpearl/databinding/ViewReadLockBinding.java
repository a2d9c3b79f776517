/*
 * Exposes a FrameLayout as the root view of the read lock view binding through getRoot.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewReadLockBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
