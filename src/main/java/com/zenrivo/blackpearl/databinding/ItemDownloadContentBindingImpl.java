/*
 * Resolves the download content row's eight id'd views from one array and passes them, cast to
 * their types, to the superclass. The layout has no variables, so only bit 0x1 marks a full
 * rebind, and executeBindings simply zeroes it. hasPendingBindings reports true from construction
 * until that first pass runs.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.item_download_content by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ItemDownloadContentBindingImpl extends ItemDownloadContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's slot must equal the argument position in the private constructor; for example,
    // R.id.select_icon goes to slot 8, cast to StateImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_cover, 1);
    sViewsWithIds.put(R.id.img_check, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_author, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.tv_status, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.select_icon, 8);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ItemDownloadContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root in slot 0 plus the eight mapped ids; a slot above 8 would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemDownloadContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observed fields, so onFieldChange returns false. Slots 3
    // to 6 are all cast to RegularTextView, so swapping any two ids in the map would compile but
    // bind the wrong text view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[8]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's layout tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit this binding uses.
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
    // Returns false for every id, as the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only resets the flags, because no view takes a value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
