/*
 * Holds typed references to the index layout's two child views, set once by the constructor, and
 * offers static inflate methods that build the concrete binding for that layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.BottomContainer;

/**
 * Binding of R.layout.activity_index.
 */
public abstract class ActivityIndexBinding extends ViewDataBinding {
  @NonNull
  public final BottomContainer bottomContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is how many observable slots the binding tracks; ActivityIndexBindingImpl
   * passes 0.
   */
  protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomContainer bottomContainer,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root gets no parent layout params, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityIndexBinding>inflateInternal(inflater, R.layout.activity_index, null, false, component);
  }
}
