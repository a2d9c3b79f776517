/*
 * Concrete binding for activity_top_up. mapBindings walks the view tree once and fills an
 * eleven-slot array: slot 0 holds the root and slots 1 to 10 hold the mapped ids. The private
 * constructor casts slots 1 to 10 into the superclass fields. A single dirty bit, 0x1, marks a
 * pending pass: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_top_up by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivityTopUpBindingImpl extends ActivityTopUpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its array slot, from tax_layout in slot 1 to tax_text in slot 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tax_layout, 1);
    sViewsWithIds.put(R.id.tax_image, 2);
    sViewsWithIds.put(R.id.price_recycler, 3);
    sViewsWithIds.put(R.id.pay_recycler, 4);
    sViewsWithIds.put(R.id.top_up_text, 5);
    sViewsWithIds.put(R.id.retry_text, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.top_up_layout, 8);
    sViewsWithIds.put(R.id.failed_layout, 9);
    sViewsWithIds.put(R.id.tax_text, 10);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is 11, the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the mapped view's class, or construction throws ClassCastException. For
    // example, slot 7 must hold a SwipeRefreshLayout.
    super(bindingComponent, root, 0
        , (android.view.ViewGroup) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (android.view.ViewGroup) bindings[8]
        , (android.view.ViewGroup) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The all-ones starting flags become 0x1, and the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist, so every id is refused.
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
