/*
 * Builds the activity_phone_num_bind binding. A static table gives each of twelve view IDs a slot
 * from 1 to 12, mapBindings fills a 13-slot array from the inflated tree, and slot 0 is the root
 * LinearLayout. The constructor reorders those slots into the superclass's alphabetical parameter
 * list, tags the root and calls invalidateAll. There are no variables, so setVariable stores
 * nothing and executeBindings only clears the dirty value.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

public class ActivityPhoneNumBindBindingImpl extends ActivityPhoneNumBindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the IDs in this table. For example, tv_code1 to tv_code4
    // take slots 7 to 10, and ed_code takes 11.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.view_phone_num, 2);
    sViewsWithIds.put(R.id.ed_phone_num, 3);
    sViewsWithIds.put(R.id.btn_next_step, 4);
    sViewsWithIds.put(R.id.view_code, 5);
    sViewsWithIds.put(R.id.tv_result_send_phone_num, 6);
    sViewsWithIds.put(R.id.tv_code1, 7);
    sViewsWithIds.put(R.id.tv_code2, 8);
    sViewsWithIds.put(R.id.tv_code3, 9);
    sViewsWithIds.put(R.id.tv_code4, 10);
    sViewsWithIds.put(R.id.ed_code, 11);
    sViewsWithIds.put(R.id.tv_get_code, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPhoneNumBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 13 is one slot for the root plus the twelve entries in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPhoneNumBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot. For example, ed_code maps to 11, so
    // bindings[11] is cast to EditText and passed second as edCode, while bindings[3]
    // (ed_phone_num) goes third.
    super(bindingComponent, root, 0
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[4]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[3]
        , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[7]
        , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[8]
        , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[9]
        , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[10]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[12]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[6]
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag after mapping. setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with 0x1, which is nonzero and so counts as
        // pending.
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
    // Returns true for every id and ignores the value, since no variable exists to set.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so changes are never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the only work, so hasPendingBindings turns false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
