/*
 * Finds every view of the top-up layout once, hands them to the parent constructor, and runs
 * binding passes that only clear a dirty flag. The public constructor calls mapBindings with the
 * id table from the static block and gets back a 15-slot array, with the root in slot 0. No
 * variables or observed fields exist here, so invalidateAll, hasPendingBindings and
 * executeBindings only manage the single 0x1 flag.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityTopUpDialogBindingImpl extends ActivityTopUpDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    // Each entry maps a view id to its slot in the mapBindings array. Slot 0 is kept for the root,
    // which is why the array size of 15 is one more than the 14 entries.
    sViewsWithIds.put(R.id.iv_close_dialog, 1);
    sViewsWithIds.put(R.id.image_ad, 2);
    sViewsWithIds.put(R.id.layout_topup, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.recycler_view_price, 5);
    sViewsWithIds.put(R.id.recycler_view_pay, 6);
    sViewsWithIds.put(R.id.layout_tax, 7);
    sViewsWithIds.put(R.id.tv_tax, 8);
    sViewsWithIds.put(R.id.img_tax, 9);
    sViewsWithIds.put(R.id.layout_total, 10);
    sViewsWithIds.put(R.id.tv_total, 11);
    sViewsWithIds.put(R.id.tv_kupon, 12);
    sViewsWithIds.put(R.id.tv_diamond, 13);
    sViewsWithIds.put(R.id.tv_top_up, 14);
  }

  public ActivityTopUpDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityTopUpDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are positional and must follow the parent constructor's parameter order. The
    // leading 0 is the local field count, since nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[13]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[12]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[8]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[14]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[11]
        , (android.view.View) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR discards any other bits. requestRebind then schedules
        // executeBindings to clear the flag.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply to views, so the pass only clears the flag under the lock. After
      // that, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
