/*
 * Binds a two-option layout to an AvatarChooseDialog. Each of the two text views under the root
 * gets a click listener that routes, by source id, to a method on the current chooser. The
 * listeners are attached on the first pass. Setting the chooser only marks a flag and requests a
 * rebind, because each click reads this.chooser at that moment and so follows later changes
 * without reattaching anything. Clicks made while no chooser is set do nothing.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewAvatarChooseDialogBindingImpl extends ViewAvatarChooseDialogBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table is null because all three views (the root and the two text views) are found
        // through their binding tags, matching the array size of 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView mboundView1;
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners use this object as their handler. The number given at construction, not the
     * field name, decides which case of onClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewAvatarChooseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewAvatarChooseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-pass bit 0x2; the chooser bit 0x1 stays clear until
                // setChooser is called.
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
        // 5 is the variable id for chooser. Any other id returns false, so the caller can tell the
        // variable was not accepted.
        if (5 == variableId) {
            setChooser((com.zenrivo.blackpearl.ui.customview.AvatarChooseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooser(@Nullable com.zenrivo.blackpearl.ui.customview.AvatarChooseDialog Chooser) {
        this.chooser = Chooser;
        synchronized(this) {
            // Bit 0x1 marks the chooser as changed. executeBindings acts only on 0x2, so a rebind
            // caused by this alone writes nothing to the views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed.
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
        // Listeners are attached only on the first pass or after invalidateAll. They are fixed
        // objects, so reattaching them on every chooser change would add nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView1 arrives with sourceId 1 and calls selectOptionOne, and a
        // tap on mboundView2 arrives with 2 and calls selectOptionZero.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // chooser != null
                boolean chooserJavaLangObjectNull = false;
                // chooser
                com.zenrivo.blackpearl.ui.customview.AvatarChooseDialog chooser = this.chooser;



                // The local copy is checked, not the field, so a concurrent setChooser(null)
                // cannot clear it between the check and the call.
                chooserJavaLangObjectNull = (chooser) != (null);
                if (chooserJavaLangObjectNull) {



                    chooser.selectOptionOne();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // chooser != null
                boolean chooserJavaLangObjectNull = false;
                // chooser
                com.zenrivo.blackpearl.ui.customview.AvatarChooseDialog chooser = this.chooser;



                chooserJavaLangObjectNull = (chooser) != (null);
                if (chooserJavaLangObjectNull) {



                    chooser.selectOptionZero();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooser
        flag 1 (0x2L): null
    flag mapping end*/
}
