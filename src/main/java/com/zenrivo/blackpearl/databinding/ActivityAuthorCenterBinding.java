/*
 * Abstract binding type for R.layout.activity_author_center with no views or variables. Its
 * inflate methods hand on to ViewDataBinding, which creates the concrete binding through the app's
 * mapper.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_author_center.
 */
public abstract class ActivityAuthorCenterBinding extends ViewDataBinding {
  protected ActivityAuthorCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAuthorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityAuthorCenterBinding>inflateInternal(inflater, R.layout.activity_author_center, null, false, component);
  }
}
