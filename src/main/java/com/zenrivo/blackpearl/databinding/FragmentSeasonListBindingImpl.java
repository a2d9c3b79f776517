/*
 * Connects the season list layout's views to a SeasonListFragment. The private constructor
 * receives the root and 16 id'd views in one array, passes them to the superclass and creates one
 * click listener tagged with source 1. A binding pass requested by invalidateAll attaches that
 * listener to regularTextView4. A click then returns through _internalCallbackOnClick, which calls
 * showQueryPicker on the fragment that setSeasonListFragment last stored. mDirtyFlags is guarded
 * by synchronized(this); bit 0x1 marks a new fragment and bit 0x2 a full rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.fragment_season_list by its id; the root carries the layout tag. No view takes
 * a bound expression; clicks on some views call the seasonListFragment.
 */
public class FragmentSeasonListBindingImpl extends FragmentSeasonListBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // the ids fill slots 1 to 16, and the casts in the private constructor must use the same
    // numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.linear_layout3, 3);
    sViewsWithIds.put(R.id.regular_text_view3, 4);
    sViewsWithIds.put(R.id.first_tab_indicator, 5);
    sViewsWithIds.put(R.id.second_tab_indicator, 6);
    sViewsWithIds.put(R.id.regular_text_view5, 7);
    sViewsWithIds.put(R.id.regular_text_view6, 8);
    sViewsWithIds.put(R.id.regular_text_view4, 9);
    sViewsWithIds.put(R.id.view3, 10);
    sViewsWithIds.put(R.id.linear_layout4, 11);
    sViewsWithIds.put(R.id.regular_text_view7, 12);
    sViewsWithIds.put(R.id.linear_layout2, 13);
    sViewsWithIds.put(R.id.regular_text_view1, 14);
    sViewsWithIds.put(R.id.regular_text_view2, 15);
    sViewsWithIds.put(R.id.check_box, 16);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  public FragmentSeasonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array length: the root in slot 0 plus the 16 mapped ids, so a slot above 16 in
    // sViewsWithIds would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentSeasonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // returns false. Each cast picks a view by its slot; for example, bindings[16] is the view
    // with R.id.check_box, cast to CompoundButton.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.CompoundButton) bindings[16]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root so the view
    // can lead back to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is the value _internalCallbackOnClick switches on. The listener must exist
    // before invalidateAll, because the pass that call requests attaches mCallback1.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only the full-rebind bit 0x2, which is the only bit executeBindings acts on.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, and no included bindings need checking.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the fragment can only be supplied through
    // setSeasonListFragment.
    return false;
  }

  @Override
  public void setSeasonListFragment(@Nullable com.zenrivo.blackpearl.ui.seasonlist.SeasonListFragment seasonListFragment) {
    this.mSeasonListFragment = seasonListFragment;
    // Marks bit 0x1 but requests no rebind. Because the listener reads mSeasonListFragment at
    // click time, the new value takes effect without one.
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
    // The flags are copied and zeroed under the lock, so a bit set during this pass is kept for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the seasonListFragment when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.regularTextView4.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The field is read once into a local, so the null check and the call see the same fragment.
    // With no fragment set, the click is ignored.
    com.zenrivo.blackpearl.ui.seasonlist.SeasonListFragment seasonListFragment = mSeasonListFragment;
    if (seasonListFragment == null) {
      return;
    }
    // Only source 1, which comes from mCallback1, is handled; any other id does nothing.
    switch (sourceId) {
      case 1:
        seasonListFragment.showQueryPicker();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
