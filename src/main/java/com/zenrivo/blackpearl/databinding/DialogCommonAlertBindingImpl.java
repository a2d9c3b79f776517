/*
 * Maps the inflated tree into five slots: 0 is the root, 1 and 2 are the texts listed in
 * sViewsWithIds, and 3 and 4 are the two buttons. Two BindingClickListener objects, numbered 1 and
 * 2, forward clicks to _internalCallbackOnClick, which picks the dialog method by that number.
 * Dirty flags under the instance lock mark a new dialog (0x1) or a full rebind (0x2).
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds the texts of R.layout.dialog_common_alert by their ids and its two buttons by their tags; the root
 * carries the layout tag. Clicks on the buttons call the dialog: binding_3 cancels, binding_4 confirms.
 */
public class DialogCommonAlertBindingImpl extends DialogCommonAlertBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_view, 1);
    sViewsWithIds.put(R.id.title_view, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.view.View mboundView3;

  @NonNull
  private final android.view.View mboundView4;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  public DialogCommonAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogCommonAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    // Each button's tag is cleared once mapping has read it.
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Built after the views are stored and before invalidateAll, so the first binding pass has
    // both listeners to attach; the second argument is the source id the click handler switches
    // on.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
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
    // Only id 5 sets the dialog; other ids return false and leave it unchanged.
    if (5 == variableId) {
      setDialog((com.zenrivo.blackpearl.ui.customview.CommonAlertDialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.zenrivo.blackpearl.ui.customview.CommonAlertDialog dialog) {
    // No rebind is needed for clicks to reach a new dialog, because the listeners read mDialog at
    // click time.
    this.mDialog = dialog;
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
    // Copies and clears the flags under the lock so the step below works on a snapshot. For
    // example, after setDialog alone the snapshot is 0x1, 0x1 & 0x2 is 0, and the listeners are
    // not attached again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the dialog when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field once, so the null check and the call below use the same dialog even if
    // setDialog runs in between.
    com.zenrivo.blackpearl.ui.customview.CommonAlertDialog dialog = mDialog;
    if (dialog == null) {
      return;
    }
    // Source 1 comes from mCallback1 on slot 3, source 2 from mCallback2 on slot 4; any other id
    // does nothing.
    switch (sourceId) {
      case 1:
        dialog.onCancelClicked();
        break;
      case 2:
        dialog.onConfirmClicked();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
