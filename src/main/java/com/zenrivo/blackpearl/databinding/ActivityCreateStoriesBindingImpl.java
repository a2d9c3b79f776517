/*
 * Builds the create-stories binding from an inflated view tree. mapBindings fills an 18-slot array
 * using sViewsWithIds. The private constructor casts slots 1 to 17 into the base class fields and
 * keeps the root from slot 0. No expression or variable is bound, so state reduces to one dirty
 * bit: invalidateAll sets 0x1 and requests a pass, and executeBindings clears it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_create_stories by its id; the root carries the layout tag. No view takes
 * a bound expression, so a binding pass only clears the dirty flags.
 */
public class ActivityCreateStoriesBindingImpl extends ActivityCreateStoriesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the base constructor's parameter order. For example, R.id.tv_sex goes to
    // slot 4, which is cast to Spinner and stored as tvSex. A new view needs an id at slot 18, a
    // larger count for mapBindings, and a matching cast and parameter.
    sViewsWithIds.put(R.id.cb_create_agreement, 1);
    sViewsWithIds.put(R.id.tv_next, 2);
    sViewsWithIds.put(R.id.et_stories_dec, 3);
    sViewsWithIds.put(R.id.tv_sex, 4);
    sViewsWithIds.put(R.id.tv_type, 5);
    sViewsWithIds.put(R.id.cb_copyright, 6);
    sViewsWithIds.put(R.id.tv_season, 7);
    sViewsWithIds.put(R.id.rl_ntw, 8);
    sViewsWithIds.put(R.id.tv_ntw, 9);
    sViewsWithIds.put(R.id.rl_man, 10);
    sViewsWithIds.put(R.id.tv_man, 11);
    sViewsWithIds.put(R.id.rl_innovation, 12);
    sViewsWithIds.put(R.id.tv_innovation, 13);
    sViewsWithIds.put(R.id.tv_season_info, 14);
    sViewsWithIds.put(R.id.et_art_name, 15);
    sViewsWithIds.put(R.id.tv_error, 16);
    sViewsWithIds.put(R.id.iv_cover, 17);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityCreateStoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the 17 id slots plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityCreateStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.CompoundButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.CompoundButton) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[17]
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
