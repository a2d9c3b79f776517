/*
 * Exposes the five TextViews of activity_info as final fields filled by the constructor, plus
 * static inflate methods that produce the concrete binding for that layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_info.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView btnDebug;

  @NonNull
  public final TextView codeVertify;

  /**
   * Field order here matches the cast order in ActivityInfoBindingImpl: bindings[1] to bindings[5]
   * become tvTitle through codeVertify.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView appName,
      TextView versionInfo,
      TextView btnDebug,
      TextView codeVertify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.appName = appName;
    this.versionInfo = versionInfo;
    this.btnDebug = btnDebug;
    this.codeVertify = codeVertify;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with no parent, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }
}
