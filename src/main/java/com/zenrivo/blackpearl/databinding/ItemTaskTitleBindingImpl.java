/*
 * Sets up the title row's two view slots: the root LinearLayout in slot 0 and tvTaskTitle in slot
 * 1, found by id. setVariable accepts id 10 and stores a NovelVo. Neither setNovel nor
 * executeBindings touches any view, so this binding never changes tvTaskTitle, and a pass only
 * clears the dirty flags.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ItemTaskTitleBindingImpl extends ItemTaskTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_title, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ItemTaskTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root in slot 0 and the title view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTaskTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2 so hasPendingBindings reports true until one executeBindings pass
                // clears it.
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
        // Id 10 is cast to NovelVo here; a value of another type throws ClassCastException at the
        // cast.
        if (10 == variableId) {
            setNovel((com.zenrivo.blackpearl.ui.model.NovelVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNovel(@Nullable com.zenrivo.blackpearl.ui.model.NovelVo Novel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mNovel.
        this.mNovel = Novel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only zeroes the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
