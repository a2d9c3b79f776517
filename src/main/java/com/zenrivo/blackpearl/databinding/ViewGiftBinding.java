/*
 * Declares the binding for a gift item view: the gift image inside its container frame, name and
 * cost text, and a star row made of a layout and its text. It has no bindable variables, so
 * callers set content through the public fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final RegularTextView costText;

  @NonNull
  public final RegularTextView nameText;

  @NonNull
  public final RegularTextView starText;

  @NonNull
  public final LinearLayout starView;

  /**
   * Parameter order must line up with the implementation's casts.
   */
  protected ViewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftImage, FrameLayout giftContainer, RegularTextView costText,
      RegularTextView nameText, RegularTextView starText, LinearLayout starView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftContainer = giftContainer;
    this.costText = costText;
    this.nameText = nameText;
    this.starText = starText;
    this.starView = starView;
  }
}
