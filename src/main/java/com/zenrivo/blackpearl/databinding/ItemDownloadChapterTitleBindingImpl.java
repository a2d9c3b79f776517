/*
 * Connects a download chapter title row to its four views without data expressions. The
 * constructor maps the views, passes them to the base class and schedules a pass that only clears
 * the dirty flags. mDirtyFlags, read and written under the object's lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ItemDownloadChapterTitleBindingImpl extends ItemDownloadChapterTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_status, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        // Three views are found by id into slots 1 to 3 and the root fills slot 0, so 4 slots are
        // requested below.
        sViewsWithIds.put(R.id.view_select_icon, 3);
    }

    public ItemDownloadChapterTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDownloadChapterTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the base constructor. Slot 1 is the status icon and slot 3 the
        // selection icon, both StateImageView, so swapping them would still compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag bit used. Any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it.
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
