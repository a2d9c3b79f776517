/*
 * Exposes the tabLayout and viewViewpager views of the activity_star_detail layout as public final
 * fields and builds the binding from a LayoutInflater. The one-argument inflate supplies the
 * default binding component, and the deprecated overload inflates the layout through
 * ViewDataBinding.inflateInternal with no parent.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_star_detail.
 */
public abstract class ActivityStarDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewViewpager;

  protected ActivityStarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewViewpager = viewViewpager;
  }

  @NonNull
  public static ActivityStarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToParent false, the caller attaches the root.
    return ViewDataBinding.<ActivityStarDetailBinding>inflateInternal(inflater, R.layout.activity_star_detail, null, false, component);
  }
}
