/*
 * Captures the three texts of a recharge record row and its LinearLayout root, and passes all four
 * to the base class; no data is bound. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only copies and clears that bit under the object lock.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ItemRechargeRecordBindingImpl extends ItemRechargeRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3, plus the root at slot 0, give the count 4 used by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
    }

    public ItemRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes content, money, time and root, so the slots go in as 1, 3, 2, 0. The
        // money slot is a MediumTextView, so swapping it fails the cast, while swapping 1 and 2
        // would compile and bind the wrong views.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[3]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root is reached through the inherited rootLayout field, which the base constructor
        // has just set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
