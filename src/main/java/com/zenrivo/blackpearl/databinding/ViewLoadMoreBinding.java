/*
 * Satisfies ViewBinding by returning its FrameLayout root from getRoot; it holds no other views.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
