/*
 * Implements the gift binding by mapping six slots of the inflated tree into the typed fields,
 * with the container serving as both slot 0 and the root. With no variables to bind, the dirty
 * flag only tracks whether the first pass has run, and that pass just resets it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class ViewGiftBindingImpl extends ViewGiftBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers feed the casts below; for example, R.id.tv_gift_cost at 5 is cast to
    // costText and R.id.view_gift_star at 2 to starView.
    sViewsWithIds.put(R.id.img_gift, 1);
    sViewsWithIds.put(R.id.view_gift_star, 2);
    sViewsWithIds.put(R.id.tv_gift_star, 3);
    sViewsWithIds.put(R.id.tv_gift_name, 4);
    sViewsWithIds.put(R.id.tv_gift_cost, 5);
  }

  public ViewGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[0]
        , (RegularTextView) bindings[5]
        , (RegularTextView) bindings[4]
        , (RegularTextView) bindings[3]
        , (LinearLayout) bindings[2]
        );
    // Slot 0 is the root frame, so giftContainer doubles as the root and has its tag cleared
    // before setRootTag.
    this.giftContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Marks the single pending pass and schedules it.
          mDirtyFlags = 0x1L;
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
    return variableSet;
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
