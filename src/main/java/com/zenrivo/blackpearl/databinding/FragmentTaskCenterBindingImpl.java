/*
 * Connects the task center layout's views to a TaskCenterFragment. The constructor receives the
 * root and 10 id'd views from one array and creates a listener tagged with source 1. The pass
 * started by invalidateAll attaches that listener to layoutAdReward. A click comes back through
 * _internalCallbackOnClick, which calls loadRewardAd on the fragment set last. mDirtyFlags, locked
 * on this, uses bit 0x1 for a new fragment and bit 0x2 for a full rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.fragment_task_center by its id; the root carries the layout tag. No view takes
 * a bound expression; clicks on some views call the fragment.
 */
public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 10 here must match the cast order in the private constructor; for example,
    // R.id.layout_ad_reward goes to slot 9 and becomes layoutAdReward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_sign_in_tip, 1);
    sViewsWithIds.put(R.id.view_refresh, 2);
    sViewsWithIds.put(R.id.layout_task, 3);
    sViewsWithIds.put(R.id.rcv_sign_in, 4);
    sViewsWithIds.put(R.id.layout_sign_in_root, 5);
    sViewsWithIds.put(R.id.rcv_content, 6);
    sViewsWithIds.put(R.id.ad_task_title, 7);
    sViewsWithIds.put(R.id.tv_task_name, 8);
    sViewsWithIds.put(R.id.layout_ad_reward, 9);
    sViewsWithIds.put(R.id.tv_read_time, 10);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  public FragmentTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 covers slot 0 for the root plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observed fields, so onFieldChange returns false for every
    // change.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.view.ViewGroup) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.ViewGroup) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.ViewGroup) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's layout tag; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must be created before invalidateAll, since the requested pass attaches mCallback1 to
    // layoutAdReward.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 makes executeBindings attach the listener.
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
    // Returns false for every id; the fragment is accepted only through setFragment.
    return false;
  }

  @Override
  public void setFragment(@Nullable com.zenrivo.blackpearl.ui.taskcenter.TaskCenterFragment fragment) {
    this.mFragment = fragment;
    // Sets bit 0x1 without requesting a rebind. The listener reads mFragment when clicked, so none
    // is needed.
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
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a flag raised during the pass waits for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the fragment when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.layoutAdReward.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // A single read of mFragment keeps the null check and the call on the same object. A null
    // fragment makes the click a no-op.
    com.zenrivo.blackpearl.ui.taskcenter.TaskCenterFragment fragment = mFragment;
    if (fragment == null) {
      return;
    }
    // Source 1 is the only id mCallback1 produces; any other value is ignored.
    switch (sourceId) {
      case 1:
        fragment.loadRewardAd();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
