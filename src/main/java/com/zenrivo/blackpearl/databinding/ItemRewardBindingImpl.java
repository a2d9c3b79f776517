/*
 * Maps the reward row's root and four id'd views into a five-slot array and passes the views to
 * the parent in slot order. The reward variable arrives through setVariable with id 9 or through
 * setReward directly; either stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and a
 * binding pass clears both without writing to any view.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.item_reward by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ItemRewardBindingImpl extends ItemRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.reward_price_text, 2);
    // circleImg_portrait lands in slot 3, which the constructor casts to CircleImageView for the
    // portrait field.
    sViewsWithIds.put(R.id.circleImg_portrait, 3);
    sViewsWithIds.put(R.id.sort_text, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ItemRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
    // Example: setVariable(9, vo) stores vo through setReward and returns true; any other id, such
    // as 8, returns false and leaves mReward as it was.
    if (9 == variableId) {
      setReward((com.zenrivo.novel.server.api.vo.RewardUserVo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReward(@Nullable com.zenrivo.novel.server.api.vo.RewardUserVo reward) {
    this.mReward = reward;
    // Only the dirty bit is set here; requestRebind is not called, so the pass waits for the next
    // rebind request or an executePendingBindings call.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
