/*
 * Binds the VIP layout to a user entity and a VIPActivity, using a three-bit dirty mask to decide
 * what each binding pass refreshes. Each setter records its value, sets its bit and requests a
 * rebind. executeBindings snapshots and clears the mask under the lock. It reloads the avatar and
 * name when the user bit or the invalidate-all bit is set, and it attaches the three click
 * listeners only on an invalidate-all pass. Each listener is a BindingClickListener tagged with a
 * source id, which _internalCallbackOnClick maps to a VIPActivity method, reading mActivity at
 * click time.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.binding.callback.BindingClickListener;
import com.zenrivo.blackpearl.persistence.UserEntity;
import com.zenrivo.blackpearl.ui.customview.CircleImageView;
import com.zenrivo.blackpearl.ui.vip.VIPActivity;
import com.lovenovel.read.R;

public class ActivityVipMemberBindingImpl extends ActivityVipMemberBinding implements BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 marks the user, 0x2 the activity and 0x4 a full rebind. The initial -1 keeps
   * hasPendingBindings true until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The constructor creates this with source id 3, as it does mCallback1 and mCallback2 with ids 1
   * and 2. That id is the value _internalCallbackOnClick switches on.
   */
  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  static {
    // Slots 1 to 5 have no id entry here; mapBindings finds those views through their layout tags,
    // and the constructor then clears those tags with setTag(null). Slot 0 is the root.
    sViewsWithIds.put(R.id.view_title_bar, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.fl_avatar, 8);
    sViewsWithIds.put(R.id.iv_vip_status, 9);
    sViewsWithIds.put(R.id.tv_vip_status, 10);
    sViewsWithIds.put(R.id.ll_vip_sku_list, 11);
    sViewsWithIds.put(R.id.ll_price1, 12);
    sViewsWithIds.put(R.id.tv_vip_sku1, 13);
    sViewsWithIds.put(R.id.tv_vip_price1, 14);
    sViewsWithIds.put(R.id.tv_vip_offprice1, 15);
    sViewsWithIds.put(R.id.iv_offflag1, 16);
    sViewsWithIds.put(R.id.ll_price2, 17);
    sViewsWithIds.put(R.id.tv_vip_sku2, 18);
    sViewsWithIds.put(R.id.tv_vip_price2, 19);
    sViewsWithIds.put(R.id.tv_vip_offprice2, 20);
    sViewsWithIds.put(R.id.iv_offflag2, 21);
    sViewsWithIds.put(R.id.tv_after_tax, 22);
    sViewsWithIds.put(R.id.ll_vip_desc1, 23);
    sViewsWithIds.put(R.id.tv_vip_privilege1_title, 24);
    sViewsWithIds.put(R.id.tv_vip_privilege1_desc, 25);
    sViewsWithIds.put(R.id.tv_vip_privilege2_title, 26);
    sViewsWithIds.put(R.id.tv_vip_privilege3_title, 27);
    sViewsWithIds.put(R.id.tv_vip_help2, 28);
  }

  public ActivityVipMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 is the array size: the root plus slots 1 to 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private ActivityVipMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments go positionally into the parent constructor's parameters, and each cast throws at
    // construction if the view in that slot has a different type.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[11]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[22]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[7]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[28]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[15]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[20]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[14]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[19]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[25]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[24]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[26]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[27]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[13]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[18]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
        , (android.widget.FrameLayout) bindings[6]
        );
    // These are the views that carry bindings, so their tags are cleared once mapBindings has used
    // them to find the views.
    this.flSubscribe.setTag(null);
    this.ivAvatar.setTag(null);
    this.llBuyButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvVipName.setTag(null);
    this.tvVipSku1.setTag(null);
    setRootTag(root);
    // Each listener holds this binding and its own source id, so a single dispatch method serves
    // all three.
    mCallback3 = new BindingClickListener(this, 3);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending user or activity bits with only 0x4. The 0x5 mask in
        // executeBindings still treats 0x4 as needing the user values.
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
    // Ids 12 and 13 must match the ids the setters pass to notifyPropertyChanged. Any other id
    // returns false, so the caller knows nothing was set.
    if (12 == variableId) {
      setUserEntity((com.zenrivo.blackpearl.persistence.UserEntity) variable);
    }
    else if (13 == variableId) {
      setActivity((com.zenrivo.blackpearl.ui.vip.VIPActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUserEntity(@Nullable UserEntity User) {
    this.mUser = User;
    synchronized(this) {
      // OR keeps any other pending bits. Setting it under the lock pairs with executeBindings,
      // which snapshots and clears the mask under the same lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable VIPActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // No view reads the activity, so a pass with only 0x2 set changes nothing on screen. Clicks
      // still use the new value because the callbacks read mActivity when they fire.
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
      // Taking the snapshot and resetting the mask together means a setter that runs after this
      // block sets its bit for the next pass instead of having it lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copied into a local, so the null check and both getters use one reference even if
    // setUserEntity runs meanwhile.
    com.zenrivo.blackpearl.persistence.UserEntity user = mUser;
    java.lang.String userPortrait = null;
    java.lang.String userUserName = null;

    // The 0x5 mask covers the user bit and the invalidate-all bit. After setUserEntity, 0x1 & 0x5 = 1,
    // so the values are reread. After only setActivity, 0x2 & 0x5 = 0, so this is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      if (user != null) {
        // read user.portrait
        userPortrait = user.getPortrait();
        // read user.userName
        userUserName = user.getName();
      }
    }
    // Only invalidateAll sets 0x4, so the listeners are attached on the first pass and are not
    // reattached when the user or activity changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.flSubscribe.setOnClickListener(mCallback3);
      this.llBuyButton.setOnClickListener(mCallback2);
      this.tvVipSku1.setOnClickListener(mCallback1);
    }
    // With a null user, both values stay null and are still applied. For example,
    // setUserEntity(null) passes null to loadAvatar and to setText.
    if ((dirtyFlags & 0x5L) != 0) {
      com.zenrivo.blackpearl.binding.ImageBindingAdapter.loadAvatar(this.ivAvatar, userPortrait);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipName, userUserName);
    }
  }

  // Dispatches the click callbacks created in the constructor by their source id
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Example: tapping llBuyButton fires mCallback2, which was built with source id 2, so case 2
    // calls onPayClicked. If setActivity has not been called, mActivity is null and the tap does
    // nothing.
    switch(sourceId) {
      case 1: {
        VIPActivity activity = mActivity;
        if (activity != null) {
          activity.onSkuClick();
        }
        break;
      }
      case 2: {
        VIPActivity activity = mActivity;
        if (activity != null) {
          activity.onPayClicked();
        }
        break;
      }
      case 3: {
        VIPActivity activity = mActivity;
        if (activity != null) {
          activity.onSubscribeClick();
        }
        break;
      }
    }
  }
}
