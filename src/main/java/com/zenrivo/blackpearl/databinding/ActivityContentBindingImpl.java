/*
 * Binds the contents screen and handles its two action-text clicks. The constructor builds two
 * click callbacks carrying ids 1 and 2 and calls invalidateAll, so the first executeBindings
 * attaches them. Each later click is sent to onClick, which reads the current activity at click
 * time and calls one of its tab methods. setActivity marks the binding dirty and notifies
 * observers, but rebinding sets no listener again, because only the full-rebind bit attaches them.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ActivityContentBindingImpl extends ActivityContentBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 11 come from these ids. Slots 1 and 2 are the action texts, found by binding
        // tags, and slot 0 is the root, giving 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.img_cover, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.img_order_indicator, 6);
        sViewsWithIds.put(R.id.view_title_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rcv_content, 9);
        sViewsWithIds.put(R.id.ll_book_mark, 10);
        sViewsWithIds.put(R.id.rl_book_mark, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes leftActionText and slot 1 becomes rightActionText. The callback numbering
        // below follows this, with id 2 on the left text and id 1 on the right.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the two tagged texts once lookup is done, as for the root.
        this.leftActionText.setTag(null);
        this.rightActionText.setTag(null);
        setRootTag(root);
        // Each listener forwards to onClick with its fixed id. They are created once here and
        // reused on every bind pass.
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches both click listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the same id passed to notifyPropertyChanged in setActivity. A value
        // that is not a ContentActivity fails the cast.
        if (13 == variableId) {
            setActivity((com.zenrivo.blackpearl.ui.bookdetail.content.ContentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zenrivo.blackpearl.ui.bookdetail.content.ContentActivity Activity) {
        // Stored before the flag is set, so a bind pass or click that follows sees the new
        // activity.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change observers of this binding know the activity changed before a bind
        // pass is scheduled.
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
            // Copies and resets the flags under the lock, so a setActivity call made during the
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (0x2). A pass triggered by setActivity
        // alone (0x1) skips this, which is enough because onClick reads the activity at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftActionText.setOnClickListener(mCallback2);
            this.rightActionText.setOnClickListener(mCallback1);
        }
    }
    // Dispatches clicks from the action texts by their callback id
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local so the null check and the call use the same
                // reference. With no activity set, the click does nothing.
                com.zenrivo.blackpearl.ui.bookdetail.content.ContentActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showBookmarkTab();
                }
                break;
            }
            case 2: {
                com.zenrivo.blackpearl.ui.bookdetail.content.ContentActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showCatalogTab();
                }
                break;
            }
        }
    }
    // bit 0x1: activity changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
