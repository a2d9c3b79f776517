/*
 * Exposes the three named views of R.layout.item_sign_in as public final fields, filled once by a
 * subclass constructor, and inflates the layout through the data binding runtime. The layout
 * declares no variables, so callers set view state directly on these fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.item_sign_in.
 */
public abstract class ItemSignInBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup signLayout;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView dayText;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * arrive already cast from the mapped array.
   */
  protected ItemSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup signLayout,
      ImageView stateImage,
      TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signLayout = signLayout;
    this.stateImage = stateImage;
    this.dayText = dayText;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSignInBinding>inflateInternal(inflater, R.layout.item_sign_in, null, false, component);
  }
}
