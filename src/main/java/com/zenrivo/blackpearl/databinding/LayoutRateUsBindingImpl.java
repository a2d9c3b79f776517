/*
 * Concrete binding for R.layout.layout_rate_us that wires two views to a RateUsDialog held in
 * mRateUs. The constructor maps three slots, builds one BindingClickListener per clickable view
 * with source ids 1 and 2, then invalidates, so the first pass sees bit 0x2 and attaches both
 * listeners. At click time _internalCallbackOnClick reads mRateUs and dispatches on the source id,
 * so setRateUs can change the target without another pass.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds the views of R.layout.layout_rate_us by their tags; the root carries the layout tag. Clicks on the
 * two buttons call the rateUs: binding_1 confirms, binding_2 closes.
 */
public class LayoutRateUsBindingImpl extends LayoutRateUsBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With a null id map, slots 1 and 2 come from view tags in the layout, not from ids.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.view.View mboundView1;

  @NonNull
  private final android.view.View mboundView2;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  public LayoutRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Id 1 must match case 1 in _internalCallbackOnClick and id 2 case 2; these ids are what tell
    // the two clicks apart.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    // Placed after the listeners are built, since the pass it requests attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; bit 0x1 belongs to rateUs.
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
  public void setRateUs(@Nullable com.zenrivo.blackpearl.ui.customview.RateUsDialog rateUs) {
    this.mRateUs = rateUs;
    synchronized(this) {
      // Sets only bit 0x1, and executeBindings acts on 0x2 alone, so a new dialog needs no view
      // change because the listeners look it up on each click.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the rateUs when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once into a local so a concurrent setRateUs cannot change the target between the null
    // check and the call; with no dialog set, the click is dropped.
    com.zenrivo.blackpearl.ui.customview.RateUsDialog rateUs = mRateUs;
    if (rateUs == null) {
      return;
    }
    // A source id other than 1 or 2 matches no case and does nothing.
    switch (sourceId) {
      case 1:
        rateUs.onConfirmClicked();
        break;
      case 2:
        rateUs.close();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
