/*
 * Holds the three TextViews of activity_phone_num_unbind as final fields and provides static
 * inflate methods for the concrete binding of that layout.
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
 * Binding of R.layout.activity_phone_num_unbind.
 */
public abstract class ActivityPhoneNumUnbindBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed as TextView; it is set from slot 2 of the mapped views.
   */
  @NonNull
  public final TextView edCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * _localFieldCount is 0 from ActivityPhoneNumUnbindBindingImpl.
   */
  protected ActivityPhoneNumUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPhoneNum,
      TextView edCode,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPhoneNum = tvPhoneNum;
    this.edCode = edCode;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityPhoneNumUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneNumUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root itself.
    return ViewDataBinding.<ActivityPhoneNumUnbindBinding>inflateInternal(inflater, R.layout.activity_phone_num_unbind, null, false, component);
  }
}
