/*
 * Declares the history row binding around a single HistoryEntity variable. The concrete subclass
 * implements setHistory to store the entity in mHistory and request a rebind, and getHistory reads
 * that field back. No views are exposed as fields, so callers feed data only through the variable.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.persistence.HistoryEntity;

/**
 * Binding of R.layout.item_history.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  @Bindable
  protected HistoryEntity mHistory;

  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value before requesting a rebind, since the binding pass
   * reads mHistory.
   */
  public abstract void setHistory(@Nullable HistoryEntity history);

  @Nullable
  public HistoryEntity getHistory() {
    return mHistory;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }
}
