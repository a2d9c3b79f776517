/*
 * Connects the author-registration layout's views to typed fields and sends a click on tvRegister
 * to the bound activity's submit. The constructor maps the view tree once, passes slots 1 to 7 to
 * the base class and keeps the root. It then creates one click listener with source id 1 and
 * requests a first pass. Two dirty bits are kept. setActivity sets 0x1 and invalidateAll sets 0x2,
 * but executeBindings acts only on 0x2.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_author_register by its id; the root carries the layout tag. No view takes
 * a bound expression; a click on the register button calls the activity's submit.
 */
public class ActivityAuthorRegisterBindingImpl extends ActivityAuthorRegisterBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. Slot 0 is the root, so these slots run 1 to
    // 7 and must follow the order of the casts in the private constructor.
    sViewsWithIds.put(R.id.cb_create_agreement, 1);
    sViewsWithIds.put(R.id.cb_register_agreement, 2);
    sViewsWithIds.put(R.id.tv_register, 3);
    sViewsWithIds.put(R.id.et_art_name, 4);
    sViewsWithIds.put(R.id.et_phone, 5);
    sViewsWithIds.put(R.id.tv_error_name, 6);
    sViewsWithIds.put(R.id.tv_error_phone, 7);
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;

  public ActivityAuthorRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the seven id slots plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityAuthorRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CompoundButton) bindings[1]
        , (android.widget.CompoundButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the layout tag that mapBindings matched to slot 0; setRootTag then stores this
    // binding on root so the binding can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is the value _internalCallbackOnClick switches on to call submit.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ors, so the all-ones starting value and any pending 0x1 are replaced
      // by the single full-rebind bit.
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
    // Returns false for every id, so the activity can only be given through setActivity.
    return false;
  }

  @Override
  public void setActivity(@Nullable com.zenrivo.blackpearl.ui.author.AuthorRegisterActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      // Marks the activity as changed but requests no rebind; hasPendingBindings reports true
      // until the next pass clears the bit.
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
    synchronized(this) {
      // Copying and clearing under the lock means a bit set by another thread during this pass
      // waits for the next one. Example: 0x1 alone after setActivity attaches nothing; 0x2 or 0x3
      // attaches the listener.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener reads the activity when clicked, so it is attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tvRegister.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.zenrivo.blackpearl.ui.author.AuthorRegisterActivity activity = mActivity;
    // A click before setActivity, or after it was given null, does nothing.
    if (activity == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        activity.submit();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
