/*
 * Exposes the rcvContent recycler and the ivBg image of the activity_task_center layout as public
 * final fields and builds the binding from a LayoutInflater. The one-argument inflate passes the
 * default binding component on, and the deprecated overload has ViewDataBinding.inflateInternal
 * inflate the layout with no parent.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_task_center.
 */
public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final ImageView ivBg;

  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent,
      ImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.ivBg = ivBg;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must attach it.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }
}
