/*
 * Declares the rank list fragment binding. It has public fields for the root, list, refresh
 * layout, five tab texts, three dividers, and the empty and footer layouts, plus a bindable
 * IndexContentRankListFragment held in the field named fragment. The constructor stores the views
 * a subclass passes in. inflate builds the binding from R.layout.fragment_index_rank_list.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment;
import com.lovenovel.read.R;

public abstract class FragmentIndexRankListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final RegularTextView tabText1;
    @NonNull
    public final RegularTextView tabText2;
    @NonNull
    public final RegularTextView tabText3;
    @NonNull
    public final RegularTextView tabText4;
    @NonNull
    public final RegularTextView tabText5;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final View divider3;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Returned by getFragment. Assigning it is left to the subclass through the abstract
     * setFragment.
     */
    @Bindable
    protected IndexContentRankListFragment fragment;

    /**
     * Parameter order matters: the five RegularTextView parameters and the three View parameters
     * share types, so swapping two still compiles but stores the wrong view.
     */
    protected FragmentIndexRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, RecyclerView recyclerList, RegularTextView tabText1
        , RegularTextView tabText2, RegularTextView tabText3, RegularTextView tabText4
        , RegularTextView tabText5, View divider1, View divider2, SwipeRefreshLayout refreshLayout
        , LinearLayout emptyLayout, View divider3, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.tabText5 = tabText5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.divider3 = divider3;
        this.footerLayout = footerLayout;
    }

    public abstract void setFragment(@Nullable IndexContentRankListFragment Fragment);

    @Nullable
    public IndexContentRankListFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static FragmentIndexRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentIndexRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root comes back unattached, and the
        // caller adds it to a container.
        return (FragmentIndexRankListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_rank_list, null, false, component);
    }
}
