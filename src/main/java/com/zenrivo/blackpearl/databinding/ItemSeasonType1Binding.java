/*
 * Gives callers a typed way to inflate R.layout.item_season_type_1 through the data binding
 * runtime; the layout exposes no named views or variables, so the binding holds only its root.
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
 * Binding of R.layout.item_season_type_1.
 */
public abstract class ItemSeasonType1Binding extends ViewDataBinding {
  protected ItemSeasonType1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSeasonType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSeasonType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ItemSeasonType1Binding>inflateInternal(inflater, R.layout.item_season_type_1, null, false, component);
  }
}
