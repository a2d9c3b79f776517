/*
 * Connects a top-menu dialog layout to a TopMenuDialog: four views send click ids that onClick
 * maps to dismiss or to one of three option methods. The constructor reads five tagged views with
 * mapBindings, clears their tags, builds the four callbacks and calls invalidateAll. That sets
 * flag 0x2, which makes the first executeBindings pass attach the callbacks. The menu object is
 * the only variable; setTopMenu stores it and raises flag 0x1, which changes no view because
 * onClick reads mTopMenu when a click arrives.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTopMenuDialogBindingImpl extends ViewTopMenuDialogBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // No views are bound by id alone; all five slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, a plain View whose click dismisses the dialog.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Slot 3; its click calls onThirdOption.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Slot 4; its click calls onFirstOption.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewTopMenuDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4; slot 2 is the layoutMenu passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private ViewTopMenuDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root layout is bound but gets no listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Called after the callbacks exist, because the pass it schedules hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone; that bit is what executeBindings needs to
                // attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts, including 0x1 left by setTopMenu before a pass runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled, and its value is cast to TopMenuDialog, so a value of another type
        // throws. Other ids return false.
        if (5 == variableId) {
            setTopMenu((com.zenrivo.blackpearl.ui.customview.TopMenuDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopMenu(@Nullable com.zenrivo.blackpearl.ui.customview.TopMenuDialog TopMenu) {
        this.mTopMenu = TopMenu;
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
            // Reading and zeroing the flags under the lock means bits raised during the pass stay
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View-to-action map: mboundView1 sends id 1 and dismisses, layoutMenu sends id 2 and
        // calls onSecondOption, mboundView3 sends id 3 and calls onThirdOption, and mboundView4
        // sends id 4 and calls onFirstOption. A pass with only 0x1 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.layoutMenu.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.customview.TopMenuDialog topMenu = mTopMenu;



        // A null menu makes each case a no-op, and ids other than 1 to 4 do nothing. Example:
        // tapping layoutMenu sends 2, reaches case 2 and calls onSecondOption.
        switch(sourceId) {
            case 1: {
                // topMenu != null
                boolean topMenuJavaLangObjectNull = false;



                topMenuJavaLangObjectNull = (topMenu) != (null);
                if (topMenuJavaLangObjectNull) {



                    topMenu.dismiss();
                }
                break;
            }
            case 2: {
                // topMenu != null
                boolean topMenuJavaLangObjectNull = false;



                topMenuJavaLangObjectNull = (topMenu) != (null);
                if (topMenuJavaLangObjectNull) {



                    topMenu.onSecondOption();
                }
                break;
            }
            case 3: {
                // topMenu != null
                boolean topMenuJavaLangObjectNull = false;



                topMenuJavaLangObjectNull = (topMenu) != (null);
                if (topMenuJavaLangObjectNull) {



                    topMenu.onThirdOption();
                }
                break;
            }
            case 4: {
                // topMenu != null
                boolean topMenuJavaLangObjectNull = false;



                topMenuJavaLangObjectNull = (topMenu) != (null);
                if (topMenuJavaLangObjectNull) {



                    topMenu.onFirstOption();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
