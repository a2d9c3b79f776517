/*
 * Declares the bookstore fragment binding: public view fields set once by the constructor, a
 * bindable fragment variable, and inflate helpers. setFragment is abstract and left to a concrete
 * subclass. inflate builds the binding from R.layout.fragment_bookstore and casts the result to
 * this type.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lovenovel.read.R;

public abstract class FragmentBookstoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    /**
     * A nested binding for the included empty layout rather than a plain view.
     */
    @NonNull
    public final LayoutDiscoverEmptyBinding noneView;
    @NonNull
    public final RecyclerView rcvRecommendBook;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Returned by getFragment and assigned by the subclass's setFragment.
     */
    @Bindable
    protected com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoreFragment mFragment;

    /**
     * Stores the views exactly as passed, after the base class receives the component, root and
     * local field count.
     */
    protected FragmentBookstoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLeft, ImageView imageRight, LayoutDiscoverEmptyBinding noneView
        , RecyclerView rcvRecommendBook, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.noneView = noneView;
        this.rcvRecommendBook = rcvRecommendBook;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setFragment(@Nullable com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoreFragment Fragment);

    @Nullable
    public com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoreFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBookstoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root is returned unattached, so the
        // caller must add it to a container.
        return (FragmentBookstoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookstore, null, false, component);
    }
}
