/*
 * Declares the views of the reward koin screen: a refreshable RecyclerView under a title bar with
 * its text. It also provides static inflate methods that create the layout unattached and return
 * it as this typed binding. Subclass constructors fill the four final fields once, and there is no
 * bindable variable.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityRewardKoinBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final RegularTextView tvTitle;
    @NonNull
    public final SwipeRefreshLayout viewRefresh;
    @NonNull
    public final FrameLayout viewTitleBar;
    /**
     * _localFieldCount is handed to the base class unchanged. The subclass in this package passes
     * 0 because nothing in the layout is observed.
     */
    protected ActivityRewardKoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rcv, RegularTextView tvTitle, SwipeRefreshLayout viewRefresh,
        FrameLayout viewTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcv = rcv;
        this.tvTitle = tvTitle;
        this.viewRefresh = viewRefresh;
        this.viewTitleBar = viewTitleBar;
    }

    @NonNull
    public static ActivityRewardKoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRewardKoinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityRewardKoinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_koin,
            null, false, component);
    }
}
