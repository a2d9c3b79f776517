/*
 * Exposes the seven views of the activity_ad_test layout as final, non-null fields and inflates
 * that layout through the data binding library. ActivityAdTestBindingImpl fills these fields from
 * the inflated hierarchy.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public abstract class ActivityAdTestBinding extends ViewDataBinding {

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button retryPopButton;

  @NonNull
  public final Button showPopVideoButton;

  @NonNull
  public final Button showVideoButton;

  @NonNull
  public final TextView timer;

  /**
   * The views arrive in alphabetical field order, not layout order. Callers must keep this exact
   * position for each one, because the types alone cannot tell the four Buttons or the three
   * TextViews apart.
   */
  protected ActivityAdTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinCountText, TextView gameTitle, Button retryButton, Button retryPopButton,
      Button showPopVideoButton, Button showVideoButton, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinCountText = coinCountText;
    this.gameTitle = gameTitle;
    this.retryButton = retryButton;
    this.retryPopButton = retryPopButton;
    this.showPopVideoButton = showPopVideoButton;
    this.showVideoButton = showVideoButton;
    this.timer = timer;
  }

  @NonNull
  public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using DataBindingUtil's global default component, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToParent false, so the returned root is detached and the
    // caller must place it in a window or container.
    return (ActivityAdTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_test, null, false, bindingComponent);
  }
}
