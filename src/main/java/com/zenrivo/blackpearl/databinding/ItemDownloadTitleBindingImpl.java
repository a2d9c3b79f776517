/*
 * Builds the download title binding by mapping the inflated views into an array and handing slots
 * 1 to 5 to the abstract parent, which stores them as its public fields. The layout declares no
 * variables, so setVariable and onFieldChange refuse everything, and the single dirty bit only
 * records whether a pass is still pending.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.item_download_title by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ItemDownloadTitleBindingImpl extends ItemDownloadTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root, so slots 1 to 5 match
    // the order of the parent constructor's view arguments.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.img_red_dot, 2);
    sViewsWithIds.put(R.id.tv_downloaded, 3);
    sViewsWithIds.put(R.id.img_select_icon, 4);
    sViewsWithIds.put(R.id.img_status, 5);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ItemDownloadTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 sizes the array: one root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemDownloadTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[4]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[5]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag used; setting it makes hasPendingBindings true until
      // executeBindings sets the flags back to 0.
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
