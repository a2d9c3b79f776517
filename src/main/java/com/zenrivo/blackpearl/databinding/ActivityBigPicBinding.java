/*
 * Declares the big-picture layout's image view as a public final field, set once from the view a
 * subclass passes to the constructor, and offers inflation into a new view tree.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_big_pic.
 */
public abstract class ActivityBigPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  protected ActivityBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ActivityBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is in no hierarchy
    // yet; component may be null.
    return ViewDataBinding.<ActivityBigPicBinding>inflateInternal(inflater, R.layout.activity_big_pic, null, false, component);
  }
}
