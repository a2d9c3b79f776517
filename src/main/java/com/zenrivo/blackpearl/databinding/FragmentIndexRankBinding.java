/*
 * Declares the rank index fragment binding: public fields for the content layout, view pager, back
 * text, tab layout, title bar and an included empty-view binding, plus a bindable
 * IndexRankFragment. The constructor only stores what a subclass passes in. inflate builds the
 * binding from R.layout.fragment_index_rank without attaching it to a parent.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexRankFragment;
import com.lovenovel.read.R;

public abstract class FragmentIndexRankBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager contentViewPager;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * A nested binding for the included empty layout, not a plain view.
     */
    @NonNull
    public final LayoutDiscoverEmptyBinding noneView;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Returned by getFragment and assigned by the concrete setFragment.
     */
    @Bindable
    protected IndexRankFragment mFragment;

    protected FragmentIndexRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, ViewPager contentViewPager, TextView backText
        , TabLayout tabLayout, LayoutDiscoverEmptyBinding noneView, RelativeLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentViewPager = contentViewPager;
        this.backText = backText;
        this.tabLayout = tabLayout;
        this.noneView = noneView;
        this.titleBar = titleBar;
    }

    public abstract void setFragment(@Nullable IndexRankFragment Fragment);

    @Nullable
    public IndexRankFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentIndexRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentIndexRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root is not attached anywhere.
        return (FragmentIndexRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_index_rank, null, false, component);
    }
}
