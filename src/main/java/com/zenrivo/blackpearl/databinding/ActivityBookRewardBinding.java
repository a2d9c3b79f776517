/*
 * Declares the view holder for the book reward screen. It exposes four views found by id and a
 * bindable activity reference, and inflates the layout through the data binding runtime, which
 * returns the concrete implementation.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.bookdetail.BookRewardActivity;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityBookRewardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final RegularTextView titleText;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout titleBar;
    @Bindable
    protected BookRewardActivity activity;
    protected ActivityBookRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , RegularTextView titleText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.FrameLayout titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }


    @NonNull
    public static ActivityBookRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component and delegates to the two-argument
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBookRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach getRoot()
        // itself, for example via setContentView.
        return (ActivityBookRewardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_reward, null, false, component);
    }
}
