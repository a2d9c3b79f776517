/*
 * Declares the views of the reward detail screen and the static inflate methods that build the
 * layout and return this typed binding. The views are a title bar with its title text, a tab strip
 * and a pager. A bindable slot holds the RewardActivity that owns them.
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
import com.zenrivo.blackpearl.ui.rewarddetail.RewardActivity;
import com.lovenovel.read.R;

public abstract class ActivityRewardDetailBinding extends ViewDataBinding {

    /**
     * Written through the subclass's setActivity and null until that is called.
     */
    @Bindable
    protected RewardActivity mActivity;
    @NonNull
    public final RegularTextView tvTitle;
    @NonNull
    public final TabLayout viewTablayout;
    @NonNull
    public final FrameLayout viewTitleBar;
    @NonNull
    public final ViewPager viewViewpager;
    protected ActivityRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RegularTextView tvTitle, TabLayout viewTablayout, FrameLayout viewTitleBar,
        ViewPager viewViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewTablayout = viewTablayout;
        this.viewTitleBar = viewTitleBar;
        this.viewViewpager = viewViewpager;
    }

    @NonNull
    public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityRewardDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_detail,
            null, false, component);
    }
}
