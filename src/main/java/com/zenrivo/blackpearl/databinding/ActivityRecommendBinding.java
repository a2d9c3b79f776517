/*
 * Declares the view handles for the recommend screen layout and the static factory that inflates
 * it. The subclass constructor fills each public final field once with a view found in the
 * inflated tree. Callers then reach the limited-time row, its text, the refreshable list and the
 * title bar without lookups by id.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityRecommendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLimitTime;
    @NonNull
    public final RecyclerView rcvContent;
    @NonNull
    public final RegularTextView tvLimitTime;
    @NonNull
    public final RegularTextView tvTitle;
    @NonNull
    public final SwipeRefreshLayout viewRefresh;
    @NonNull
    public final FrameLayout viewTitleBar;
    /**
     * Arguments are matched by position. Two views of the same type, tvLimitTime and tvTitle,
     * could be swapped by a caller without any compile or runtime error.
     */
    protected ActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llLimitTime, RecyclerView rcvContent, RegularTextView tvLimitTime,
        RegularTextView tvTitle, SwipeRefreshLayout viewRefresh, FrameLayout viewTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLimitTime = llLimitTime;
        this.rcvContent = rcvContent;
        this.tvLimitTime = tvLimitTime;
        this.tvTitle = tvTitle;
        this.viewRefresh = viewRefresh;
        this.viewTitleBar = viewTitleBar;
    }

    @NonNull
    public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent with attachToParent false returns a tree that is not attached
        // anywhere, so the caller adds the root to the screen itself.
        return (ActivityRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend, null,
            false, component);
    }
}
