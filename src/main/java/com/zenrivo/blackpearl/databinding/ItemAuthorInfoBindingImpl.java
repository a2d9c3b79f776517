/*
 * Binds an author row by pushing the author's portrait into a circular avatar and the author's
 * name into a text view. setAuthor or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads the current author once
 * and updates both views. Bit 0x1 marks a new author and bit 0x2 a full refresh, and either one
 * causes both views to be rewritten.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAuthorInfoBindingImpl extends ItemAuthorInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.zenrivo.blackpearl.ui.customview.CircleImageView avatar;
  // pending rebind flags: 0x1 author changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public ItemAuthorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 3 makes room for the root at 0, the avatar at 1 and the name view at 2. No id
    // map is passed, so every view is found by its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
  }
  private ItemAuthorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatar = (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[1];
    this.avatar.setTag(null);
    // Each bound view has its lookup tag cleared once its slot has been read.
    this.authorNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the starting -1 with the full-refresh bit alone. Any later setAuthor bit is
        // ORed on top of it.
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
        // Only variable id 1 is the author. Any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setAuthor((com.zenrivo.blackpearl.ui.model.AuthorNovelVo) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setAuthor(@Nullable com.zenrivo.blackpearl.ui.model.AuthorNovelVo Author) {
    this.mAuthor = Author;
    synchronized(this) {
        // Uses OR so that a full refresh requested earlier is kept. For example, 0x2 | 0x1 gives
        // 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Tells property observers that id 1 changed before the views are actually refreshed.
    notifyPropertyChanged(1);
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
        // Takes and clears the flags in one locked step. A setAuthor call that arrives during the
        // update then sets a fresh bit and gets its own rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.model.AuthorNovelVo author = mAuthor;
        // These stay null unless an author is present, and the nulls are passed on to the adapters
        // as they are.
        java.lang.String authorPortrait = null;
        java.lang.String authorAuthorName = null;

        // The mask 0x3 covers both bits. A value of 0x1 after setAuthor, 0x2 after invalidateAll
        // or 0x3 when both happened all pass, while 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null author both strings remain null, so the avatar and the name are both
                // bound from null.
                if (author != null) {
                    // read author.portrait
                    authorPortrait = author.getPortrait();
                    // read author.authorName
                    authorAuthorName = author.getAuthorName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask check as above guards both writes, so they run together or not at all.
            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadAvatar(this.avatar, authorPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameView, authorAuthorName);
        }
    }
}
