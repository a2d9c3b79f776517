/*
 * Wires the share dialog's four share targets to a ShareDialog held in mCallback. The constructor
 * maps six slots: 0 is the root, 1 is view_dialog found by id, and 2 to 5 are found by tag. It
 * then builds four click listeners with source ids 1 to 4 and queues a full pass that attaches
 * them. A later click comes back through _internalCallbackOnClick, which reads mCallback at that
 * moment and picks the share method by source id. Bit 0x2 marks a full rebind and bit 0x1 marks a
 * callback change.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.view_share_dialog by its id, and the share targets by their binding_N tags; the
 * root carries the layout tag. No view takes a bound expression; a click on a target calls the callback.
 */
public class ViewShareDialogBindingImpl extends ViewShareDialogBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only view_dialog has an id here. The share targets in slots 2 to 5 are placed by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_dialog, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Slots 2 to 5 are the tagged share targets. Each one's tag is cleared in the constructor and
   * gets a listener on the first full pass.
   */
  @NonNull
  private final android.view.View mboundView2;

  @NonNull
  private final android.view.View mboundView3;

  @NonNull
  private final android.view.View mboundView4;

  @NonNull
  private final android.view.View mboundView5;

  /**
   * Each listener is built with this binding as its handler and a source id from 1 to 4.
   * _internalCallbackOnClick switches on that id.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback4;

  public ViewShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, view_dialog at 1 and four tagged views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Built after the views are assigned and before invalidateAll, so the first pass can attach
    // them. Ids 1 to 4 go to slots 2 to 5 in order.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
    mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit executeBindings tests. Setting it replaces a pending 0x1.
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
    // Returns false for every id, so the callback can only be set through setCallback.
    return false;
  }

  @Override
  public void setCallback(@Nullable com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog callback) {
    // Assigned outside the lock. A click on another thread may see the new callback before the
    // flag changes.
    this.mCallback = callback;
    synchronized(this) {
      // Marks the callback bit without requesting a pass. Listeners read mCallback when clicked,
      // so the new value applies on the next click.
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so nothing reaches here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset in one locked step. A bit set during the pass then waits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the callback when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only when 0x2 is set. After construction the flags are 0x2, so all four listeners are
      // attached. A later setCallback alone leaves 0x1, and such a pass changes no view.
      this.mboundView2.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
      this.mboundView4.setOnClickListener(mCallback3);
      this.mboundView5.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once into a local so the null check and the call use the same object.
    com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog callback = mCallback;
    // Without a callback, every share tap is ignored.
    if (callback == null) {
      return;
    }
    // A tap on slot 2 carries id 1 and calls shareToFacebook. A tap on slot 5 carries id 4 and
    // calls shareToInstagram. Any other id does nothing.
    switch (sourceId) {
      case 1:
        callback.shareToFacebook();
        break;
      case 2:
        callback.shareToWhatsapp();
        break;
      case 3:
        callback.shareToLine();
        break;
      case 4:
        callback.shareToInstagram();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
