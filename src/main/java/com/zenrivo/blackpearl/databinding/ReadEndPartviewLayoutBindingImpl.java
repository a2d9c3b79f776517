/*
 * Builds the read-end binding by mapping the layout's views into a nine-slot array and handing
 * slots 1 to 8 to the base constructor. Construction ends with invalidateAll, so the first binding
 * pass is queued before any caller code runs. The dirty flags, read and written under the instance
 * lock, are the only state a pass touches.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.read_end_partview_layout by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ReadEndPartviewLayoutBindingImpl extends ReadEndPartviewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot that mapBindings fills. The number must match the cast at the same
    // index in the constructor: R.id.tv_gift goes to slot 3, which is cast to TextView and becomes
    // tvGift.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reader_reward_toplist, 1);
    sViewsWithIds.put(R.id.tv_continue_read, 2);
    sViewsWithIds.put(R.id.tv_gift, 3);
    sViewsWithIds.put(R.id.tv_rewards_toplist, 4);
    sViewsWithIds.put(R.id.v_reward, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.view_cover, 7);
    sViewsWithIds.put(R.id.view_background_content, 8);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ReadEndPartviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 for the root plus slots 1 to 8 from sViewsWithIds. A smaller count would
    // leave no room for slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ReadEndPartviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 registers no observable fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Runs after the base fields are set. The root then maps back to this binding when the library
    // looks it up.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because there is no variable to track separately.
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
    // No layout variables exist, so any id returns false and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing else runs in a pass; clearing the flags ends any pending state.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
