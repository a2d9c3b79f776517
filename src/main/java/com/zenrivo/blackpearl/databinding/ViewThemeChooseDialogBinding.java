/*
 * Declares the view fields and the theme chooser variable of a theme-choose dialog binding,
 * leaving the setter to a subclass that also schedules the rebind. The view fields are set once in
 * the constructor and are final.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewThemeChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView tvOptionOne;

  @NonNull
  public final RegularTextView tvOptionTwo;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Written only by the subclass setter; getThemeChooser returns the last value set, possibly
   * null.
   */
  @Bindable
  protected ThemeChooseDialog mThemeChooser;

  /**
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ViewThemeChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView tvOptionOne, RegularTextView tvOptionTwo, ImageView imgIcon,
      RegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOptionOne = tvOptionOne;
    this.tvOptionTwo = tvOptionTwo;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  public abstract void setThemeChooser(@Nullable ThemeChooseDialog themeChooser);

  @Nullable
  public ThemeChooseDialog getThemeChooser() {
    return mThemeChooser;
  }
}
