/*
 * Holds the exit dialog layout's two text views and image, plus an ExitRecommendDialog handler
 * variable. A subclass supplies the views, and inflate builds an instance from the layout
 * resource.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.index.ExitRecommendDialog;

/**
 * Binding of R.layout.index_back_dialog.
 */
public abstract class IndexBackDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView image;

  /**
   * Stored by setHandler in the subclass and returned by getHandler, which is null until a handler
   * is set.
   */
  @Bindable
  protected ExitRecommendDialog mHandler;

  /**
   * Views arrive in slot order: tvOk from slot 1, tvCancel from slot 2, image from slot 3.
   */
  protected IndexBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOk,
      TextView tvCancel,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
    this.tvCancel = tvCancel;
    this.image = image;
  }

  public abstract void setHandler(@Nullable ExitRecommendDialog handler);

  @Nullable
  public ExitRecommendDialog getHandler() {
    return mHandler;
  }

  @NonNull
  public static IndexBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application's default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndexBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller adds the root to the dialog
    // itself.
    return ViewDataBinding.<IndexBackDialogBinding>inflateInternal(inflater, R.layout.index_back_dialog, null, false, component);
  }
}
