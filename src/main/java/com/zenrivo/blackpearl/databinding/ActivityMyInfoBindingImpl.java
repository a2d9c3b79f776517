/*
 * Fills the account-editing screen from a UserEntity and routes two view clicks to a
 * MyInfoActivity. Setting a variable ORs its bit into mDirtyFlags and schedules a rebind.
 * executeBindings then snapshots and clears the flags under the lock and updates only the views
 * whose inputs changed. Clicks go through BindingClickListener instances that carry source ids 1
 * and 2 and call back into onClick here. mDirtyFlags is the only shared state, and it is read and
 * written inside synchronized(this).
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings fills the six slots from the layout's binding tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Has no public field; it is kept here because the source-id-1 listener is attached to it.
     */
    @NonNull
    private final android.widget.ImageView thumbnail;
    /**
     * Shows the user id as text.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView labelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots, as the casts below read them: root at 0, thumbnail at 1, avatarImage at
        // 2, nameEdit at 3, labelText at 4, accountEdit at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[2]
            );
        this.nameEdit.setTag(null);
        this.accountEdit.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.labelText = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        submitClickListener = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both the text block and the listener block on the next pass.
                mDirtyFlags = 0x4L;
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
        // Ids 12 and 13 match what setUser and setActivity pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (12 == variableId) {
            setUser((com.zenrivo.blackpearl.persistence.UserEntity) variable);
        }
        else if (13 == variableId) {
            setActivity((com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zenrivo.blackpearl.persistence.UserEntity User) {
        this.user = User;
        synchronized(this) {
            // OR keeps bits that are already pending, so if setUser and setActivity both run
            // before one pass, both changes are seen.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 12 changed; the view update itself waits
        // for the scheduled pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests this bit, so the pass only clears it; onClick
            // reads the field directly when a click happens.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear happen under the lock, so a setter racing with this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhone = null;
        java.lang.String userPortrait = null;
        java.lang.String stringValueOfUserUserId = null;
        java.lang.String userUserName = null;
        long userUserId = 0;
        com.zenrivo.blackpearl.persistence.UserEntity user = this.user;

        // 0x5 means the user changed or everything was invalidated. After setUser, the flags are
        // 0x1, and 0x1 & 0x5 = 0x1, so the texts refresh. A lone 0x2 from setActivity gives 0, and
        // nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user, all strings stay null and userUserId stays 0. The label then
                // shows "0", the edits get null text, and loadAvatar receives a null portrait.
                if (user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.userName
                    userUserName = user.getName();
                    // read user.portrait
                    userPortrait = user.getPortrait();
                    // read user.userId
                    userUserId = user.getId();
                }


                // read String.valueOf(user.userId)
                stringValueOfUserUserId = java.lang.String.valueOf(userUserId);
        }
        // Uses the same mask as above, so views are written exactly when their values were just
        // computed; a user id of 42 reaches labelText as "42".
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, userUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, userPhone);
            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadAvatar(this.avatarImage, userPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, stringValueOfUserUserId);
        }
        // Listeners are set only on a full invalidation, which the constructor's invalidateAll
        // supplies once; setUser alone never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            // A click on avatarImage reaches case 2 (showAvatarPicker), and a click on thumbnail
            // reaches case 1 (saveUserInfo).
            this.avatarImage.setOnClickListener(submitClickListener);
            this.thumbnail.setOnClickListener(backClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each BindingClickListener was built with; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity activity = this.activity;
                // activity != null
                boolean activityNotNull = false;



                // The activity is copied to a local first, so a concurrent setActivity(null)
                // cannot null it between this check and the call.
                activityNotNull = (activity) != (null);
                if (activityNotNull) {



                    activity.saveUserInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity activity = this.activity;
                // activity != null
                boolean activityNotNull = false;



                // Same guard as case 1: with no activity set, the click is ignored.
                activityNotNull = (activity) != (null);
                if (activityNotNull) {



                    activity.showAvatarPicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag mapping end*/
}
