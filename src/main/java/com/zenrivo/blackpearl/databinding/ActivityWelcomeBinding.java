/*
 * Holds the typed views of the welcome layout and the activity variable whose click handlers the
 * subclass calls. inflate creates the layout and returns the matching binding. The activity is
 * stored here but set through the abstract setActivity, so the subclass can raise its dirty bit.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.welcome.WelcomeActivity;

/**
 * Binding of R.layout.activity_welcome.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondsView;

  @NonNull
  public final ViewGroup layoutAd;

  @NonNull
  public final ViewGroup adLayout;

  @NonNull
  public final ImageView skipImage;

  /**
   * The subclass reads this at click time, and it may stay null, in which case clicks do nothing.
   */
  @Bindable
  protected WelcomeActivity mActivity;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondsView,
      ViewGroup layoutAd,
      ViewGroup adLayout,
      ImageView skipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondsView = secondsView;
    this.layoutAd = layoutAd;
    this.adLayout = adLayout;
    this.skipImage = skipImage;
  }

  /**
   * The subclass stores the value in mActivity and raises its dirty bit; getActivity reads the
   * field back unchanged.
   */
  public abstract void setActivity(@Nullable WelcomeActivity activity);

  @Nullable
  public WelcomeActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the root comes back detached for the caller
    // to place.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }
}
