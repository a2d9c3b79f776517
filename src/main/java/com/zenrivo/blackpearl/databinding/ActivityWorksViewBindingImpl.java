/*
 * The public constructor lets mapBindings fill seven slots, and the private one hands slots 1 to 6
 * to the superclass, clears the root tag, registers the binding and calls invalidateAll, which
 * requests the first pass. Since no view uses an expression, the flag word is the only changing
 * state; invalidateAll sets it and executeBindings clears it, always under the instance lock.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_works_view by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivityWorksViewBindingImpl extends ActivityWorksViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot order here must match the cast order in the private constructor: 1 retry view, 2 save
    // image, 3 submit, 4 content, 5 title, 6 text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_failed_and_retry, 1);
    sViewsWithIds.put(R.id.iv_save, 2);
    sViewsWithIds.put(R.id.v_submit, 3);
    sViewsWithIds.put(R.id.nsv_content, 4);
    sViewsWithIds.put(R.id.tv_chapter_title, 5);
    sViewsWithIds.put(R.id.tv_chapter_content, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityWorksViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is one root slot plus six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityWorksViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, dropping the all-bits-set start value to the single bit in
      // use.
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
    // No variables, so false for every id.
    return false;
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
