/*
 * Implements the invite dialog binding. Four slots of the inflated tree become the root, close,
 * confirm and background views, and two click listeners are created once in the constructor. The
 * first binding pass, triggered by the dirty bit that invalidateAll sets, attaches mCallback1 to
 * the close image and mCallback2 to the confirm image. onClick then dispatches on sourceId: case 1
 * dismisses the model as a Dialog and case 2 calls openInviteTask, each only when a model is set.
 */
package com.zenrivo.blackpearl.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.binding.callback.BindingClickListener;
import com.zenrivo.blackpearl.ui.customview.dialog.InviteDialog;
import com.lovenovel.read.R;

public class ViewInviteDialogBindingImpl extends ViewInviteDialogBinding implements BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the background image is found by id, landing in slot 3; the other three slots hold the
    // root, the close image and the confirm image.
    sViewsWithIds.put(R.id.img_background, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ImageView closeImage;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ViewInviteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewInviteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.confirmImage.setTag(null);
    // These two views have no public field, so they are cast and kept here after the base
    // constructor runs.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeImage = (ImageView) bindings[1];
    this.closeImage.setTag(null);
    setRootTag(root);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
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
    // Variable id 5 is the model; any other id returns false so the caller can tell nothing was
    // set.
    if (5 == variableId) {
      setModel((InviteDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable InviteDialog Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
    // A model change alone skips this block, because both listeners read the model when clicked
    // rather than at bind time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmImage.setOnClickListener(mCallback2);
      this.closeImage.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    boolean modelJavaLangObjectNull = false;
    // The case numbers match those passed when mCallback1 and mCallback2 were created.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        Dialog model = this.model;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.dismiss();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        InviteDialog model = this.model;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.openInviteTask();
        }
        break;
      }
    }
  }
  // bit 0: model changed, bit 1: click listeners still to be bound
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
