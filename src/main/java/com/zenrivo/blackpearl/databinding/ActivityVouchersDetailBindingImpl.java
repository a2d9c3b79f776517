/*
 * Finds the four views of the vouchers-detail layout and its root once, passes them to the parent
 * constructor, and keeps a dirty flag that each binding pass only clears. setActivity stores the
 * activity for getActivity but sets no flag and requests no rebind, since no view here is bound to
 * it.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.myaccount.record.VouchersDetailActivity;
import com.lovenovel.read.R;

public class ActivityVouchersDetailBindingImpl extends ActivityVouchersDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    // Slots 1 to 4 come from these ids and slot 0 is the root, which gives the array size of 5
    // passed to mapBindings.
    sViewsWithIds.put(R.id.view_title_bar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.view_tablayout, 3);
    sViewsWithIds.put(R.id.view_viewpager, 4);
  }

  public ActivityVouchersDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityVouchersDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class ever sets; the initial -1 only keeps hasPendingBindings
        // true until this point.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the same id the VIP binding uses for its activity variable; any other id returns
    // false.
    if (13 == variableId) {
      setActivity((com.zenrivo.blackpearl.ui.myaccount.record.VouchersDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable VouchersDetailActivity Activity) {
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no bound views, the pass only clears the flag, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
