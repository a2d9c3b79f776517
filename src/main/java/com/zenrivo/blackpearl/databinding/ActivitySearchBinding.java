/*
 * Declares the typed view handles for the search screen and the way to inflate it. The views are
 * an input field with back, search, delete and cancel controls, a history layout and list, a flow
 * layout of tags, a divider, a root container, and RecyclerViews for hot, result and recommended
 * entries. The constructor stores each view once in a final field. The owning SearchActivity is
 * kept in the bindable mActivity, which a subclass writes through setActivity and getActivity
 * reads back.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.search.SearchActivity;
import com.lovenovel.read.R;
import com.xugter.xflowlayout.XFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RecyclerView hotList;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final MediumTextView cancelButton;
    @NonNull
    public final XFlowLayout tagsLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout rootContainer;
    @Bindable
    protected SearchActivity mActivity;

    /**
     * Thirteen views arrive by position after _localFieldCount. Several share a type, with four
     * RecyclerViews and three ImageViews, so a caller that swaps two of them compiles and runs
     * with the wrong views in the fields.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editText, ImageView backButton, ImageView searchButton,
        LinearLayout historyLayout, RecyclerView historyList,
        RecyclerView hotList, RecyclerView resultList, RecyclerView recommendList,
        ImageView deleteButton, MediumTextView cancelButton, XFlowLayout tagsLayout, View divider,
        FrameLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.hotList = hotList;
        this.resultList = resultList;
        this.recommendList = recommendList;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.tagsLayout = tagsLayout;
        this.divider = divider;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false,
            component);
    }
    /**
     * Abstract here, so the concrete subclass is responsible for writing mActivity, which
     * getActivity returns.
     */
    public abstract void setActivity(@Nullable SearchActivity activity);

    @Nullable
    public SearchActivity getActivity() {
        return mActivity;
    }
}
