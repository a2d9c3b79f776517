/*
 * Holds the chapter download layout's views and has no bound expressions or variables. mapBindings
 * puts the root in slot 0 and the nine views with ids in slots 1 to 9. The private constructor
 * passes them to the base class in its parameter order. invalidateAll then schedules a binding
 * pass that only clears the dirty flags.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityDownloadChapterBindingImpl extends ActivityDownloadChapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indexes the private constructor reads, and each slot
        // from 1 to 9 is used once.
        sViewsWithIds.put(R.id.view_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.img_edit, 3);
        sViewsWithIds.put(R.id.view_select, 4);
        sViewsWithIds.put(R.id.view_select_icon, 5);
        sViewsWithIds.put(R.id.tv_total_info, 6);
        sViewsWithIds.put(R.id.rcv_content, 7);
        sViewsWithIds.put(R.id.view_delete, 8);
        sViewsWithIds.put(R.id.img_bin, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDownloadChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one more than the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 9 comes first and slot 1 comes
        // last. A wrong index throws a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root has no id entry, so it is taken from slot 0 and its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones value with 0x1.
        // hasPendingBindings then stays true until the first pass.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        synchronized(this) {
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
        // No variables are declared here, so any id is accepted, the value is ignored and true is
        // returned.
        boolean setVariableSuccessful = true;
        return setVariableSuccessful;
    } // End of setVariable()

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
