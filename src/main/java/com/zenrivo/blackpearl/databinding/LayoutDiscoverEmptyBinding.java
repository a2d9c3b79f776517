/*
 * Builds a ViewBinding for the discover screen's empty state from an inflated root. bind looks up
 * img_empty by id and throws if it is absent; otherwise it casts the root to LinearLayout. The
 * root then serves as both rootView and llNoneLayout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lovenovel.read.R;

/**
 * View binding for the empty state of the discover screen; the root also serves as llNoneLayout.
 */
public final class LayoutDiscoverEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llNoneLayout;

  private LayoutDiscoverEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout llNoneLayout) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.llNoneLayout = llNoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoverEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the exception below, and it leaves id
    // set to the resource id that was not found.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) rootView.findViewById(id);
      // The only lookup here is img_empty, so this is the one view whose absence makes bind fail.
      if (imgEmpty == null) {
        break missingId;
      }

      // llNoneLayout is the root itself, so both fields refer to one view.
      LinearLayout llNoneLayout = (LinearLayout) rootView;

      return new LayoutDiscoverEmptyBinding(llNoneLayout, imgEmpty, llNoneLayout);
    }
    // Turns the missing numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
