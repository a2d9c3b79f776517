/*
 * Exposes the views of the drafts layout: the list, the delete and select areas, the delete label
 * and the select icon. It also offers the static inflate methods that build the binding for that
 * layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_works_drafts.
 */
public abstract class ActivityWorksDraftsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final View vDelete;

  @NonNull
  public final View vSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ImageView viewSelectIcon;

  /**
   * Views arrive already found and cast by the subclass in this order. The fields are final and so
   * never change for one binding, and _localFieldCount passes straight to ViewDataBinding.
   */
  protected ActivityWorksDraftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent,
      View vDelete,
      View vSelect,
      TextView tvDelete,
      ImageView viewSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.vDelete = vDelete;
    this.vSelect = vSelect;
    this.tvDelete = tvDelete;
    this.viewSelectIcon = viewSelectIcon;
  }

  @NonNull
  public static ActivityWorksDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the root is returned unattached.
    return ViewDataBinding.<ActivityWorksDraftsBinding>inflateInternal(inflater, R.layout.activity_works_drafts, null, false, component);
  }
}
