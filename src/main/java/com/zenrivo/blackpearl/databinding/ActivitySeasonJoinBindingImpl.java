/*
 * Concrete binding for activity_season_join. The public constructor walks the inflated view tree
 * once and collects the root and twelve id'd views into an array, and the private constructor
 * casts each slot into the superclass fields. One dirty bit, 0x1, marks a pending pass:
 * invalidateAll sets it and asks the base class for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. There are no variables and no watched fields, so setVariable and
 * onFieldChange return false for every input.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_season_join by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivitySeasonJoinBindingImpl extends ActivitySeasonJoinBinding {

  /**
   * There are no included layouts, so mapBindings gets no include table and maps only views of
   * this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // fill slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_ntw, 1);
    sViewsWithIds.put(R.id.tv_ntw, 2);
    sViewsWithIds.put(R.id.rl_man, 3);
    sViewsWithIds.put(R.id.tv_man, 4);
    sViewsWithIds.put(R.id.rl_innovation, 5);
    sViewsWithIds.put(R.id.tv_innovation, 6);
    sViewsWithIds.put(R.id.iv_man, 7);
    sViewsWithIds.put(R.id.iv_innovation, 8);
    sViewsWithIds.put(R.id.tv_confirm, 9);
    sViewsWithIds.put(R.id.ll_ntw, 10);
    sViewsWithIds.put(R.id.ll_man, 11);
    sViewsWithIds.put(R.id.ll_innovation, 12);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivitySeasonJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 13 slots, the root plus the twelve mapped ids; a smaller count would leave no
    // room for the highest slot, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivitySeasonJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If a view with one of these ids is not of the cast type, construction fails with
    // ClassCastException. The local field count is 0 because no observable object is watched.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting value of mDirtyFlags with 0x1 and schedules the first pass.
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
      // Returns true from construction until the first executeBindings clears the bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
