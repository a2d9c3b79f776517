/*
 * Holds the history layout's two views, a TextView and a RecyclerView, as public final fields.
 * Both are set once from what a subclass passes in, and the class offers inflation into a new view
 * tree.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_history.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClean;

  @NonNull
  public final RecyclerView rcvContent;

  /**
   * tvClean must come before rcvContent, matching slots 1 and 2 in the subclass's mapping.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClean,
      RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClean = tvClean;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached;
    // component may be null.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }
}
