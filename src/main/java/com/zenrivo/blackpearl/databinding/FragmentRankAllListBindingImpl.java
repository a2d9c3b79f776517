/*
 * Maps the inflated tree into two slots: the FrameLayout root as rootLayout and the RecyclerView
 * listed in sViewsWithIds. It keeps a RankAllListFragment variable, set through setVariable or
 * setFragment. Dirty flags under the instance lock mark a new fragment (0x1) or a full rebind
 * (0x2).
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.fragment_rank_all_list by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class FragmentRankAllListBindingImpl extends FragmentRankAllListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public FragmentRankAllListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentRankAllListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to FrameLayout and slot 1 to RecyclerView; views of other types in those
    // slots would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root is already held as rootLayout, so its plain tag is cleared through that field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 13 is the only one accepted: the value is cast to RankAllListFragment and true is
    // returned, while every other id returns false.
    if (13 == variableId) {
      setFragment((com.zenrivo.blackpearl.ui.seasonlist.indexfragment.RankAllListFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable com.zenrivo.blackpearl.ui.seasonlist.indexfragment.RankAllListFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Marks bit 0x1 only; hasPendingBindings then reports true until the next binding pass
      // clears it.
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
