/*
 * Exposes the footer's status text view as a public final field set by the protected constructor.
 * inflate inflates the footer layout with no parent and returns its binding.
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
 * Binding of R.layout.view_search_footer.
 */
public abstract class ViewSearchFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBottomStatus;

  /**
   * A subclass passes the view already found and cast. It is stored once.
   */
  protected ViewSearchFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBottomStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBottomStatus = tvBottomStatus;
  }

  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached. The caller attaches it, for example as a list footer.
    return ViewDataBinding.<ViewSearchFooterBinding>inflateInternal(inflater, R.layout.view_search_footer, null, false, component);
  }
}
