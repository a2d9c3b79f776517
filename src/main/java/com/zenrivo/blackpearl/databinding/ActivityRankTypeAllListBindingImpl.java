/*
 * Builds the activity_rank_type_all_list binding. mapBindings fills four slots: the root
 * LinearLayout at 0, then the title bar, tab layout and pager at 1 to 3 as set in the ID table.
 * The constructor passes those to the superclass in its own parameter order, tags the root and
 * calls invalidateAll. With no variables, executeBindings only resets the dirty value to zero.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityRankTypeAllListBindingImpl extends ActivityRankTypeAllListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_title_bar, 1);
    sViewsWithIds.put(R.id.title_tablayout, 2);
    // Slot numbers must match the casts in the constructor: view_title_bar at 1, title_tablayout
    // at 2 and viewPagers at 3.
    sViewsWithIds.put(R.id.viewPagers, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityRankTypeAllListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root slot plus the three IDs above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityRankTypeAllListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in parameter order rather than index order: bindings[2] is the TabLayout, bindings[3]
    // the ViewPager and bindings[1] the title bar.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping. setRootTag then stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with 0x1, which hasPendingBindings reports as
        // pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id without storing anything, because the binding has no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all that happens. No view is written here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
