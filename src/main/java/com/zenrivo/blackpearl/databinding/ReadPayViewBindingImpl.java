/*
 * Concrete binding for ReadPayViewBinding. It walks the inflated tree once, collects 24 views into
 * an array, and hands them to the parent in the order its constructor expects. There are no
 * variables or observables, so its binding cycle only tracks whether the first pass has run. The
 * constructor marks a single dirty bit and requests a rebind, and executeBindings just clears that
 * bit because there is nothing to write to the views.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ReadPayViewBindingImpl extends ReadPayViewBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and handles no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // FrameLayout, found by its binding tag rather than by id, and slots 1 to 23 come from
        // these ids, matching the size 24 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_cover, 1);
        sViewsWithIds.put(R.id.view_background_content, 2);
        sViewsWithIds.put(R.id.v_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_vouchers, 5);
        sViewsWithIds.put(R.id.tv_title2, 6);
        sViewsWithIds.put(R.id.iv_recommend1, 7);
        sViewsWithIds.put(R.id.btn_buy1, 8);
        sViewsWithIds.put(R.id.tv_buy_chapter, 9);
        sViewsWithIds.put(R.id.tv_real_cost1, 10);
        sViewsWithIds.put(R.id.tv_old_cost1, 11);
        sViewsWithIds.put(R.id.iv_recommend2, 12);
        sViewsWithIds.put(R.id.btn_buy2, 13);
        sViewsWithIds.put(R.id.tv_buy_x_chapter, 14);
        sViewsWithIds.put(R.id.tv_real_cost2, 15);
        sViewsWithIds.put(R.id.tv_old_cost2, 16);
        sViewsWithIds.put(R.id.iv_recommend_3, 17);
        sViewsWithIds.put(R.id.btn_buy3, 18);
        sViewsWithIds.put(R.id.tv_buy_other_chapter, 19);
        sViewsWithIds.put(R.id.tv_real_cost3, 20);
        sViewsWithIds.put(R.id.tv_old_cost3, 21);
        sViewsWithIds.put(R.id.view_check_box, 22);
        sViewsWithIds.put(R.id.img_check_box, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ReadPayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are resolved first and then passed on, because the parent constructor needs
        // them as arguments before any field here can be set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ReadPayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked observable fields. Each argument is cast from its slot: for example,
        // btnBuy1 comes from slot 8, which the table fills from R.id.btn_buy1. layoutTitle,
        // layoutBackground and layoutCheckBox come from slots 3, 2 and 22, that is v_title,
        // view_background_content and view_check_box.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[9]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[19]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[14]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[16]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[21]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[15]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[20]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on the root view once it has been used to find the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // This is the last step, after every field is set, so the first rebind never sees a
        // half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only flag and means a full first pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings accurate when it
        // is called from another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
