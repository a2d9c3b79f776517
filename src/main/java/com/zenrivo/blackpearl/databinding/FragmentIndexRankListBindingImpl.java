/*
 * Connects the views of the index rank-list layout to an IndexContentRankListFragment and turns
 * taps into calls on it. The constructor maps the inflated hierarchy into a 17-slot array, hands
 * most views to the superclass, keeps four LinearLayouts itself and creates five numbered click
 * listeners. executeBindings attaches those listeners only on a full invalidation. Each tap comes
 * back through _internalCallbackOnClick, which switches on the listener's number and calls the
 * fragment it reads at that moment. Setting the fragment raises a flag and schedules a rebind but
 * changes no view, because the fragment is looked up on each click.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class FragmentIndexRankListBindingImpl extends FragmentIndexRankListBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6–16 of the bindings array. Slots 0–5 are absent here because
     * mapBindings finds those views through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_tab, 6);
        sViewsWithIds.put(R.id.tv_tab1, 7);
        sViewsWithIds.put(R.id.view_indicate1, 8);
        sViewsWithIds.put(R.id.tv_tab2, 9);
        sViewsWithIds.put(R.id.view_indicate2, 10);
        sViewsWithIds.put(R.id.view_tab_divider, 11);
        sViewsWithIds.put(R.id.view_tip, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
        sViewsWithIds.put(R.id.view_refresh, 15);
        sViewsWithIds.put(R.id.rcv_content, 16);
    }
    /**
     * Five click listeners, each built with this binding as handler and with the number that the
     * cases in _internalCallbackOnClick match.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The containers in slots 1, 2 and 4 get listeners 1, 2 and 4, whose taps call selectTab(0),
     * selectTab(1) and showDescriptionDialog.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks root and fills a 17-slot array, one slot per view index 0–16, which the
     * private constructor then unpacks.
     */
    public FragmentIndexRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentIndexRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange has nothing to track. The superclass
        // receives slots 3, 16, 14, 5, 7, 9, 13, 8, 10, 15, 6, 11 and 12 in its constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[14]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[7]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[9]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The tags on the tagged views are cleared once the views are mapped, and setRootTag then
        // associates this binding with root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.tabText2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Leaves the flags at the full-invalidation bit 0x2, so the first executeBindings attaches
        // all five listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it, so a pending 0x1 from setFragment is dropped. Nothing is
     * lost, because executeBindings only acts on 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or invalidateAll until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 13 is accepted, as the fragment. Any other id returns false and leaves
     * state unchanged, and a non-null value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setFragment((com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x1, notifies observers of property 13 and schedules a rebind.
     * Null is allowed and turns every click into a no-op.
     */
    @Override
    public void setFragment(@Nullable com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldCount is 0, so no observable field is ever registered and there is never a change
     * to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. Example: after setFragment alone
        // dirtyFlags is 0x1, and 0x1 & 0x2 = 0, so nothing here runs; clicks still reach the new
        // fragment because each click reads it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback4);
            // Taps on rootLayout reach openSecondRank through listener 3, and taps on tabText2
            // reach showDescriptionDialog through listener 5.
            this.rootLayout.setOnClickListener(mCallback3);
            this.tabText2.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 4 and 5 both call showDescriptionDialog. An id with no case is ignored.
        switch(sourceId) {
            // Listener 1 (mboundView1) selects tab index 0 and listener 2 (mboundView2) selects
            // index 1. Nothing happens while the fragment is null.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.selectTab(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.selectTab(1);
                }
                break;
            }
            // Listener 3, the one on rootLayout, calls openSecondRank on the fragment.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openSecondRank();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showDescriptionDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexContentRankListFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.showDescriptionDialog();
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
