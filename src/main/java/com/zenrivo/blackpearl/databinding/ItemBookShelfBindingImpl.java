/*
 * Binds the bookshelf item layout by locating eleven id-bearing views plus the root and handing
 * the eleven to the base type. The layout has no variables, so executeBindings only clears the
 * pending bit and never writes to a view. The static map fixes the slot of each view that callers
 * then use directly.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ItemBookShelfBindingImpl extends ItemBookShelfBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each view id is mapped to its slot in the array that mapBindings fills. Slots 1 to 11 are
    // used here, and slot 0 is kept for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_frame, 1);
    sViewsWithIds.put(R.id.img_cover, 2);
    sViewsWithIds.put(R.id.custom_notification, 3);
    sViewsWithIds.put(R.id.read_progress, 4);
    // The update id fills slot 5, which the constructor hands to the base type as updateIcon.
    sViewsWithIds.put(R.id.update, 5);
    sViewsWithIds.put(R.id.tv_update, 6);
    sViewsWithIds.put(R.id.view_download, 7);
    sViewsWithIds.put(R.id.bg_select, 8);
    sViewsWithIds.put(R.id.view_select_icon, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tv_read_page, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public ItemBookShelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 12 is the root at 0 plus the eleven mapped views at 1 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
  }
  private ItemBookShelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's alphabetical order, so the slots are not read in
    // sequence. For example, bgSelect comes first but is read from slot 8, the slot the map gives
    // bg_select.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[4]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[9]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root is cleared here, since the other views were found by id rather than by tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the starting -1 with one bit, which stays pending until executeBindings zeroes
        // it.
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
      // No variables are declared here, so any id is ignored and true is returned.
      boolean variableSet = true;
        return variableSet;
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
}
