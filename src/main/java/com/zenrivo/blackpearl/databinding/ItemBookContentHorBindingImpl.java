/*
 * Binds a horizontal book row from a novel: the cover URL goes to an image loader, and the name,
 * author name and brief go to three text views. setNovel and invalidateAll mark dirty bits and
 * request a rebind. executeBindings takes and clears the bits under the lock and then rewrites all
 * four views from one snapshot of the novel. Bit 0x1 marks a new novel and 0x2 a full refresh, and
 * both lead to the same full update.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBookContentHorBindingImpl extends ItemBookContentHorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // pending rebind flags: 0x1 novel changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public ItemBookContentHorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers the root at 0, the cover at 1, the name at 2, the author at 3 and the
    // brief at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
  }
  private ItemBookContentHorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, not the slot order. For example, nameView
    // is the fourth argument but is read from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
        );
    // Every bound view has its lookup tag cleared once its slot has been read.
    this.coverImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.authorView.setTag(null);
    this.briefView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the starting -1 with only the full-refresh bit, which still counts as pending.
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
        // Only variable id 2 is accepted as the novel. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setNovel((com.zenrivo.blackpearl.ui.model.NovelVo) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setNovel(@Nullable com.zenrivo.blackpearl.ui.model.NovelVo Novel) {
    this.mNovel = Novel;
    synchronized(this) {
        // ORing keeps any full-refresh bit that is already pending. For example, 0x2 becomes 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Observers of property id 2 are told about the change right away, while the views update
    // later.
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
        // Reads and zeroes the flags together under the lock, so a change arriving mid-update sets
        // a fresh bit and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.model.NovelVo novel = mNovel;
        // All four values start as null. They are filled only when a novel is present.
        java.lang.String novelName = null;
        java.lang.String novelCoverUrl = null;
        java.lang.String novelAuthorName = null;
        java.lang.String novelBrief = null;

        // Either bit passes the 0x3 mask. For example, 0x1 & 0x3 is 1, 0x2 & 0x3 is 2, and the
        // starting -1 gives 3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null novel leaves every string null, so the cover loader and the three text
                // views all receive null.
                if (novel != null) {
                    // read novel.name
                    novelName = novel.getName();
                    // read novel.coverUrl
                    novelCoverUrl = novel.getCoverUrl();
                    // read novel.authorName
                    novelAuthorName = novel.getAuthorName();
                    // read novel.brief
                    novelBrief = novel.getBrief();
                }
        }
        // The same mask check as above, so either all four views are written or none.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadCover(this.coverImage, novelCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, novelAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.briefView, novelBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, novelName);
        }
    }
}
