/*
 * Binds activity_pay_new_dump, whose single mapped view is the root. mapBindings receives a size
 * of 1 and no ID table, so bindings[0] is the root and becomes rootLayout. Construction ends with
 * invalidateAll, which sets the dirty value to 0x2 and requests a rebind. executeBindings then
 * only resets it to zero. The one variable is stored without triggering any view update.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPayNewDumpBindingImpl extends ActivityPayNewDumpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No child views are looked up by ID. Only the tagged root is mapped.
    sViewsWithIds = null;
  }

  public ActivityPayNewDumpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityPayNewDumpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    // Removes the binding tag from the root once mapping is done. setRootTag then records this
    // binding on the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value, so the first pending state is 0x2.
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
    // Only id 13 is handled. The cast throws ClassCastException for a non-PayNewActivity object,
    // and null is accepted.
    if (13 == variableId) {
      setPayNewActivity((com.zenrivo.blackpearl.ui.topup.activity.PayNewActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayNewActivity(@Nullable com.zenrivo.blackpearl.ui.topup.activity.PayNewActivity PayNewActivity) {
    // Only the field is written. Neither the dirty flags nor a rebind request are touched.
    this.mPayNewActivity = PayNewActivity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Zero makes hasPendingBindings false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
