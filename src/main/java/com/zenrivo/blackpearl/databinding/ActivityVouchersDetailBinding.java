/*
 * Declares typed fields for the vouchers-detail layout's title text, tab bar, title bar container
 * and pager, plus one bindable VouchersDetailActivity variable. The static inflate methods build
 * the concrete subclass through ViewDataBinding.inflateInternal, which fills these fields through
 * the protected constructor.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.myaccount.record.VouchersDetailActivity;
import com.lovenovel.read.R;

public abstract class ActivityVouchersDetailBinding extends ViewDataBinding {

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the concrete setActivity. getActivity returns it, or null before any call.
   */
  @Bindable
  protected VouchersDetailActivity mActivity;

  protected ActivityVouchersDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvTitle, TabLayout tabLayout, FrameLayout flTitleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.flTitleBar = flTitleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVouchersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVouchersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must attach getRoot(), for example with
    // setContentView.
    return ViewDataBinding.<ActivityVouchersDetailBinding>inflateInternal(inflater, R.layout.activity_vouchers_detail, null, false, component);
  }

  public abstract void setActivity(@Nullable VouchersDetailActivity activity);

  @Nullable
  public VouchersDetailActivity getActivity() {
    return mActivity;
  }
}
