/*
 * Binds an update dialog layout to an UpdateDialog action: one text view gets a click listener,
 * and its click calls confirm on the current action. The constructor finds four views with
 * mapBindings, clears the tags on the two tagged ones, builds the callback and calls invalidateAll
 * so that the first pass attaches it. The action is the only variable; setting it raises flag 0x1,
 * which changes no view, because onClick reads mUpdateAction at click time.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ViewUpdateDialogBindingImpl extends ViewUpdateDialogBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The version content and name views have ids but no bindings and take slots 2 and 3.
        // Slots 0 and 1 are the tagged root and the clickable text.
        sViewsWithIds.put(R.id.tv_version_content, 2);
        sViewsWithIds.put(R.id.tv_version_name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the only clickable view; source id 1 comes from it.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView mboundView1;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewUpdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the clickable text, the version content and the version name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ViewUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Called once the callback exists, because the pass it schedules hands mCallback1 to
        // mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is what executeBindings checks before attaching the listener.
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
        // Id 5 sets the action; other ids return false and leave it unchanged.
        if (5 == variableId) {
            setUpdateAction((com.zenrivo.blackpearl.ui.customview.UpdateDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateAction(@Nullable com.zenrivo.blackpearl.ui.customview.UpdateDialog UpdateAction) {
        this.mUpdateAction = UpdateAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With only flag 0x1 set, as after setUpdateAction, the pass attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.customview.UpdateDialog updateAction = mUpdateAction;
        // updateAction != null
        boolean updateActionJavaLangObjectNull = false;



        // There is one callback, so every click reaches this check whatever its source id; with no
        // action set, the tap is ignored.
        updateActionJavaLangObjectNull = (updateAction) != (null);
        if (updateActionJavaLangObjectNull) {



            updateAction.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateAction
        flag 1 (0x2L): null
    flag mapping end*/
}
