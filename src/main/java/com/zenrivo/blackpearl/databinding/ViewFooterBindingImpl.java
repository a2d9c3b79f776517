/*
 * Implements the footer binding with no variables. It maps ten slots into the typed fields: the
 * root frame at slot 0 and nine views found by id in slots 1 to 9. Because nothing is bound, the
 * dirty flag only records whether the first pass has run, and executeBindings just clears it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public class ViewFooterBindingImpl extends ViewFooterBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The number beside each id is its slot in the bindings array, and the constructor's casts
    // depend on these exact numbers; for example, R.id.img_network_issue at 4 becomes
    // networkIssueImage.
    sViewsWithIds.put(R.id.view_status, 1);
    sViewsWithIds.put(R.id.tv_bottom_status, 2);
    sViewsWithIds.put(R.id.view_failed_and_retry, 3);
    sViewsWithIds.put(R.id.img_network_issue, 4);
    sViewsWithIds.put(R.id.tv_network_issue_tip, 5);
    sViewsWithIds.put(R.id.tv_retry, 6);
    sViewsWithIds.put(R.id.view_no_content, 7);
    sViewsWithIds.put(R.id.img_no_content, 8);
    sViewsWithIds.put(R.id.tv_no_content, 9);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  public ViewFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (RegularTextView) bindings[2]
        , (RegularTextView) bindings[5]
        , (RegularTextView) bindings[9]
        , (RegularTextView) bindings[6]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (FrameLayout) bindings[1]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // One bit is enough here because the only pending work is the initial pass.
          mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
