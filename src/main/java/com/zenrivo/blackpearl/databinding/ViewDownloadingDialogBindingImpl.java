/*
 * Implements the downloading dialog binding. It maps the inflated view tree into four slots, keeps
 * its dirty bits under the object's lock, and on the next binding pass attaches one shared click
 * listener to the cancel button. Construction marks the listener bit dirty and requests a rebind,
 * and setModel or setVariable store the model and request another pass. A cancel click reads the
 * model at click time and calls onCancelClicked only when one is set.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.binding.callback.BindingClickListener;
import com.zenrivo.blackpearl.ui.customview.CircleProgressBar;
import com.zenrivo.blackpearl.ui.customview.DownloadingDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class ViewDownloadingDialogBindingImpl extends ViewDownloadingDialogBinding implements BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 and 3 are found by view id; the root container and cancel button take slots 0 and 1.
    sViewsWithIds.put(R.id.circleProgressBar, 2);
    sViewsWithIds.put(R.id.tv_tip_content, 3);
  }
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ViewDownloadingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewDownloadingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RegularTextView) bindings[1]
        , (CircleProgressBar) bindings[2]
        , (RegularTextView) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.cancelButton.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // The listener is created once, so every rebind attaches the same instance.
    mCallback1 = new BindingClickListener(this, 1);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Thirteen is the model variable id; any other id is rejected with false.
    if (13 == variableId) {
      setModel((DownloadingDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DownloadingDialog Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the listener bit gates work here. A model change alone binds nothing, since the click
    // handler reads the model when the click happens.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    DownloadingDialog model = this.model;
    boolean modelJavaLangObjectNull = false;
    // The model field is copied to a local so that a concurrent setModel cannot swap it between
    // the null check and the call.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
      model.onCancelClicked();
    }
  }
  // bit 0: model changed, bit 1: click listeners still to be bound
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
