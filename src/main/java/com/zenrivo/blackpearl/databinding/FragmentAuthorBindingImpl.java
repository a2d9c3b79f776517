/*
 * Concrete binding for the author layout that wires one click listener and forwards taps to the
 * bound AuthorFragment's reloadWebPage. The constructor maps six views, clears their lookup tags
 * and calls invalidateAll, which marks the listener as unbound and schedules executeBindings.
 * executeBindings attaches the listener only when bit 0x2 is set. setAuthor sets bit 0x1, which
 * executeBindings never tests, because the click handler reads mAuthor at the moment of the tap.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class FragmentAuthorBindingImpl extends FragmentAuthorBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids listed here fill slots 2 to 5 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.layout_web, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.view_no_content, 5);
    }
    // views
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root container, 1 the text view, and 2 to 5 the ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView1 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1];
        // Clearing the tags used for lookup leaves the views' tags free, and setRootTag lets the
        // binding be found again from its root.
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the all-ones initial value drops to just the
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
        // Only variable id 13 is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (13 == variableId) {
            setAuthor((com.zenrivo.blackpearl.ui.author.AuthorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.zenrivo.blackpearl.ui.author.AuthorFragment Author) {
        this.mAuthor = Author;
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
            // Copying and clearing the flags under the lock means a change made during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // author
        com.zenrivo.blackpearl.ui.author.AuthorFragment author = mAuthor;
        // author != null
        boolean authorJavaLangObjectNull = false;



        // A tap before setAuthor, or after setAuthor(null), does nothing instead of throwing.
        authorJavaLangObjectNull = (author) != (null);
        if (authorJavaLangObjectNull) {




            author.reloadWebPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: author changed, 0x2L: click listeners still to be bound
}
