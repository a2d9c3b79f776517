/*
 * Holds the seven id'd views of the activity_setting layout as public final fields, plus one
 * bindable variable: the SettingActivity that the generated subclass calls on clicks. The setter
 * is abstract, and getSettingActivity returns the last value set, or null if none was set.
 * inflate(inflater) forwards the default component to the deprecated overload, which inflates the
 * layout detached from any parent.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.setting.SettingActivity;

/**
 * Binding of R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView updateTipText;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView phoneNumText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ViewGroup thirdItemLayout;

  @NonNull
  public final ViewGroup fourthItemLayout;

  /**
   * Only setSettingActivity writes this field, and it may stay null, in which case the subclass
   * ignores clicks.
   */
  @Bindable
  protected SettingActivity mSettingActivity;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateTipText,
      View redDot,
      TextView versionText,
      TextView phoneNumText,
      TextView labelText,
      ViewGroup thirdItemLayout,
      ViewGroup fourthItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateTipText = updateTipText;
    this.redDot = redDot;
    this.versionText = versionText;
    this.phoneNumText = phoneNumText;
    this.labelText = labelText;
    this.thirdItemLayout = thirdItemLayout;
    this.fourthItemLayout = fourthItemLayout;
  }

  /**
   * Can also be reached through setVariable, using the variable's numeric id.
   */
  public abstract void setSettingActivity(@Nullable SettingActivity settingActivity);

  @Nullable
  public SettingActivity getSettingActivity() {
    return mSettingActivity;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
