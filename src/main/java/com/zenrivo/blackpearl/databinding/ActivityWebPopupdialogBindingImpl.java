/*
 * Connects the popup-dialog web layout to its binding. The constructor gathers the root and four
 * id-carrying views into one array, passes them to the superclass fields, then marks the whole
 * binding dirty. The two variable setters only raise their own flag bits, and hasPendingBindings
 * reports any raised bit. A binding pass lowers every bit without reading either variable.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_web_popupdialog by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivityWebPopupdialogBindingImpl extends ActivityWebPopupdialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Values are slots in the array that mapBindings returns. Slot 0 is kept for the root, so the
    // four ids take slots 1 to 4 and the array length passed below is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.iv_background, 2);
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityWebPopupdialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityWebPopupdialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable field is tracked, which is why onFieldChange
    // returns false. Each cast must match the view type in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.zenrivo.blackpearl.ui.webview.NMWebView) bindings[4]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // This removes the plain tag that let mapBindings find the root; setRootTag then links the
    // root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 lies above the two variable bits (0x1 popup dialog, 0x2 view model), so it stands
      // for a full rebind rather than one variable.
      mDirtyFlags = 0x4L;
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
    // Only id 14 is accepted and routed to the view model; the popup dialog has no id here and can
    // be set only through setPopupDialog, and any other id returns false.
    if (14 == variableId) {
      setViewModel((com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPopupDialog(@Nullable com.zenrivo.blackpearl.ui.popupdialog.PopupDialog popupDialog) {
    this.popupDialog = popupDialog;
    synchronized(this) {
      // Raises bit 0x1 without requesting a rebind; the next pass simply clears it.
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  public void setViewModel(@Nullable com.zenrivo.blackpearl.ui.popupdialog.PopupDialogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
