/*
 * Connects a sign-in dialog layout to a SignInDialog handler by routing clicks from seven day
 * cards and two other views to it. The constructor collects the views with mapBindings and clears
 * their binding tags. It then builds one BindingClickListener per clickable view, each with its
 * own id, and calls invalidateAll so that the first executeBindings pass attaches them. Clicks
 * come back through onClick, which reads the current handler and picks an action from the id. The
 * handler is the only variable and is looked up on each click.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class ViewSignInDialogBindingImpl extends ViewSignInDialogBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    /**
     * Null: there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Here these are slots 10 to 13, after the tagged slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign_in_title, 10);
        sViewsWithIds.put(R.id.view_invite_task, 11);
        sViewsWithIds.put(R.id.tv_task_title, 12);
        sViewsWithIds.put(R.id.rcv_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 8, which gets callback 8, so tapping it opens the invite page.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView mboundView8;
    /**
     * Slot 9; its click closes the dialog through callback 9.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 14-slot array: tagged views in slots 0 to 9 and the views
     * listed in sViewsWithIds in slots 10 to 13.
     */
    public ViewSignInDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private ViewSignInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. It then
        // passes the views the base class exposes as public fields, in its parameter order: slot
        // 13 is the RecyclerView and slots 1 to 7 are the day cards.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[1]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[2]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[3]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[4]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.signin.SignInDayCardView) bindings[7]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the binding markers that mapBindings read from the tags of slots 1 to 9 and the
        // root layout.
        this.signInDayCard1.setTag(null);
        this.signInDayCard2.setTag(null);
        this.signInDayCard3.setTag(null);
        this.signInDayCard4.setTag(null);
        this.signInDayCard5.setTag(null);
        this.signInDayCard6.setTag(null);
        this.signInDayCard7.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 9);
        // The second argument is the source id handed back to onClick. Ids 1 to 7 serve the day
        // cards in order, 8 serves the invite view and 9 the close view.
        mCallback7 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 7);
        mCallback8 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 8);
        mCallback6 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 6);
        mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
        mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        // Must come after the callbacks are built, because the pass it schedules hands these
        // fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; bit 0x2 on its own triggers the full
                // listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 before a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and its value is cast to SignInDialog, so a value of
        // another type throws ClassCastException. Any other id returns false and stores nothing.
        if (5 == variableId) {
            setListener((com.zenrivo.blackpearl.ui.customview.signin.SignInDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.zenrivo.blackpearl.ui.customview.signin.SignInDialog Actions) {
        // Null is accepted, and onClick then ignores every click.
        this.mListener = Actions;
        synchronized(this) {
            // Only bit 0x1 is raised and the listeners are not reattached. They need no rebind
            // because onClick reads mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 5, then schedules a pass.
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
            // Copies and zeroes the flags under the lock, so bits raised during the pass remain
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: if setListener runs before the first pass, the flags are 0x3 and the listeners
        // are attached once. A later pass with only 0x1 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.signInDayCard1.setOnClickListener(mCallback1);
            this.signInDayCard2.setOnClickListener(mCallback2);
            this.signInDayCard3.setOnClickListener(mCallback3);
            this.signInDayCard4.setOnClickListener(mCallback4);
            this.signInDayCard5.setOnClickListener(mCallback5);
            this.signInDayCard6.setOnClickListener(mCallback6);
            this.signInDayCard7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrivo.blackpearl.ui.customview.signin.SignInDialog actions = mListener;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        // With no handler set, every click is ignored.
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {




            // Cases 1 to 7 pass sourceId minus one as a zero-based day index. Tapping
            // signInDayCard3 fires callback 3 and calls onSignInDayClicked(2). Ids outside 1 to 9
            // do nothing.
            switch(sourceId) {
                case 1: {
                    actions.onSignInDayClicked(0);
                    break;
                }
                case 2: {
                    actions.onSignInDayClicked(1);
                    break;
                }
                case 3: {
                    actions.onSignInDayClicked(2);
                    break;
                }
                case 4: {
                    actions.onSignInDayClicked(3);
                    break;
                }
                case 5: {
                    actions.onSignInDayClicked(4);
                    break;
                }
                case 6: {
                    actions.onSignInDayClicked(5);
                    break;
                }
                case 7: {
                    actions.onSignInDayClicked(6);
                    break;
                }
                case 8: {
                    // Source id 8 comes from mboundView8.
                    actions.openInvitePage();
                    break;
                }
                case 9: {
                    // Source id 9 comes from mboundView9.
                    actions.close();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
