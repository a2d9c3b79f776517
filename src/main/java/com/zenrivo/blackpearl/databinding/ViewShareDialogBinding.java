/*
 * Exposes the share dialog's view_dialog view and a bindable ShareDialog callback. A subclass sets
 * the callback through the abstract setCallback, and it is read back with getCallback. inflate
 * inflates the layout with no parent and returns its binding.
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
import com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog;

/**
 * Binding of R.layout.view_share_dialog.
 */
public abstract class ViewShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final View viewDialog;

  /**
   * Protected so the subclass can store it on set and read it on each click.
   */
  @Bindable
  protected ShareDialog mCallback;

  protected ViewShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDialog = viewDialog;
  }

  /**
   * Storing the callback is left to the subclass, which also marks its dirty bit.
   */
  public abstract void setCallback(@Nullable ShareDialog callback);

  @Nullable
  public ShareDialog getCallback() {
    // Returns whatever was last set, or null before any setCallback.
    return mCallback;
  }

  @NonNull
  public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the caller must attach the returned root.
    return ViewDataBinding.<ViewShareDialogBinding>inflateInternal(inflater, R.layout.view_share_dialog, null, false, component);
  }
}
