/*
 * Holds typed references to the five named views of R.layout.item_sign_in_day_card and inflates
 * the layout through the data binding runtime. The fields are final and are set once by the
 * subclass constructor, so a binding points at the same view instances for its whole lifetime.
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
 * Binding of R.layout.item_sign_in_day_card.
 */
public abstract class ItemSignInDayCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup maskLayout;

  @NonNull
  public final TextView dayIndexText;

  @NonNull
  public final TextView starCountText;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView cornerBg;

  protected ItemSignInDayCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup maskLayout,
      TextView dayIndexText,
      TextView starCountText,
      ImageView starImage,
      ImageView cornerBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskLayout = maskLayout;
    this.dayIndexText = dayIndexText;
    this.starCountText = starCountText;
    this.starImage = starImage;
    this.cornerBg = cornerBg;
  }

  /**
   * Uses whatever component DataBindingUtil holds as its default, which may be null.
   */
  @NonNull
  public static ItemSignInDayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignInDayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent yet; the caller attaches it.
    return ViewDataBinding.<ItemSignInDayCardBinding>inflateInternal(inflater, R.layout.item_sign_in_day_card, null, false, component);
  }
}
