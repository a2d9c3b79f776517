/*
 * Exposes the TabLayout and ViewPager of R.layout.billboard along with static inflate methods; the
 * one-argument form supplies the default component, and the deprecated form calls inflateInternal.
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
 * Binding of R.layout.billboard.
 */
public abstract class BillboardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Receives the two views in slot order, tabLayout from slot 1 and vpContent from slot 2; both
   * fields are final and set only here.
   */
  protected BillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @NonNull
  public static BillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root.
    return ViewDataBinding.<BillboardBinding>inflateInternal(inflater, R.layout.billboard, null, false, component);
  }
}
