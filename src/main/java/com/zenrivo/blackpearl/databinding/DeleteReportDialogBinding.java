/*
 * Holds the two views of R.layout.delete_report_dialog and a DeleteReportDialog variable. The
 * static inflate methods build a concrete subclass from the layout, and that subclass implements
 * setDialog to store the variable.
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
import com.zenrivo.blackpearl.ui.evaluation.DeleteReportDialog;

/**
 * Binding of R.layout.delete_report_dialog.
 */
public abstract class DeleteReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final View deleteView;

  @NonNull
  public final View reportView;

  @Bindable
  protected DeleteReportDialog mDialog;

  /**
   * _localFieldCount sizes the base class's table of observed fields;
   * DeleteReportDialogBindingImpl passes 0, together with the two views it found in the inflated
   * tree.
   */
  protected DeleteReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View deleteView,
      View reportView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteView = deleteView;
    this.reportView = reportView;
  }

  public abstract void setDialog(@Nullable DeleteReportDialog dialog);

  @Nullable
  public DeleteReportDialog getDialog() {
    // Null until setDialog has been called.
    return mDialog;
  }

  @NonNull
  public static DeleteReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DeleteReportDialogBinding>inflateInternal(inflater, R.layout.delete_report_dialog, null, false, component);
  }
}
