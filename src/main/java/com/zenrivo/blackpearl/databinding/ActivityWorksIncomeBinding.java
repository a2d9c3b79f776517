/*
 * Holds the list view of activity_works_income and offers static inflate methods; the one-argument
 * inflate passes the default component to the deprecated overload, which calls inflateInternal.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_works_income.
 */
public abstract class ActivityWorksIncomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  /**
   * Subclasses pass their tracked field count and the RecyclerView they found, and the field is
   * set once here.
   */
  protected ActivityWorksIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityWorksIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() in its own hierarchy.
    return ViewDataBinding.<ActivityWorksIncomeBinding>inflateInternal(inflater, R.layout.activity_works_income, null, false, component);
  }
}
