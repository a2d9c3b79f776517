/*
 * Declares the two views of the full rank-list layout and the RankAllListFragment variable bound
 * to it. A subclass supplies the views through the constructor and implements setFragment. inflate
 * and inflateWithComponent create the binding from fragment_rank_all_list, by default with
 * DataBindingUtil's default component.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRankAllListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  // variables
  @Bindable
  protected com.zenrivo.blackpearl.ui.seasonlist.indexfragment.RankAllListFragment mFragment;

  protected FragmentRankAllListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout rootLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setFragment(@Nullable com.zenrivo.blackpearl.ui.seasonlist.indexfragment.RankAllListFragment Fragment);
    @NonNull
    public static FragmentRankAllListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRankAllListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and not attached, so the caller adds the returned
        // root itself. The cast fails unless the layout is bound to a subclass of this type.
        return (FragmentRankAllListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.lovenovel.read.R.layout.fragment_rank_all_list, null, false, bindingComponent);
    }
}
