/*
 * Builds the activity_pay binding from an inflated view tree. A static table maps three view IDs
 * to slots 1 to 3 of the array that ViewDataBinding.mapBindings fills, and slot 0 holds the root
 * LinearLayout. The constructor hands those slots to the superclass, clears the root's tag,
 * registers the binding on the root and calls invalidateAll. invalidateAll sets a nonzero dirty
 * value and requests a rebind. executeBindings only resets that value to zero and writes nothing
 * to any view.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each ID's number is its slot in the bindings array, so view_title_bar lands in bindings[1].
    sViewsWithIds.put(R.id.view_title_bar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rcv_content, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 is one slot for the root plus the three IDs in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not index order: bindings[3] is the
    // list, bindings[2] the title text and bindings[1] the title bar.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root. setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initialisers have already run by this point, so the all-ones starting value of
    // mDirtyFlags is replaced by 0x2 before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Any nonzero value makes hasPendingBindings report true.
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
    // Only id 13 is handled. Any other id returns false so the caller can tell the variable was
    // not set.
    if (13 == variableId) {
      setPayListActivity((com.zenrivo.blackpearl.ui.pay.PayListActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayListActivity(@Nullable com.zenrivo.blackpearl.ui.pay.PayListActivity PayListActivity) {
    // Only stores the reference. It sets no dirty bit and requests no rebind, so the views are not
    // refreshed by this call.
    this.mPayListActivity = PayListActivity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
