/*
 * Binds a recommendation row: the item's h_url goes to the cover loader, and its title, author and
 * description go to the three text views. setRecList and invalidateAll set dirty bits and request
 * a rebind. executeBindings takes and clears the bits under the lock, reads mRecItem once and
 * writes all four views. Bit 0x1 marks a new item and 0x2 a full refresh, and either one triggers
 * the same update.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBookMoreBindingImpl extends ItemBookMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // pending rebind flags: 0x1 item changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public ItemBookMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 gives the root slot 0, the cover 1, the title 2, the author 3 and the
    // description 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
  }
  private ItemBookMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, so the slots are not read in sequence. For
    // example, titleView comes last but is read from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
        );
    // Clears each view's lookup tag once its slot has been read.
    this.coverImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.authorView.setTag(null);
    this.descriptionView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets from the starting -1 to the full-refresh bit, which hasPendingBindings still
        // reports as pending.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
        // Variable id 2 is the recommendation item. Any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setRecList((com.zenrivo.blackpearl.ui.model.RecListVo) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setRecList(@Nullable com.zenrivo.blackpearl.ui.model.RecListVo RecList) {
    // The value is stored in mRecItem, the field that executeBindings reads.
    this.mRecItem = RecList;
    synchronized(this) {
        // OR keeps a pending full refresh. For example, 0x2 becomes 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Observers of property id 2 hear about the change before the views are rebound.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags in one locked step means a later setRecList sets a new bit
        // and triggers its own rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.model.RecListVo recItem = mRecItem;
        // These stay null unless an item is present, and the nulls go to the adapters unchanged.
        java.lang.String recItemTitle = null;
        java.lang.String recItemAuthor = null;
        java.lang.String recItemH_url = null;
        java.lang.String recItemDescription = null;

        // The mask 0x3 accepts either bit. For example, 0x1, 0x2 and 0x3 all lead to reading the
        // item.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so the cover is loaded from null
                // and every text view is set from null.
                if (recItem != null) {
                    // read recItem.title
                    recItemTitle = recItem.getTitle();
                    // read recItem.author
                    recItemAuthor = recItem.getAuthor();
                    // read recItem.h_url
                    recItemH_url = recItem.getH_url();
                    // read recItem.description
                    recItemDescription = recItem.getDescription();
                }
        }
        // The same check again, so either all four views are written together or none are.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadCover(this.coverImage, recItemH_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, recItemAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, recItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recItemTitle);
        }
    }
}
