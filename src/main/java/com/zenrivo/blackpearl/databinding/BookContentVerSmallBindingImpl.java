/*
 * Changes arrive as flag bits: 0x1 from setNovel and 0x2 from invalidateAll, each followed by
 * requestRebind. In executeBindings the word is taken and zeroed under the instance lock, and when
 * either bit was set the current novel's cover URL, name and author go to the cover image and the
 * two texts.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.item_book_content_ver_small by its id; the root carries the layout tag. A binding pass
 * shows the novel's values in the views that display them.
 */
public class BookContentVerSmallBindingImpl extends BookContentVerSmallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The three bound views live in slots 1 to 3 and in private fields of this class.
    sViewsWithIds.put(R.id.img_cover, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_author, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.ImageView imgCover;

  @NonNull
  private final android.widget.TextView tvTitle;

  @NonNull
  private final android.widget.TextView tvAuthor;

  public BookContentVerSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BookContentVerSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.imgCover = (android.widget.ImageView) bindings[1];
    this.imgCover.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[2];
    this.tvTitle.setTag(null);
    this.tvAuthor = (android.widget.TextView) bindings[3];
    this.tvAuthor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A fresh binding therefore has 0x2 pending in place of the all-bits-set start value.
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
    // Every id is refused; setNovel is the only way in for the novel.
    return false;
  }

  @Override
  public void setNovel(@Nullable com.zenrivo.blackpearl.ui.model.NovelVo novel) {
    this.mNovel = novel;
    synchronized(this) {
      // OR keeps any bit already pending: 0x2 with a new novel becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // A setNovel that lands after this reset keeps its bit set, so hasPendingBindings reports it
      // rather than losing it.
      mDirtyFlags = 0;
    }
    com.zenrivo.blackpearl.ui.model.NovelVo novel = mNovel;
    java.lang.String novelCoverUrl = null;
    java.lang.String novelName = null;
    java.lang.String novelAuthorName = null;
    // For flags 0x1, 0x1 & 0x3 = 0x1 is nonzero and the views update; only an empty word skips
    // them.
    if ((dirtyFlags & 0x3L) != 0) {
      // Without a novel the three values stay null, and the texts show empty because TextView
      // treats null text as empty.
      if (novel != null) {
        novelCoverUrl = novel.getCoverUrl();
        novelName = novel.getName();
        novelAuthorName = novel.getAuthorName();
      }
      com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadCover(this.imgCover, novelCoverUrl);
      this.tvTitle.setText(novelName);
      this.tvAuthor.setText(novelAuthorName);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
