/*
 * Sets up a trending-search item with three slots: the root LinearLayout in slot 0, and the image
 * and text views in slots 1 and 2, both found by id. setVariable accepts only id 11 and stores the
 * RecListVo. No view is written from it, so executeBindings only clears the dirty flags, and the
 * item's content must be set directly on imgItemTrending and tvItemTrending.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ItemTrendingSearchBindingImpl extends ItemTrendingSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor: slot 1 is the image and
        // slot 2 is the text.
        sViewsWithIds.put(R.id.img_item_trending, 1);
        sViewsWithIds.put(R.id.tv_item_trending, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ItemTrendingSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 covers the root and the two child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTrendingSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2, which keeps hasPendingBindings true until the next pass.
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
        // This layout's variable id is 11, not the 10 used by the task rows; any other id returns
        // false.
        if (11 == variableId) {
            setRecList((com.zenrivo.blackpearl.ui.model.RecListVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecList(@Nullable com.zenrivo.blackpearl.ui.model.RecListVo RecList) {
        // Stores only; there is no dirty bit, no rebind and no view update.
        this.mRecList = RecList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to write and just clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
