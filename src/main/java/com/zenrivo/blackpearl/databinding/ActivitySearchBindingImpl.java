/*
 * Ties the search screen's views to a SearchActivity given through setActivity. Dirty bits are 0x1
 * for a pageState change, 0x2 for a new activity and 0x4 for everything. executeBindings takes and
 * clears them under the lock, then sets panel visibility from pageState and, on a full rebind,
 * attaches the four click listeners. Each listener is built with this binding as its ClickHandler
 * and a source id 1 to 4, the same ids _internalCallbackOnClick switches on to pick an activity
 * method.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_search by its id; the root carries the layout tag. Clicks on the
 * top bar and history controls call the activity; the activity's pageState shows one panel at a time:
 * the start panel (root_container: history, trending, picks) for empty input, the results (history_list)
 * while typing and when found, and the no-result panel (binding_14) when nothing matched.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 13 feed the views passed to the parent constructor; slot 14 has no id entry here
    // and is kept in mboundView14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_text, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.search_button, 3);
    sViewsWithIds.put(R.id.history_layout, 4);
    sViewsWithIds.put(R.id.history_list, 5);
    sViewsWithIds.put(R.id.hot_list, 6);
    sViewsWithIds.put(R.id.result_list, 7);
    sViewsWithIds.put(R.id.recommend_list, 8);
    sViewsWithIds.put(R.id.delete_button, 9);
    sViewsWithIds.put(R.id.cancel_button, 10);
    sViewsWithIds.put(R.id.tags_layout, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.root_container, 13);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Visible only for pageState 3; it has no public field, so only executeBindings changes it.
   */
  @NonNull
  private final android.view.View mboundView14;

  /**
   * The four listeners are created once and reused, so every full rebind sets the same instances.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback4;

  public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root, the 13 id views and the panel at index 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the activity's pageState LiveData.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView) bindings[10]
        , (com.xugter.xflowlayout.XFlowLayout) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView14 = (android.view.View) bindings[14];
    // Its tag is cleared after mapping, as is the root's, before setRootTag records this binding
    // on the root.
    this.mboundView14.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass, which sees bit 0x4, finds them ready to
    // attach.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    mCallback3 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 3);
    mCallback4 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone selects both blocks of executeBindings: 0x4 & 0x7 and 0x4 & 0x4 are both
      // non-zero, so a full rebind updates visibility and attaches listeners.
      mDirtyFlags = 0x4L;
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
  public void setActivity(@Nullable com.zenrivo.blackpearl.ui.search.SearchActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      // Bit 0x2 only refreshes visibility for the new activity; 0x2 & 0x4 is zero, so the
      // listeners stay as attached.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the activity's pageState: a new value shows another panel.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true makes the base class request a rebind for the bit just set.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during the pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses one activity.
    com.zenrivo.blackpearl.ui.search.SearchActivity activity = mActivity;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> activityPageState = null;
    int pageState = 0;
    // 0x7: the pageState value changed, the activity was set, or everything was invalidated.
    if ((dirtyFlags & 0x7L) != 0) {
      if (activity != null) {
        // With no activity the LiveData stays null and pageState falls back to 0.
        activityPageState = activity.getPageState();
      }
      // Registering null drops any earlier observer in slot 0, and a new LiveData replaces the old
      // one. Changes reach onFieldChange only once a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, activityPageState);
      if (activityPageState != null) {
        // safeUnbox turns a null value into 0, so an unset pageState shows the start panel.
        pageState = androidx.databinding.ViewDataBinding.safeUnbox(activityPageState.getValue());
      }
      // Example: pageState 2 gives rootContainer GONE, historyList VISIBLE and mboundView14 GONE;
      // a value outside 0 to 3, such as 5, hides all three.
      this.rootContainer.setVisibility(pageState == 0 ? View.VISIBLE : View.GONE);
      this.historyList.setVisibility(pageState == 1 || pageState == 2 ? View.VISIBLE : View.GONE);
      this.mboundView14.setVisibility(pageState == 3 ? View.VISIBLE : View.GONE);
    }
    // The listeners read the activity when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(mCallback1);
      this.searchButton.setOnClickListener(mCallback2);
      this.deleteButton.setOnClickListener(mCallback3);
      this.cancelButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.zenrivo.blackpearl.ui.search.SearchActivity activity = mActivity;
    // Clicks before setActivity, or after it was set to null, do nothing.
    if (activity == null) {
      return;
    }
    // Ids follow the listener order: 1 back_button, 2 search_button, 3 delete_button, 4
    // cancel_button; any other id does nothing.
    switch (sourceId) {
      case 1:
        activity.clearInput();
        break;
      case 2:
        activity.searchFromInput();
        break;
      case 3:
        activity.showClearHistoryDialog();
        break;
      case 4:
        activity.exitSearch();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
