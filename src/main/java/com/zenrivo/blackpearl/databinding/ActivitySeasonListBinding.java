/*
 * Exposes the titleRecycler and mFrame views of the activity_season_list layout as public final
 * fields and builds the binding through two static inflate methods. The one-argument form forwards
 * the default binding component to the deprecated form, which inflates the layout through
 * ViewDataBinding.inflateInternal without a parent.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_season_list.
 */
public abstract class ActivitySeasonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView titleRecycler;

  @NonNull
  public final FrameLayout mFrame;

  protected ActivitySeasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView titleRecycler,
      FrameLayout mFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleRecycler = titleRecycler;
    this.mFrame = mFrame;
  }

  @NonNull
  public static ActivitySeasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to any parent, so the caller must add it to the window or to a
    // container.
    return ViewDataBinding.<ActivitySeasonListBinding>inflateInternal(inflater, R.layout.activity_season_list, null, false, component);
  }
}
