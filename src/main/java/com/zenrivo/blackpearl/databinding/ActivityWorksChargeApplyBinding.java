/*
 * Exposes the three text views of the charge application layout and static inflate methods
 * returning the binding for it. A subclass constructor fills the views, which stay fixed
 * afterwards.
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
 * Binding of R.layout.activity_works_charge_apply.
 */
public abstract class ActivityWorksChargeApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBookWords;

  @NonNull
  public final TextView tvBookAddress;

  @NonNull
  public final TextView tvBookOutline;

  /**
   * The subclass passes all three text views in already cast, in this order. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityWorksChargeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBookWords,
      TextView tvBookAddress,
      TextView tvBookOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBookWords = tvBookWords;
    this.tvBookAddress = tvBookAddress;
    this.tvBookOutline = tvBookOutline;
  }

  @NonNull
  public static ActivityWorksChargeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksChargeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back detached for the
    // caller to add.
    return ViewDataBinding.<ActivityWorksChargeApplyBinding>inflateInternal(inflater, R.layout.activity_works_charge_apply, null, false, component);
  }
}
