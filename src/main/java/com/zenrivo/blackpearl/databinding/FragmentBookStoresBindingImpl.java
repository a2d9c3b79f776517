/*
 * Concrete binding for the book store screen that turns taps on three views into calls on the
 * bound BookStoresFragment. The constructor maps six views, clears their lookup tags, creates
 * three listeners numbered 1 to 3, and calls invalidateAll so that executeBindings attaches them
 * on the next pass. The number given to each listener matches a case in _internalCallbackOnClick,
 * which picks the fragment method. setFragment only sets bit 0x1, which executeBindings does not
 * test, because each tap reads mFragment fresh.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class FragmentBookStoresBindingImpl extends FragmentBookStoresBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the tab layout and the pager are found by id, into slots 4 and 5; slots 0 to 3 hold
        // the root, the header and the two icons.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewPagers, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBookStoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the header, 2 the right icon, 3 the left icon, 4 the tabs
        // and 5 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookStoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clearing the tags used to find these views frees them for other use; setRootTag then
        // marks the root so the binding can be found from it.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with only the
                // listener bit.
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
        // Variable id 13 is the only one accepted; other ids return false and leave mFragment
        // unchanged.
        if (13 == variableId) {
            setFragment((com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind request leads to executeBindings, which finds only bit 0x1 once the listeners
        // are bound, so it changes no views.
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
            // Taking and zeroing the flags under the lock lets bits set during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after any later invalidateAll, since nothing else sets bit
        // 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftIcon.setOnClickListener(mCallback3);
            this.rightIcon.setOnClickListener(mCallback2);
            this.header.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on leftIcon runs mCallback3, listener number 3, so case 3 calls
        // openCategory; while mFragment is still null the tap does nothing.
        switch(sourceId) {
            case 2: {
                // fragment
                com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openRank();
                }
                break;
            }
            case 3: {
                // fragment
                com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openCategory();
                }
                break;
            }
            case 1: {
                // fragment
                com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoresFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: fragment changed, 0x2L: click listeners still to be bound
}
