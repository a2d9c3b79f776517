/*
 * Finds the nine views of a notification row by resource id, hands them to the base constructor
 * and keeps the FrameLayout root privately; no data is bound. The constructor calls invalidateAll,
 * which sets bit 0x1 and asks for a rebind. executeBindings only copies and clears that bit under
 * the object lock, so hasPendingBindings returns false after that pass until invalidateAll runs
 * again.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ItemNoticeRecordBindingImpl extends ItemNoticeRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 9 and slot 0 is the root, so mapBindings needs 10 entries. A new
        // view id would take slot 10, and the count in the constructor would have to grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_content, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.tv_usernick, 3);
        sViewsWithIds.put(R.id.tv_notice_type, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.v_refcontent, 6);
        sViewsWithIds.put(R.id.tv_refnick, 7);
        sViewsWithIds.put(R.id.tv_refcontent, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemNoticeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNoticeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: bindings[2], img_avatar, comes first, then
        // tv_content at 5 and tv_notice_type at 4. Every text slot is a RegularTextView except
        // tv_usernick at 3, so a swap among them compiles and binds the wrong view.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[7]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[9]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root FrameLayout is slot 0, and its tag is cleared after mapBindings has captured
        // it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
