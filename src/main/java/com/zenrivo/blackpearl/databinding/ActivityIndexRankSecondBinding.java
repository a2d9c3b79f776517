/*
 * Gives typed access to the title text, pager and tab strip of activity_index_rank_second, set
 * once through the constructor, and static inflate methods that create the concrete binding for
 * that layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_index_rank_second.
 */
public abstract class ActivityIndexRankSecondBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPagers;

  @NonNull
  public final TabLayout titleTablayout;

  /**
   * _localFieldCount counts observable slots; ActivityIndexRankSecondBindingImpl passes 0, so
   * nothing is observed.
   */
  protected ActivityIndexRankSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      ViewPager viewPagers,
      TabLayout titleTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewPagers = viewPagers;
    this.titleTablayout = titleTablayout;
  }

  @NonNull
  public static ActivityIndexRankSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndexRankSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root in its
    // hierarchy.
    return ViewDataBinding.<ActivityIndexRankSecondBinding>inflateInternal(inflater, R.layout.activity_index_rank_second, null, false, component);
  }
}
