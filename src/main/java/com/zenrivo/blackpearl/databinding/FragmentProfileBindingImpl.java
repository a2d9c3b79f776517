/*
 * Binds the profile layout to a UserEntity and a ProfileFragment. The user's name, "ID:" line and
 * avatar are written into views, and nineteen views forward taps to methods on the fragment. The
 * constructor maps the hierarchy into a 37-slot array, hands 28 slots to the superclass, keeps
 * nine views locally and creates nineteen numbered listeners. Setters raise dirty bits and
 * schedule executeBindings. That method rereads the user on a user change or full invalidation and
 * attaches listeners only on a full invalidation. Taps return through _internalCallbackOnClick,
 * which reads the fragment at tap time.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lovenovel.read.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 23–36. Slots 0–22 hold the views found through binding tags, and
     * the constructor clears the tags on all 23 of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_avatar, 23);
        sViewsWithIds.put(R.id.view_my_info, 24);
        sViewsWithIds.put(R.id.tv_vip, 25);
        sViewsWithIds.put(R.id.user_view_right, 26);
        sViewsWithIds.put(R.id.img_vips, 27);
        sViewsWithIds.put(R.id.iv_hint, 28);
        sViewsWithIds.put(R.id.views, 29);
        sViewsWithIds.put(R.id.layout_tops, 30);
        sViewsWithIds.put(R.id.tv_money, 31);
        sViewsWithIds.put(R.id.tv_coupons, 32);
        sViewsWithIds.put(R.id.tv_add_ratio, 33);
        sViewsWithIds.put(R.id.btn_top, 34);
        sViewsWithIds.put(R.id.img_infomation, 35);
        sViewsWithIds.put(R.id.img_red_dot, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutA;
    /**
     * layoutA to layoutF come from slots 10, 12, 20, 21, 22 and 9 and get listeners 7, 9, 17, 18,
     * 19 and 6. layoutA and layoutF both end in openMyAccount.
     */
    @NonNull
    private final android.widget.LinearLayout layoutB;
    @NonNull
    private final android.widget.LinearLayout layoutC;
    @NonNull
    private final android.widget.LinearLayout layoutD;
    @NonNull
    private final android.widget.LinearLayout layoutE;
    /**
     * userIdText2 (slot 5) receives the "ID:" text built from the user id, while the superclass
     * view userIdText receives the user's name.
     */
    @NonNull
    private final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView userIdText2;
    @NonNull
    private final android.widget.LinearLayout layoutF;
    /**
     * Nineteen listeners, each created with this binding as handler and with the number that the
     * cases in _internalCallbackOnClick match. The order of these fields has no effect.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * avatarLayout is slot 0, the root, and takes no listener. topLayout is slot 1, and its
     * listener 1 calls openProfileEdit. Neither is a superclass field.
     */
    @NonNull
    private final android.widget.FrameLayout avatarLayout;
    @NonNull
    private final android.widget.RelativeLayout topLayout;

    /**
     * mapBindings fills one slot per view index 0–36 from root before the private constructor
     * unpacks them.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched. Slots go to the superclass in
        // its parameter order, for example slot 34 to btnTop, 2 to avatarImage, 3 to userIdText
        // and 4 to settingImage.
        super(bindingComponent, root, 0
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (com.zenrivo.blackpearl.ui.customview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[33]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[32]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[31]
            , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[3]
            , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[29]
            );
        // Every tagged slot 0–22 has its tag cleared here, including the superclass views among
        // them, and setRootTag then associates this binding with root.
        this.avatarImage.setTag(null);
        this.avatarLayout = (android.widget.FrameLayout) bindings[0];
        this.avatarLayout.setTag(null);
        this.layoutA = (android.widget.LinearLayout) bindings[10];
        this.layoutA.setTag(null);
        this.layoutB = (android.widget.LinearLayout) bindings[12];
        this.layoutB.setTag(null);
        this.layoutC = (android.widget.LinearLayout) bindings[20];
        this.layoutC.setTag(null);
        this.layoutD = (android.widget.LinearLayout) bindings[21];
        this.layoutD.setTag(null);
        this.layoutE = (android.widget.LinearLayout) bindings[22];
        this.layoutE.setTag(null);
        this.layoutF = (android.widget.LinearLayout) bindings[9];
        this.layoutF.setTag(null);
        this.myInfoLayout.setTag(null);
        this.settingImage.setTag(null);
        this.userIdText.setTag(null);
        this.userIdText2 = (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[5];
        this.userIdText2.setTag(null);
        this.userLayout.setTag(null);
        this.vipText.setTag(null);
        this.layoutEleven.setTag(null);
        this.layoutFive.setTag(null);
        this.layoutFour.setTag(null);
        this.layoutNine.setTag(null);
        this.layoutSix.setTag(null);
        this.layoutTen.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutTwo.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[1];
        this.topLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 6);
        mCallback18 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 18);
        mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
        mCallback14 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 14);
        mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
        mCallback9 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 9);
        mCallback7 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 7);
        mCallback15 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 15);
        mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
        mCallback10 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 10);
        mCallback8 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 8);
        mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
        mCallback16 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 16);
        mCallback11 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 11);
        mCallback19 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 19);
        mCallback17 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 17);
        mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
        mCallback13 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 13);
        mCallback12 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 12);
        // Leaves the flags at 0x4, so the first pass both fills the user views and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of ORing it, so pending user or fragment bits are dropped. Nothing is
     * lost, because 0x4 alone makes executeBindings redo both the user views and the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until executeBindings clears the flags.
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
     * Id 12 sets the user and id 13 sets the fragment. Other ids return false with no change, and
     * a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setUser((com.zenrivo.blackpearl.persistence.UserEntity) variable);
        }
        else if (13 == variableId) {
            setFragment((com.zenrivo.blackpearl.ui.profile.ProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings rewrite the avatar, ID and name views. Null is
     * accepted.
     */
    @Override
    public void setUser(@Nullable com.zenrivo.blackpearl.persistence.UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x2 falls in neither mask tested by executeBindings, so a new fragment updates no view.
     * Taps read mFragment when they happen, so they still reach the newest fragment.
     */
    @Override
    public void setFragment(@Nullable com.zenrivo.blackpearl.ui.profile.ProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (localFieldCount 0), so nothing ever reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUser is read after the lock is released. When it is null the defaults below stand: name
        // and portrait stay null and the id stays 0.
        com.zenrivo.blackpearl.persistence.UserEntity userJavaLangObjectNull = mUser;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserUserName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserPortrait = null;
        java.lang.String userIdLongToString = null;
        java.lang.String javaLangStringUserId = null;
        long userUserId = 0;

        // Mask 0x5 covers a user change (0x1) or a full invalidation (0x4). Example: a user with
        // id 12345 gives String.valueOf(12345) = "12345" and the text "ID:12345", while a null
        // user gives "ID:0".
        if ((dirtyFlags & 0x5L) != 0) {



                if (userJavaLangObjectNull != null) {
                    // read user.userName
                    androidxDatabindingViewDataBindingSafeUnboxUserUserName = userJavaLangObjectNull.getName();
                    // read user.portrait
                    androidxDatabindingViewDataBindingSafeUnboxUserPortrait = userJavaLangObjectNull.getPortrait();
                    // read user.userId
                    userUserId = userJavaLangObjectNull.getId();
                }


                // read String.valueOf(user.userId)
                userIdLongToString = java.lang.String.valueOf(userUserId);


                // read ("ID:" + (String.valueOf(user.userId)))
                javaLangStringUserId = ("ID:") + (userIdLongToString);
        }
        // Applied in a second step under the same mask, so these views change only in passes where
        // the values above were computed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadAvatar(this.avatarImage, androidxDatabindingViewDataBindingSafeUnboxUserPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText2, javaLangStringUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, androidxDatabindingViewDataBindingSafeUnboxUserUserName);
        }
        // Listeners are wired only on a full invalidation. setUser alone gives dirtyFlags 0x1, and
        // 0x1 & 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Several views share a target. layoutA, layoutF and layoutEleven all call
            // openMyAccount (listeners 7, 6 and 5), and settingImage and layoutSix both call
            // openSettings (listeners 2 and 16).
            this.layoutA.setOnClickListener(mCallback7);
            this.layoutB.setOnClickListener(mCallback9);
            this.layoutC.setOnClickListener(mCallback17);
            this.layoutD.setOnClickListener(mCallback18);
            this.layoutE.setOnClickListener(mCallback19);
            this.layoutF.setOnClickListener(mCallback6);
            this.myInfoLayout.setOnClickListener(mCallback8);
            this.settingImage.setOnClickListener(mCallback2);
            // Taps on userLayout go to listener 15, which calls openRecharge, and taps on
            // layoutThree go to listener 14, which calls onLoginClick.
            this.userLayout.setOnClickListener(mCallback15);
            this.vipText.setOnClickListener(mCallback3);
            this.layoutEleven.setOnClickListener(mCallback5);
            this.layoutFive.setOnClickListener(mCallback12);
            this.layoutFour.setOnClickListener(mCallback10);
            this.layoutNine.setOnClickListener(mCallback11);
            this.layoutSix.setOnClickListener(mCallback16);
            this.layoutTen.setOnClickListener(mCallback4);
            this.layoutThree.setOnClickListener(mCallback14);
            this.layoutTwo.setOnClickListener(mCallback13);
            this.topLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases follow no numeric order. Each one copies mFragment to a local and skips the
        // call when it is null, and an unmatched sourceId does nothing.
        switch(sourceId) {
            // Listener 7 belongs to layoutA. Listeners 6 and 5 further down (layoutF and
            // layoutEleven) call the same openMyAccount.
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openMyAccount();
                }
                break;
            }
            // Listeners 9, 17, 18 and 19 belong to layoutB, layoutC, layoutD and layoutE
            // respectively.
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openPrivacyPolicy();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openFeedback();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openHelpCenter();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openRefundPolicy();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openMyAccount();
                }
                break;
            }
            // Listener 8 belongs to myInfoLayout.
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openMessage();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openRecharge();
                }
                break;
            }
            // Listener 3 belongs to vipText.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openVip();
                }
                break;
            }
            // Listener 13 belongs to layoutTwo.
            case 13: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openTermsOfUse();
                }
                break;
            }
            // Listener 10 belongs to layoutFour.
            case 10: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openInvite();
                }
                break;
            }
            // Listener 4 belongs to layoutTen.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openAuthorCenter();
                }
                break;
            }
            // Listener 16 belongs to layoutSix. Listener 2, the last case, belongs to
            // settingImage, and both call openSettings.
            case 16: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openSettings();
                }
                break;
            }
            // Listener 11 belongs to layoutNine.
            case 11: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openReadHistory();
                }
                break;
            }
            // Listener 1 belongs to topLayout.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openProfileEdit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openMyAccount();
                }
                break;
            }
            // Listener 12 belongs to layoutFive.
            case 12: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openBlockList();
                }
                break;
            }
            // Listener 14 belongs to layoutThree.
            case 14: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onLoginClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenrivo.blackpearl.ui.profile.ProfileFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.openSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
