package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.view_report_dialog by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ViewReportDialogBindingImpl extends ViewReportDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input, 1);
    sViewsWithIds.put(R.id.state_image_one, 2);
    sViewsWithIds.put(R.id.state_image_two, 3);
    sViewsWithIds.put(R.id.state_image_three, 4);
    sViewsWithIds.put(R.id.state_image_four, 5);
    sViewsWithIds.put(R.id.state_image_five, 6);
    sViewsWithIds.put(R.id.layout_first, 7);
    sViewsWithIds.put(R.id.text_first, 8);
    sViewsWithIds.put(R.id.text_second, 9);
    sViewsWithIds.put(R.id.text_third, 10);
    sViewsWithIds.put(R.id.text_fourth, 11);
    sViewsWithIds.put(R.id.text_fifth, 12);
    sViewsWithIds.put(R.id.layout_second, 13);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ViewReportDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewReportDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[2]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[4]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[5]
        , (com.zenrivo.blackpearl.ui.customview.StateImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[9]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[10]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setReportViewModel(@Nullable com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog reportViewModel) {
    this.reportViewModel = reportViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
