/*
 * Concrete binding for activity_setting that sends clicks on four views to a SettingActivity. The
 * constructor maps the root and seven views, then builds four BindingClickListener objects
 * numbered 1 to 4 that point back at this binding. The first full pass attaches these listeners,
 * and a click lands in _internalCallbackOnClick, which picks the action by number. invalidateAll
 * sets bit 0x2 and setSettingActivity sets bit 0x1.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_setting by its id; the root carries the layout tag. No view takes
 * a bound expression; clicks on some views call the settingActivity.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.update_tip_text, 1);
    sViewsWithIds.put(R.id.red_dot, 2);
    sViewsWithIds.put(R.id.version_text, 3);
    sViewsWithIds.put(R.id.phone_num_text, 4);
    sViewsWithIds.put(R.id.label_text, 5);
    sViewsWithIds.put(R.id.third_item_layout, 6);
    sViewsWithIds.put(R.id.fourth_item_layout, 7);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Each listener is fixed for the binding's life; the action it triggers depends on its number,
   * not on the view it sits on.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback4;

  public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots, the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.ViewGroup) bindings[6]
        , (android.view.ViewGroup) bindings[7]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The number given here is the sourceId that _internalCallbackOnClick switches on, so changing
    // it moves the click to a different action.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
    mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 alone, which drops any pending 0x1; the next pass sees 0x2 and attaches all
      // four listeners.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 13 is handled. setVariable(13, activity) stores the activity and returns true, while
    // any other id returns false and changes nothing. A value with id 13 that is not a
    // SettingActivity throws ClassCastException.
    if (13 == variableId) {
      setSettingActivity((com.zenrivo.blackpearl.ui.setting.SettingActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettingActivity(@Nullable com.zenrivo.blackpearl.ui.setting.SettingActivity settingActivity) {
    // Marks bit 0x1 without requesting a rebind. executeBindings acts only on 0x2, and clicks read
    // the field when they happen.
    this.mSettingActivity = settingActivity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so bits set after this point wait for the next
      // pass. For example, after construction plus a set call the flags are 0x3, bit 0x2 is found,
      // and the listeners are attached.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the settingActivity when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.phoneNumText.setOnClickListener(mCallback1);
      this.versionText.setOnClickListener(mCallback2);
      this.thirdItemLayout.setOnClickListener(mCallback3);
      this.fourthItemLayout.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field once into a local, so the null check and the call see the same object; with
    // null, the click does nothing.
    com.zenrivo.blackpearl.ui.setting.SettingActivity settingActivity = mSettingActivity;
    if (settingActivity == null) {
      return;
    }
    // Ids 1 to 4 match the listeners on phoneNumText, versionText, thirdItemLayout and
    // fourthItemLayout, in that order; any other id falls through with no call.
    switch (sourceId) {
      case 1:
        settingActivity.openPhoneNumber();
        break;
      case 2:
        settingActivity.openAppStore();
        break;
      case 3:
        settingActivity.showResetAutoBuyDialog();
        break;
      case 4:
        settingActivity.showLogoutDialog();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
