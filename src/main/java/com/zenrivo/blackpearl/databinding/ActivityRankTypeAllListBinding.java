/*
 * Gives typed access to a TabLayout, a ViewPager and a LinearLayout title bar in
 * activity_rank_type_all_list. It declares no bindable variables, so the class holds only view
 * references. The static inflate methods create instances, and ActivityRankTypeAllListBindingImpl
 * fills the fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lovenovel.read.R;

public abstract class ActivityRankTypeAllListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout titleTablayout;

  @NonNull
  public final ViewPager viewPagers;

  @NonNull
  public final LinearLayout viewTitleBar;

  /**
   * Parameters follow alphabetical order of the field names, which the subclass matches when
   * casting its array slots.
   */
  protected ActivityRankTypeAllListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout titleTablayout, ViewPager viewPagers,
      LinearLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTablayout = titleTablayout;
    this.viewPagers = viewPagers;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityRankTypeAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the registered default component, or null if none exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRankTypeAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToParent false, so the caller must attach
    // getRoot().
    return ((ActivityRankTypeAllListBinding)ViewDataBinding.<ActivityRankTypeAllListBinding>inflateInternal(inflater, R.layout.activity_rank_type_all_list, null, false, component));
  }
}
