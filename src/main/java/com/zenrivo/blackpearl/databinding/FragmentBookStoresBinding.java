/*
 * Declares typed references to the book store screen's header, two icons, tab strip and view
 * pager, plus one bindable fragment variable whose setter a subclass supplies. inflate builds the
 * view tree from fragment_book_stores and returns the binding, and the constructor stores each
 * view once in a final field. getFragment returns the last value passed to setFragment, or null
 * before that.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment;
import com.lovenovel.read.R;

public abstract class FragmentBookStoresBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete binding reads this field at click time to route taps on the header and the two
   * icons.
   */
  @Bindable
  protected BookStoresFragment mFragment;

  protected FragmentBookStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout header, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setFragment(@Nullable BookStoresFragment fragment);

  @Nullable
  public BookStoresFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBookStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToParent false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentBookStoresBinding>inflateInternal(inflater, R.layout.fragment_book_stores, null, false, component);
  }
}
