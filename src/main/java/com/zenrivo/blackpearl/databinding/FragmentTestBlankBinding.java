/*
 * Declares the binding of a layout with no named views, carrying only a TestBlankFragment variable
 * that the subclass stores. inflate builds it from the layout resource.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.seasonlist.indexfragment.TestBlankFragment;

/**
 * Binding of R.layout.fragment_test_blank.
 */
public abstract class FragmentTestBlankBinding extends ViewDataBinding {
  /**
   * Written by setFragment in the subclass and returned as is by getFragment, so it is null until
   * set.
   */
  @Bindable
  protected TestBlankFragment mFragment;

  /**
   * Takes no view arguments because the layout exposes none besides its root.
   */
  protected FragmentTestBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable TestBlankFragment fragment);

  @Nullable
  public TestBlankFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTestBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToParent false, so attaching the returned root is the caller's
    // job.
    return ViewDataBinding.<FragmentTestBlankBinding>inflateInternal(inflater, R.layout.fragment_test_blank, null, false, component);
  }
}
