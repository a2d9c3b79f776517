/*
 * Builds the vote binding from an inflated view tree. mapBindings fills a 23-slot array: slot 0 is
 * the root and slots 1 to 22 follow sViewsWithIds. One full rebind attaches five
 * BindingClickListener instances whose source ids 1 to 5 route back into _internalCallbackOnClick.
 * That method reads the activity only when a click arrives. Dirty flags are guarded by the
 * object's monitor: bit 0x2 means a full rebind and 0x1 means a new activity.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.vote by its id; the root carries the layout tag. No view takes
 * a bound expression; clicks on some views call the activity.
 */
public class VoteBindingImpl extends VoteBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its index in the bindings array. The indices must line up with the
   * casts in the private constructor, so adding a view means updating both.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_anim, 1);
    sViewsWithIds.put(R.id.view_root, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_subtitle, 4);
    sViewsWithIds.put(R.id.tv_tips, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
    sViewsWithIds.put(R.id.tv_my_star_num, 7);
    sViewsWithIds.put(R.id.tv_star_label, 8);
    sViewsWithIds.put(R.id.tv_star_unit, 9);
    sViewsWithIds.put(R.id.tv_option_amount1, 10);
    sViewsWithIds.put(R.id.tv_option_amount2, 11);
    sViewsWithIds.put(R.id.tv_option_amount3, 12);
    sViewsWithIds.put(R.id.iv_title, 13);
    sViewsWithIds.put(R.id.btn_submit, 14);
    sViewsWithIds.put(R.id.view_cover1, 15);
    sViewsWithIds.put(R.id.view_cover2, 16);
    sViewsWithIds.put(R.id.view_cover3, 17);
    sViewsWithIds.put(R.id.view_cover4, 18);
    sViewsWithIds.put(R.id.view_option1, 19);
    sViewsWithIds.put(R.id.view_option2, 20);
    sViewsWithIds.put(R.id.view_option3, 21);
    sViewsWithIds.put(R.id.view_option4, 22);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback4;
  @NonNull
  private final View.OnClickListener mCallback5;

  public VoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the root in slot 0 plus the 22 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private VoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable is watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clearing the root's layout tag first lets setRootTag store this binding on the root, where
    // DataBindingUtil.getBinding can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Each listener carries a source id. Ids 1 to 5 must match the switch cases in
    // _internalCallbackOnClick.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
    mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
    mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
    // Marks a full rebind so that the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x2 is the only bit executeBindings acts on, so any pending 0x1
      // is folded into the full rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including 0x1 left by setActivity, which requests no rebind on its
      // own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so the activity can only be supplied through setActivity.
    return false;
  }

  @Override
  public void setActivity(@Nullable com.zenrivo.blackpearl.ui.vote.VoteActivity activity) {
    // No rebind is requested here. The listeners are already attached and read mActivity at click
    // time, so the new activity takes effect on the next click.
    this.mActivity = activity;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so any bit set by another thread after this
      // point survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the activity when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnSubmit.setOnClickListener(mCallback1);
      this.viewOption1.setOnClickListener(mCallback2);
      this.viewOption2.setOnClickListener(mCallback3);
      this.viewOption3.setOnClickListener(mCallback4);
      this.viewOption4.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Copied once so the null check and the call use the same instance. Until setActivity runs,
    // every click is dropped.
    com.zenrivo.blackpearl.ui.vote.VoteActivity activity = mActivity;
    if (activity == null) {
      return;
    }
    switch (sourceId) {
      // Source id 1 is the submit button. Ids 2 to 5 are the option views and select index
      // sourceId - 2; for example, id 4 selects option 2.
      case 1:
        activity.onSubmitClick();
        break;
      case 2:
        activity.setSelectedIndex(0);
        break;
      case 3:
        activity.setSelectedIndex(1);
        break;
      case 4:
        activity.setSelectedIndex(2);
        break;
      case 5:
        activity.setSelectedIndex(3);
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
