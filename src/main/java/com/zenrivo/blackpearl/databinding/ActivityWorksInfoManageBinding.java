/*
 * Exposes the input text, cover image and swipe-refresh container of activity_works_info_manage as
 * final fields and offers static inflate methods; the one-argument form uses the default component
 * and reaches inflateInternal through the deprecated overload.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_works_info_manage.
 */
public abstract class ActivityWorksInfoManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInput;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Arguments arrive in the order the subclass reads them from slots 1 to 3: tvInput, ivCover,
   * refreshLayout.
   */
  protected ActivityWorksInfoManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInput,
      ImageView ivCover,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInput = tvInput;
    this.ivCover = ivCover;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityWorksInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built without a parent and left unattached, so the caller adds the root itself.
    return ViewDataBinding.<ActivityWorksInfoManageBinding>inflateInternal(inflater, R.layout.activity_works_info_manage, null, false, component);
  }
}
