/*
 * Builds the identification binding from an inflated view tree. mapBindings fills a 41-slot array
 * from sViewsWithIds, and the private constructor casts slots 1 to 40, in order, into the base
 * class fields. The root in slot 0 is kept and retagged. No expression or variable is bound, so
 * all state is one dirty bit: invalidateAll sets 0x1 and requests a pass, and executeBindings
 * clears it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_identification by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivityIdentificationBindingImpl extends ActivityIdentificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Odd slots hold entry views and even slots their error views, from et_pen_name at 1 to
    // tv_province_error at 36. For example, et_city is 31 and tv_city_error is 32, cast in that
    // order into etCity and tvCityError.
    sViewsWithIds.put(R.id.et_pen_name, 1);
    sViewsWithIds.put(R.id.tv_pen_name_error, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.tv_name_error, 4);
    sViewsWithIds.put(R.id.et_email, 5);
    sViewsWithIds.put(R.id.tv_email_error, 6);
    sViewsWithIds.put(R.id.et_phone, 7);
    sViewsWithIds.put(R.id.tv_phone_error, 8);
    sViewsWithIds.put(R.id.et_student_num, 9);
    sViewsWithIds.put(R.id.tv_student_num_error, 10);
    sViewsWithIds.put(R.id.et_parent_name, 11);
    sViewsWithIds.put(R.id.tv_parent_name_error, 12);
    sViewsWithIds.put(R.id.et_parent_about, 13);
    sViewsWithIds.put(R.id.tv_parent_about_error, 14);
    sViewsWithIds.put(R.id.et_parent_email, 15);
    sViewsWithIds.put(R.id.tv_parent_email_error, 16);
    sViewsWithIds.put(R.id.et_parent_phone, 17);
    sViewsWithIds.put(R.id.tv_parent_phone_error, 18);
    sViewsWithIds.put(R.id.et_family_card, 19);
    sViewsWithIds.put(R.id.tv_family_card_error, 20);
    sViewsWithIds.put(R.id.et_idcard_num, 21);
    sViewsWithIds.put(R.id.tv_idcard_num_error, 22);
    sViewsWithIds.put(R.id.et_address, 23);
    sViewsWithIds.put(R.id.tv_address_error, 24);
    sViewsWithIds.put(R.id.et_rt, 25);
    sViewsWithIds.put(R.id.tv_rt_error, 26);
    sViewsWithIds.put(R.id.et_rw, 27);
    sViewsWithIds.put(R.id.tv_rw_error, 28);
    sViewsWithIds.put(R.id.et_cun, 29);
    sViewsWithIds.put(R.id.tv_cun_error, 30);
    sViewsWithIds.put(R.id.et_city, 31);
    sViewsWithIds.put(R.id.tv_city_error, 32);
    sViewsWithIds.put(R.id.et_area, 33);
    sViewsWithIds.put(R.id.tv_area_error, 34);
    sViewsWithIds.put(R.id.et_province, 35);
    sViewsWithIds.put(R.id.tv_province_error, 36);
    // Slots 37 to 40 break the pairing: one Spinner, two ImageViews and the submit view.
    sViewsWithIds.put(R.id.sp_age, 37);
    sViewsWithIds.put(R.id.iv_front_card, 38);
    sViewsWithIds.put(R.id.iv_reverse_card, 39);
    sViewsWithIds.put(R.id.tv_submit, 40);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityIdentificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is the 40 id slots plus the root, so a new view needs slot 41, a count of 42, and a
    // matching cast and base constructor parameter.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }

  private ActivityIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout; a mismatch fails here with a
    // ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.Spinner) bindings[37]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.TextView) bindings[40]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's layout tag once matched; setRootTag then stores this binding on root for
    // lookup from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than or-ing replaces the all-ones starting value of the field.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the bit under the lock is the whole pass.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
