/*
 * Binds the book reward layout. It resolves the root and four views by id and passes them to the
 * base class. It accepts one variable, the hosting activity, through setVariable or setActivity.
 * No view expressions depend on that variable, so a bind pass only resets the dirty flag.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ActivityBookRewardBindingImpl extends ActivityBookRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root takes slot 0, and the four ids take slots 1 to 4, giving the array size of 5 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.viewRefresh, 3);
        sViewsWithIds.put(R.id.rcv_recommend_book, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Holds bit 0x2 after invalidateAll. It starts with all bits set so a bind is reported pending
     * before construction finishes.
     */
    private long mDirtyFlags = -1L;

    public ActivityBookRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBookRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (rcv_recommend_book) becomes recyclerView and slot 3 (viewRefresh) becomes
        // refreshLayout. Each cast must agree with the view type at that id.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; requestRebind then schedules executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is routed to setActivity, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false so the caller knows it was not handled.
        if (9 == variableId) {
            setActivity((com.zenrivo.blackpearl.ui.bookdetail.BookRewardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.zenrivo.blackpearl.ui.bookdetail.BookRewardActivity Activity) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings reads no variable.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings turns false; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
