/*
 * Builds the chapter sort binding. mapBindings collects the root plus the list, refresh container
 * and state bar into one array. The private constructor casts them into the superclass fields,
 * relinks the root and calls invalidateAll. With no variables or observed fields, a pass only has
 * to reset the single dirty bit 0x1.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_works_chapter_sort by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivityWorksChapterSortBindingImpl extends ActivityWorksChapterSortBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This slot order, 1 to 3, must match the cast order in the private constructor; slot 0 is the
    // root, which makes the length 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv_content, 1);
    sViewsWithIds.put(R.id.srl_flush, 2);
    sViewsWithIds.put(R.id.state_bar_view, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityWorksChapterSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWorksChapterSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange returns false. A type mismatch
    // in the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.zenrivo.blackpearl.ui.customview.FlushLayout) bindings[2]
        , (com.zenrivo.blackpearl.ui.customview.StateBarView) bindings[3]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // This removes the root's plain tag that mapBindings used to find it; setRootTag then links
    // the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones field initializer, so hasPendingBindings stays true only until the
      // first pass.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting under the lock pairs with the locked read in hasPendingBindings, so both see the
    // same value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
