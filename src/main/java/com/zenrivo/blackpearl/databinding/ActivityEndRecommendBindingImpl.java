package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityEndRecommendBindingImpl extends ActivityEndRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the id-mapped views take slots 1 to 14.
        sViewsWithIds.put(R.id.view_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.rcv_content, 4);
        sViewsWithIds.put(R.id.layout_detail_rec, 5);
        sViewsWithIds.put(R.id.tv_name_recommend, 6);
        sViewsWithIds.put(R.id.more_recommend, 7);
        sViewsWithIds.put(R.id.recycler_recommend, 8);
        sViewsWithIds.put(R.id.layout_eval_tiale, 9);
        sViewsWithIds.put(R.id.tv_evaluation, 10);
        sViewsWithIds.put(R.id.tv_evaluation_count, 11);
        sViewsWithIds.put(R.id.rcy_evaluation, 12);
        sViewsWithIds.put(R.id.tv_all_evaluation, 13);
        sViewsWithIds.put(R.id.ll_evaluation_empty, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEndRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the highest slot, 14, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEndRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: layoutRecommend
        // in slot 5 comes first and viewTitleBar in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[13]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was located by tag, and that tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit so that one pass runs and then clears it.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * @return true if the Data Binding has any pending bindings awaiting to be bound and false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        // Retrieve the dirty flags and determine if they are not zero at the same time.
        synchronized(this) {
            return mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        // Informs that changes have been made and bindings need to be rebound
        synchronized(this) {
            mDirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Nothing is stored; every id is reported as accepted.
        boolean setVariableSuccessful = true;
        return setVariableSuccessful;
    } // End of setVariable()

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
