/*
 * Sets up a voucher row with five slots. The root LinearLayout sits in slot 0 and becomes
 * layoutRoot, so no separate mRoot field is kept. The four text views are found by id. setVariable
 * accepts id 4 and stores the VouchersVo. executeBindings writes no view and only clears the dirty
 * flags, so the texts are set elsewhere through the public fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ItemVouchersBindingImpl extends ItemVouchersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide which view each constructor argument receives: star count is 2
        // and detail date is 3, which is not the field order.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_detail_star_count, 2);
        sViewsWithIds.put(R.id.tv_detail_date, 3);
        sViewsWithIds.put(R.id.tv_detail_ex_date, 4);
    }

    public ItemVouchersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers the root and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVouchersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 1, 3, 4, 2, 0, matching the parameter order content, date, expiry
        // date, star count, root. Swapping indices puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // layoutRoot is the root, so clearing its tag clears the root's binding tag.
        this.layoutRoot.setTag(null);
        setRootTag(root);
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
        // Only id 4 is accepted here; any other id returns false.
        if (4 == variableId) {
            setVouchers((com.zenrivo.blackpearl.ui.model.VouchersVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVouchers(@Nullable com.zenrivo.blackpearl.ui.model.VouchersVo Vouchers) {
        // Stores only; no flag is set and no rebind is requested.
        this.mVouchers = Vouchers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from mVouchers, so a pass just zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
