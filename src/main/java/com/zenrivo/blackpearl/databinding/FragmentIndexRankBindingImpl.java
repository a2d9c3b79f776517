/*
 * Binds the rank index fragment layout so that three views open the top list on the fragment. The
 * constructor maps nine slots and wraps the included empty view. It keeps the root, section layout
 * and back image as private fields and makes three listeners. Bit 0x2 attaches the listeners on
 * the first pass. setFragment sets bit 0x1, which no pass reads, because clicks look up mFragment
 * when they happen.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class FragmentIndexRankBindingImpl extends FragmentIndexRankBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 come from these ids. Slots 0 to 3 are the root, section layout, back text
        // and back image, whose tags the constructor clears.
        sViewsWithIds.put(R.id.noneView, 4);
        sViewsWithIds.put(R.id.content_LL, 5);
        sViewsWithIds.put(R.id.view_title_bar, 6);
        sViewsWithIds.put(R.id.navi_section_tablayout, 7);
        sViewsWithIds.put(R.id.content_viewpager, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout sectionLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentIndexRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIndexRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed (count 0). The tab layout and view pager are handed to the base
        // class but get no bindings here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (bindings[4] != null) ? com.zenrivo.blackpearl.databinding.LayoutDiscoverEmptyBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.backText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[1];
        this.sectionLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[3];
        this.backImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        // Sets bit 0x2 so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setFragment((com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexRankFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexRankFragment Fragment) {
        // Bit 0x1 is not tested in executeBindings, so the change shows only at the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        // sectionLayout uses callback 1, backText callback 2 and backImage callback 3.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backText.setOnClickListener(mCallback2);
            this.sectionLayout.setOnClickListener(mCallback1);
            this.backImage.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexRankFragment fragment = mFragment;



        // All three cases call openTopList, so the source id tells only which view was tapped, not
        // which action runs. With no fragment set, the click is dropped.
        switch(sourceId) {
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openTopList();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openTopList();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openTopList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
