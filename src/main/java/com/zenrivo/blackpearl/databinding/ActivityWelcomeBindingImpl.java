/*
 * Builds the welcome screen binding and routes two clicks to the activity. The constructor maps
 * the root and four views, creates two click listeners numbered 1 and 2, and invalidates; the pass
 * that follows attaches them to skipImage and secondsView. A click reads mActivity at that moment
 * and calls onSkipClicked or skipCountdown, so replacing the activity needs no new listeners.
 */
package com.zenrivo.blackpearl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lovenovel.read.R;

/**
 * Finds every view of R.layout.activity_welcome by its id; the root carries the layout tag. No view takes
 * a bound expression; clicks on some views call the activity.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding
    implements com.zenrivo.blackpearl.binding.callback.BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root takes slot 0, so these ids take slots 1 to 4 and mapBindings gets length 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seconds_view, 1);
    sViewsWithIds.put(R.id.layout_ad, 2);
    sViewsWithIds.put(R.id.ad_layout, 3);
    sViewsWithIds.put(R.id.skip_image, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.ViewGroup) bindings[2]
        , (android.view.ViewGroup) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Both listeners are made once per binding and numbered 1 and 2, the same numbers the switch
    // in _internalCallbackOnClick matches.
    mCallback1 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 1);
    mCallback2 = new com.zenrivo.blackpearl.binding.callback.BindingClickListener(this, 2);
    // This runs after both callbacks exist, because the pass it requests is the one that attaches
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-rebind bit, above the activity's bit 0x1, and only this bit makes
      // executeBindings attach the listeners.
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
    // No id is accepted, so the activity can be set only through setActivity.
    return false;
  }

  @Override
  public void setActivity(@Nullable com.zenrivo.blackpearl.ui.welcome.WelcomeActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      // For example, setActivity right after construction leaves the flags at 0x3, and the next
      // pass attaches the listeners because 0x2 is set. A later setActivity leaves 0x1 and
      // attaches nothing, which is enough because clicks read mActivity directly.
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
      // The flags are copied and cleared under the lock, so a bit raised while the listeners are
      // being attached waits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners read the activity when clicked, so they are attached once, on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.skipImage.setOnClickListener(mCallback1);
      this.secondsView.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The field is copied to a local so the null check and the call use the same reference even if
    // setActivity runs in between.
    com.zenrivo.blackpearl.ui.welcome.WelcomeActivity activity = mActivity;
    if (activity == null) {
      return;
    }
    // Source 1 is skipImage and source 2 is secondsView, as wired in executeBindings; any other
    // number does nothing.
    switch (sourceId) {
      case 1:
        activity.onSkipClicked();
        break;
      case 2:
        activity.skipCountdown();
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
