/*
 * Declares the view holder for the category screen. It exposes two lists, a title, a refresh
 * container and a title bar found by id, and inflates the category layout through the data binding
 * runtime, which returns the concrete implementation.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityCategoryBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentList;
    @NonNull
    public final RegularTextView titleText;
    /**
     * Wraps the content list; the implementation fills it from view_refresh.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout titleBar;
    protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categoryList
        , androidx.recyclerview.widget.RecyclerView contentList
        , RegularTextView titleText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.FrameLayout titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryList = categoryList;
        this.contentList = contentList;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so layout params that depend on a parent are not
        // applied until the caller attaches the root.
        return (ActivityCategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_category, null, false, component);
    }
}
