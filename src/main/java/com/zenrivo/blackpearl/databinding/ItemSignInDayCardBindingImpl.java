/*
 * Concrete binding for R.layout.item_sign_in_day_card: the constructor maps the tree by id into
 * six slots, passes slots 1 to 5 to the parent as typed views, tags the root and requests a first
 * pass. The only changing state is mDirtyFlags, guarded by this object's lock, which invalidateAll
 * sets and executeBindings clears.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.item_sign_in_day_card by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ItemSignInDayCardBindingImpl extends ItemSignInDayCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 follow the order of the parent constructor's view arguments; changing one
    // without the other puts views into the wrong fields or makes a cast fail.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mask_layout, 1);
    sViewsWithIds.put(R.id.day_index_text, 2);
    sViewsWithIds.put(R.id.star_count_text, 3);
    sViewsWithIds.put(R.id.star_image, 4);
    sViewsWithIds.put(R.id.corner_bg, 5);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ItemSignInDayCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is the root plus five ids; for example R.id.star_image lands in bindings[4] and
    // becomes starImage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSignInDayCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.ViewGroup) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled pass sees a fully built binding.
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
