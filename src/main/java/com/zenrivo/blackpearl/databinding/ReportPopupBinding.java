/*
 * Exposes a LinearLayout as the root of this view binding through getRoot, which returns the
 * stored rootView field.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReportPopupBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
