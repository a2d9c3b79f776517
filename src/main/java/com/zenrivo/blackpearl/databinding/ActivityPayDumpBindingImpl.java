/*
 * Binds activity_pay_dump, where the only mapped view is the root itself. No ID table exists, so
 * mapBindings gets an array size of 1 and puts the root in slot 0, which becomes rootLayout. Dirty
 * state follows the usual cycle: invalidateAll sets 0x2 and requests a rebind, and executeBindings
 * sets zero. Setting the PayActivity variable only stores it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPayDumpBindingImpl extends ActivityPayDumpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because no view is looked up by ID, so only the tagged root is collected.
    sViewsWithIds = null;
  }

  public ActivityPayDumpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityPayDumpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    // rootLayout is already assigned by super, so its tag is cleared through that field rather
    // than a separate root field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value, so pending state starts at 0x2 once the
        // constructor runs.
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
    // Id 13 goes to setPayActivity. Passing an object that is not a PayActivity throws
    // ClassCastException at the cast, while null passes through.
    if (13 == variableId) {
      setPayActivity((com.zenrivo.blackpearl.ui.pay.PayActivity) variable);
    }
    else {
      // Unknown ids are reported as unhandled by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayActivity(@Nullable com.zenrivo.blackpearl.ui.pay.PayActivity PayActivity) {
    // Stores the reference without marking anything dirty or scheduling a rebind.
    this.mPayActivity = PayActivity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting to zero is the only work done, since no expression reads the variable here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
