/*
 * Wires the report dialog's views to a ReportDialog held in reportViewModel. The constructor maps
 * 22 slots: 0 is the root, 1 to 13 come from ids, and 14 to 21 come from tags. It then builds nine
 * click listeners, each carrying a source id, and queues a full pass. That pass attaches the
 * listeners. A later click comes back through _internalCallbackOnClick, which reads
 * reportViewModel at that moment and picks the action by source id. Bit 0x2 marks a full rebind
 * and bit 0x1 marks a model change.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.view_report_dialog by its id, and by its binding_N tag the reason rows, the send
 * button and the policy links; the root carries the layout tag. No view takes a bound expression; clicks on those
 * views and on layoutFirst (the delete row) call the reportViewModel.
 */
public class ViewReportDialogBindingImpl extends ViewReportDialogBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 13 are the id-found views and must line up with the casts passed to super. For
    // example, R.id.layout_first is slot 7, cast to LinearLayout.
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

  /**
   * Slot 0 is the root. Its tag is cleared once mapping is done.
   */
  @NonNull
  private final android.view.View mboundView0;

  /**
   * Slots 14 to 21 have no id and are found by their tag. Each has a click listener: 14 to 17 are
   * the first four reasons, 18 is the send button, and 19 to 21 are the policy links.
   */
  @NonNull
  private final android.view.View mboundView14;

  @NonNull
  private final android.view.View mboundView15;

  @NonNull
  private final android.view.View mboundView16;

  @NonNull
  private final android.view.View mboundView17;

  @NonNull
  private final android.view.View mboundView18;

  @NonNull
  private final android.view.View mboundView19;

  @NonNull
  private final android.view.View mboundView20;

  @NonNull
  private final android.view.View mboundView21;

  /**
   * Each listener is built with this binding as its handler and a source id from 1 to 9. That id
   * is the value _internalCallbackOnClick switches on.
   */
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

  @NonNull
  private final View.OnClickListener mCallback6;

  @NonNull
  private final View.OnClickListener mCallback7;

  @NonNull
  private final View.OnClickListener mCallback8;

  @NonNull
  private final View.OnClickListener mCallback9;

  public ViewReportDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots cover index 0 through 21. Tagged views 14 to 21 sit past the 13 id-found views, so
    // the count must reach 21 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ViewReportDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are registered (count 0). The thirteen views in slots 1 to 13 become
    // the base class fields in the order cast here.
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
    // Each setTag(null) clears the tag that mapBindings used to place that view. Views 14 to 21
    // have their tags cleared the same way.
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView14 = (android.view.View) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.view.View) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.view.View) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.view.View) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.view.View) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (android.view.View) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView20 = (android.view.View) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (android.view.View) bindings[21];
    this.mboundView21.setTag(null);
    setRootTag(root);
    // Listeners are built after the views are in place and before invalidateAll, so the first pass
    // has them ready to attach. Ids 1 to 8 go to slots 14 to 21, and id 9 goes to layoutFirst.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
    mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
    mCallback5 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 5);
    mCallback6 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 6);
    mCallback7 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 7);
    mCallback8 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 8);
    mCallback9 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 9);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit that executeBindings tests. It replaces, not ORs, whatever was
      // set, including a pending 0x1.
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
    // Returns false for every id, including the model's. reportViewModel can only be set through
    // setReportViewModel.
    return false;
  }

  @Override
  public void setReportViewModel(@Nullable com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog reportViewModel) {
    // Assigned before the lock is taken, so a click handled on another thread may see the new
    // model before the flag is set.
    this.reportViewModel = reportViewModel;
    synchronized(this) {
      // Marks the model bit but requests no rebind. Listeners read reportViewModel at click time,
      // so the new value takes effect on the next click anyway.
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can trigger a pass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step. A flag set during the pass then
      // survives for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the reportViewModel when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      // Only a pass with 0x2 attaches listeners. For example, after construction the flags are
      // 0x2, so all nine are set. If only setReportViewModel ran afterwards, the flags would be
      // 0x1 and the pass would change no view.
      this.mboundView14.setOnClickListener(mCallback1);
      this.mboundView15.setOnClickListener(mCallback2);
      this.mboundView16.setOnClickListener(mCallback3);
      this.mboundView17.setOnClickListener(mCallback4);
      this.mboundView18.setOnClickListener(mCallback5);
      this.mboundView19.setOnClickListener(mCallback6);
      this.mboundView20.setOnClickListener(mCallback7);
      this.mboundView21.setOnClickListener(mCallback8);
      // Source id 9 sits on layoutFirst, an id-found view, unlike ids 1 to 8, which sit on tagged
      // views.
      this.layoutFirst.setOnClickListener(mCallback9);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once into a local so the null check and the call use the same object even if the field
    // changes meanwhile.
    com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog reportViewModel = this.reportViewModel;
    // With no model set, every click is ignored.
    if (reportViewModel == null) {
      return;
    }
    // Maps source ids to actions. A click on slot 18 carries id 5 and calls submit. A click on
    // slot 16 carries id 3 and selects report type 3. Any id outside 1 to 9 does nothing.
    switch (sourceId) {
      case 1:
        reportViewModel.selectReportType(1);
        break;
      case 2:
        reportViewModel.selectReportType(2);
        break;
      case 3:
        reportViewModel.selectReportType(3);
        break;
      case 4:
        reportViewModel.selectReportType(4);
        break;
      case 5:
        reportViewModel.submit();
        break;
      case 6:
        reportViewModel.openTermsOfUse();
        break;
      case 7:
        reportViewModel.openPrivacyPolicy();
        break;
      case 8:
        reportViewModel.openRefundPolicy();
        break;
      case 9:
        // layoutFirst selects type 5. Types 1 to 4 come from the tagged reason rows.
        reportViewModel.selectReportType(5);
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
