/*
 * Binds a theme-choose dialog layout to a ThemeChooseDialog. Three views get click listeners whose
 * ids onClick turns into selectTheme(2), selectTheme(1) or dismiss. The constructor gathers six
 * views with mapBindings, clears their binding tags, creates the callbacks and calls invalidateAll
 * so that the first pass attaches them. Setting the chooser raises only flag 0x1, which
 * executeBindings ignores. Because onClick reads the chooser at click time, the chooser may be set
 * before or after the listeners are attached.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ViewThemeChooseDialogBindingImpl extends ViewThemeChooseDialogBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold the icon and the title, which have ids but no bindings; slots 0 to 3
        // come from binding tags.
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3; tapping it sends source id 3, which dismisses the dialog.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewThemeChooseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout, two option texts, the clickable image, the icon and the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ViewThemeChooseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvOptionOne is slot 2 and tvOptionTwo is slot 1, so the base class receives them in
        // reverse slot order.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOptionOne.setTag(null);
        this.tvOptionTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        // Runs last so that executeBindings finds the three callbacks already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that makes executeBindings attach listeners.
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
        // Id 5 sets the chooser; any other id returns false and stores nothing.
        if (5 == variableId) {
            setThemeChooser((com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeChooser(@Nullable com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog ThemeChooser) {
        this.mThemeChooser = ThemeChooser;
        synchronized(this) {
            // Bit 0x1 marks the chooser as changed, though no view depends on it.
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
        // tvOptionOne gets callback 2 and tvOptionTwo gets callback 1. Tapping tvOptionOne sends
        // id 2 and calls selectTheme(1), while tapping tvOptionTwo sends id 1 and calls
        // selectTheme(2).
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback3);
            this.tvOptionOne.setOnClickListener(mCallback2);
            this.tvOptionTwo.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog themeChooser = mThemeChooser;



        // Each case checks the chooser for null, so a null chooser makes every click a no-op; an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // themeChooser != null
                boolean themeChooserJavaLangObjectNull = false;



                themeChooserJavaLangObjectNull = (themeChooser) != (null);
                if (themeChooserJavaLangObjectNull) {



                    themeChooser.selectTheme(2);
                }
                break;
            }
            case 2: {
                // themeChooser != null
                boolean themeChooserJavaLangObjectNull = false;



                themeChooserJavaLangObjectNull = (themeChooser) != (null);
                if (themeChooserJavaLangObjectNull) {



                    themeChooser.selectTheme(1);
                }
                break;
            }
            case 3: {
                // themeChooser != null
                boolean themeChooserJavaLangObjectNull = false;



                themeChooserJavaLangObjectNull = (themeChooser) != (null);
                if (themeChooserJavaLangObjectNull) {



                    themeChooser.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeChooser
        flag 1 (0x2L): null
    flag mapping end*/
}
