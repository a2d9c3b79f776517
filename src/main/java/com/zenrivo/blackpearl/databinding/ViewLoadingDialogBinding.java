/*
 * Satisfies ViewBinding with a RelativeLayout root returned from getRoot, and holds no references
 * to child views.
 */
package com.zenrivo.blackpearl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
