/*
 * Exposes a LinearLayout as the root view of the read operation view binding through getRoot.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewReadOperationBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
