/*
 * Finds the thirty-one identified views of the gift detail layout, plus its root, and passes all
 * of them to ActivityNovelGiftDetailBinding. The static table turns each view id into a slot of a
 * 32-entry array. The private constructor casts each slot to the type its field expects. Then the
 * root is tagged with this binding and a first pass is scheduled. No variables are bound, so
 * binding passes only clear mDirtyFlags.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ActivityNovelGiftDetailBindingImpl extends ActivityNovelGiftDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots run from 1 to 31 in the order the ids are put, with slot 0 reserved for the root
        // MyScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_content, 1);
        sViewsWithIds.put(R.id.img_gift_time, 2);
        sViewsWithIds.put(R.id.tv_tip_gift_time, 3);
        sViewsWithIds.put(R.id.tv_times, 4);
        sViewsWithIds.put(R.id.img_gift_money, 5);
        sViewsWithIds.put(R.id.tv_tip_gift_money, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.gift_1, 9);
        sViewsWithIds.put(R.id.gift_2, 10);
        sViewsWithIds.put(R.id.gift_3, 11);
        sViewsWithIds.put(R.id.gift_4, 12);
        sViewsWithIds.put(R.id.gift_5, 13);
        sViewsWithIds.put(R.id.gift_6, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.tv_pay_way, 16);
        sViewsWithIds.put(R.id.img_icon_coin, 17);
        sViewsWithIds.put(R.id.tv_pay_way_coin, 18);
        sViewsWithIds.put(R.id.tv_coin, 19);
        sViewsWithIds.put(R.id.tv_coin_end, 20);
        sViewsWithIds.put(R.id.v_paymentlist, 21);
        sViewsWithIds.put(R.id.paylist_more_one, 22);
        sViewsWithIds.put(R.id.pay_mode1, 23);
        sViewsWithIds.put(R.id.pay_mode2, 24);
        sViewsWithIds.put(R.id.paylist_more_two, 25);
        sViewsWithIds.put(R.id.pay_mode3, 26);
        sViewsWithIds.put(R.id.pay_mode4, 27);
        sViewsWithIds.put(R.id.paylist_one, 28);
        sViewsWithIds.put(R.id.txt_paymode_one_icon, 29);
        sViewsWithIds.put(R.id.txt_paymode_one_title, 30);
        // btn_next_step takes the last slot, 31, yet arrives as the first constructor argument,
        // btnNextStep.
        sViewsWithIds.put(R.id.btn_next_step, 31);
    }

    public ActivityNovelGiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 = root slot 0 plus the 31 mapped ids. This count must rise whenever an id is added,
        // since the new slot would otherwise lie past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityNovelGiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, slot 8 is divider1, slot 15 is
        // divider2, and slot 0 becomes rootLayout, a superclass field rather than one of this
        // class.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[31]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (com.zenrivo.blackpearl.ui.customview.GiftView) bindings[9]
            , (com.zenrivo.blackpearl.ui.customview.GiftView) bindings[10]
            , (com.zenrivo.blackpearl.ui.customview.GiftView) bindings[11]
            , (com.zenrivo.blackpearl.ui.customview.GiftView) bindings[12]
            , (com.zenrivo.blackpearl.ui.customview.GiftView) bindings[13]
            , (com.zenrivo.blackpearl.ui.customview.GiftView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (com.zenrivo.blackpearl.ui.novelgift.MyScrollView) bindings[0]
            , (com.zenrivo.blackpearl.ui.customview.PayModeView) bindings[23]
            , (com.zenrivo.blackpearl.ui.customview.PayModeView) bindings[24]
            , (com.zenrivo.blackpearl.ui.customview.PayModeView) bindings[26]
            , (com.zenrivo.blackpearl.ui.customview.PayModeView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[19]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[20]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[7]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[16]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[18]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            );
        // rootLayout is the inherited field filled from slot 0, so this clears the root's own
        // plain tag.
        this.rootLayout.setTag(null);
        // Stores this binding on root so it can be looked up from the view.
        setRootTag(root);
        // From here until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag the layout has, so assigning rather than OR-ing loses
                // nothing.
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
        // With no observable fields tracked, nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): end
        flag mapping end*/
}
