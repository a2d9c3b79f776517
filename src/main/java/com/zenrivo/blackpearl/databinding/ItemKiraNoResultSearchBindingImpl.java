/*
 * Binds a CommonRankVo to the no-result search row. Of the four views mapped by id, only tv_info
 * is handed to the parent as a public field; the cover, title and author views are private and
 * written only in executeBindings, from the rank's cover URL, name and author. setRank sets bit
 * 0x1 and invalidateAll bit 0x2, and a pass runs the writes whenever either is set.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.item_kira_no_result_search by its id; the root carries the layout tag. A binding pass
 * shows the rank's values in the views that display them.
 */
public class ItemKiraNoResultSearchBindingImpl extends ItemKiraNoResultSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_info, 1);
    sViewsWithIds.put(R.id.img_cover, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_author, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.ImageView imgCover;

  @NonNull
  private final android.widget.TextView tvTitle;

  @NonNull
  private final android.widget.TextView tvAuthor;

  public ItemKiraNoResultSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, tv_info at 1 and the three rank views at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemKiraNoResultSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.imgCover = (android.widget.ImageView) bindings[2];
    this.imgCover.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.tvTitle.setTag(null);
    this.tvAuthor = (android.widget.TextView) bindings[4];
    this.tvAuthor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public void setRank(@Nullable com.zenrivo.blackpearl.ui.model.CommonRankVo rank) {
    this.mRank = rank;
    synchronized(this) {
      // ORs rather than assigns, so a pending invalidate bit 0x2 survives; with both set, the mask
      // 0x3 still selects the single update block.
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
      mDirtyFlags = 0;
    }
    com.zenrivo.blackpearl.ui.model.CommonRankVo rank = mRank;
    java.lang.String rankCoverUrl = null;
    java.lang.String rankName = null;
    java.lang.String rankAuthor = null;
    // Example: after construction the flags are 0x2, so the first pass writes all three views even
    // if setRank was never called, passing null for each value.
    if ((dirtyFlags & 0x3L) != 0) {
      if (rank != null) {
        rankCoverUrl = rank.getCoverUrl();
        rankName = rank.getName();
        rankAuthor = rank.getAuthor();
      }
      // The URL, null or not, is handed to ImageBindingAdapter.loadCover, which decides how the
      // cover image is loaded.
      com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadCover(this.imgCover, rankCoverUrl);
      this.tvTitle.setText(rankName);
      this.tvAuthor.setText(rankAuthor);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
