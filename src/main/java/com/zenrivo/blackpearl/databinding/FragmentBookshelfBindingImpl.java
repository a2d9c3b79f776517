/*
 * Binds the bookshelf fragment layout. It looks up the views once, shows or hides three of them
 * from the view model's editing flag, and sends clicks on eleven views to the fragment or the view
 * model. The fragment and view model are set through setVariable or the typed setters. Each setter
 * marks a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and applies only the parts they cover. The editing LiveData is registered as
 * local field 0, so its changes come back through onFieldChange and mark bit 0x1 for the next
 * pass.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class FragmentBookshelfBindingImpl extends FragmentBookshelfBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 24 of the 25-slot array that mapBindings fills. Slots 0 to
        // 12 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_refresh, 13);
        sViewsWithIds.put(R.id.nested_scrollView, 14);
        sViewsWithIds.put(R.id.cover, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.desc, 17);
        sViewsWithIds.put(R.id.rcv_book, 18);
        sViewsWithIds.put(R.id.view_no_content, 19);
        sViewsWithIds.put(R.id.layout_recommend, 20);
        sViewsWithIds.put(R.id.rl_recommend, 21);
        sViewsWithIds.put(R.id.tv_book_type, 22);
        sViewsWithIds.put(R.id.recycler_recommend, 23);
        sViewsWithIds.put(R.id.img_bin, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1. It is shown when editing is false and hidden while editing.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView emptyText;
    /**
     * Slot 12. It is visible only while editing, and its click (callback 11) calls onDeleteClick.
     */
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    /**
     * Slot 6. It is visible only while editing, and its click (callback 5) ends editing through
     * the view model.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView bookCountText;
    /**
     * Slot 8. It is held only here, and its click (callback 7) calls onShelfClick.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView mboundView8;
    /**
     * Each callback hands its own number to _internalCallbackOnClick, which picks the action by
     * that number. The number, not the field name, decides what a click does.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks the inflated tree into a 25-slot array, and the private constructor then
     * casts the slots into fields.
     */
    public FragmentBookshelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentBookshelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the editing
        // LiveData. Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[17]
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[16]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[22]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        // Clearing the tag that mapBindings used to find each view frees the tag for other use
        // once the view is located.
        this.searchIcon.setTag(null);
        this.addIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.sortIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[1];
        this.emptyText.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[12];
        this.contentFrame.setTag(null);
        this.bookCountText = (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[6];
        this.bookCountText.setTag(null);
        this.mboundView8 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.footerText.setTag(null);
        this.refreshIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 9);
        // The listeners are made once and reused. They hold this binding, not the fragment, so a
        // later setFragment needs no new listeners.
        mCallback7 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 7);
        mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
        mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback10 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 10);
        mCallback8 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 8);
        mCallback6 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 6);
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        mCallback11 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 11);
        // Leaves only bit 0x8 set, so the first executeBindings both attaches every listener and
        // computes the editing visibility.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Bit 0x8 alone is enough because the visibility block tests mask
     * 0xd, which includes 0x8, and the listener block tests 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Handles local field 0 only. For fieldId 0 it marks bit 0x1 and returns true, so the base
     * binding schedules a rebind; any other id is ignored.
     */
    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 13 or 14, which tells the caller the variable does not
     * belong to this layout. A value of the wrong type for a matched id throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setFragment((com.zenrivo.blackpearl.ui.bookshelf.BookShelfFragment) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.zenrivo.blackpearl.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside both masks tested in executeBindings, so a new fragment changes no view.
     * Clicks read mFragment at the moment they happen.
     */
    @Override
    public void setFragment(@Nullable com.zenrivo.blackpearl.ui.bookshelf.BookShelfFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is inside mask 0xd, so the next pass calls getEditing() again and moves the slot-0
     * registration to the new view model's LiveData. A null view model drops the registration and
     * treats editing as false.
     */
    @Override
    public void setViewModel(@Nullable com.zenrivo.blackpearl.ui.bookshelf.BookShelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Only local field 0, the editing LiveData, exists. Every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside the lock. A change that arrives mid-pass then sets
     * fresh bits and gets its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelDataGet = null;
        boolean modelDataZero = false;
        int goneWhileEditing = 0;
        int visibleWhileEditing = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelData = null;
        com.zenrivo.blackpearl.ui.bookshelf.BookShelfViewModel viewModel = mViewModel;

        // Mask 0xd covers the editing value (0x1), the view model (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.editing
                    modelData = viewModel.getEditing();
                }
                // Runs even when modelData is null, so an observer left from an earlier view model
                // is removed.
                updateLiveDataRegistration(0, modelData);


                // A null view model, a null LiveData and a null value all leave modelDataGet null,
                // and safeUnbox turns null into false.
                if (modelData != null) {
                    // read viewModel.editing.getValue()
                    modelDataGet = modelData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue())
                modelDataZero = androidx.databinding.ViewDataBinding.safeUnbox(modelDataGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(modelDataZero) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? View.GONE : View.VISIBLE
                goneWhileEditing = ((modelDataZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? View.VISIBLE : View.GONE
                visibleWhileEditing = ((modelDataZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: editing true gives emptyText GONE and makes contentFrame and bookCountText
        // VISIBLE. Editing false or null gives the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyText.setVisibility(goneWhileEditing);
            this.contentFrame.setVisibility(visibleWhileEditing);
            this.bookCountText.setVisibility(visibleWhileEditing);
        }
        // Listeners are attached only on full invalidation. Afterwards they never change, so no
        // other bit leads here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.searchIcon.setOnClickListener(mCallback4);
            this.addIcon.setOnClickListener(mCallback3);
            this.moreIcon.setOnClickListener(mCallback8);
            this.sortIcon.setOnClickListener(mCallback2);
            this.filterIcon.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback6);
            this.contentFrame.setOnClickListener(mCallback11);
            this.bookCountText.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback7);
            this.footerText.setOnClickListener(mCallback9);
            this.refreshIcon.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zenrivo.blackpearl.ui.bookshelf.BookShelfViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // fragment
        com.zenrivo.blackpearl.ui.bookshelf.BookShelfFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // mFragment and mViewModel are copied to locals so that each case checks and calls the
        // same reference. A null target makes the click do nothing, and a sourceId with no case
        // also does nothing.
        switch(sourceId) {
            // Reached from footerText. Case 8, reached from moreIcon, runs the same fragment
            // method.
            case 9: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onRefreshButtonClick();
                }
                break;
            }
            // Reached from mboundView8.
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onShelfClick();
                }
                break;
            }
            // Reached from bookCountText. It is the only click sent to the view model rather than
            // the fragment.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.stopEditing();
                }
                break;
            }
            // Reached from searchIcon.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onMoreClick();
                }
                break;
            }
            // Reached from sortIcon.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onSearchClick();
                }
                break;
            }
            // Reached from refreshIcon.
            case 10: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onFloatClick();
                }
                break;
            }
            // Reached from moreIcon.
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onRefreshButtonClick();
                }
                break;
            }
            // Reached from contentLayout.
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onTopClick();
                }
                break;
            }
            // Reached from addIcon.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onThirdOption();
                }
                break;
            }
            // Reached from filterIcon.
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onSignInClick();
                }
                break;
            }
            // Reached from contentFrame, which can be clicked only while editing makes it visible.
            case 11: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDeleteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editing
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editing.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
