/*
 * Binds one search result row: a RecListVo supplies a cover URL and a title, which go into
 * imgCover and tvTitle. setRecList and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object lock, and applies values
 * when either bit is set. The casts in the constructor must follow the slot numbers that
 * mapBindings fills.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ItemKiraSearchBindingImpl extends ItemKiraSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_frame, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemKiraSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must be one more than the highest slot used, which is 3 for layout_frame;
        // slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKiraSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            );
        this.imgCover.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns bit 0x2 rather than OR-ing it in. A pending 0x1 is dropped with no
                // effect, because the 0x3 mask in executeBindings rebinds from the current field
                // anyway.
                dirtyFlags = 0x2L;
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
        if (7 == variableId) {
            setRecList((com.zenrivo.blackpearl.ui.model.RecListVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecList(@Nullable com.zenrivo.blackpearl.ui.model.RecListVo RecList) {
        // The value is stored before its bit is set under the lock, so any pass that sees the bit
        // also reads the new value.
        this.mRecList = RecList;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock. A setter that runs during this
            // pass raises its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recListTitle = null;
        java.lang.String recListHUrl = null;
        com.zenrivo.blackpearl.ui.model.RecListVo recList = this.mRecList;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null RecListVo both strings stay null and are still handed to the
                // adapters below, so the view update is not skipped.
                if (recList != null) {
                    // read recList.title
                    recListTitle = recList.getTitle();
                    // read recList.h_url
                    recListHUrl = recList.getH_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadCover(this.imgCover, recListHUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, recListTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recList
        flag 1 (0x2L): null
    flag mapping end*/
}
