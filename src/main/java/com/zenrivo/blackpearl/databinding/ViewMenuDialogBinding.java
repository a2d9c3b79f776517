/*
 * Declares the menu dialog binding: a top bar with back, share and more images and a title, a
 * RecyclerView for the menu entries, and a bottom layout with cancel text. A bindable
 * CatalogDialog model is stored in mModel, written by the subclass's setModel and read back
 * through getModel.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.menudialog.CatalogDialog;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final StateImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RegularTextView titleText;

  @NonNull
  public final RegularTextView cancelText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Unlike the sibling bindings, this field is named mModel, so subclasses must assign it under
   * this name rather than model.
   */
  @Bindable
  protected CatalogDialog mModel;

  /**
   * Parameter order must match the casts in the implementing constructor, since several parameters
   * share a type.
   */
  protected ViewMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateImageView backImage, ImageView shareImage, ImageView moreImage, RecyclerView menuList,
      RegularTextView titleText, RegularTextView cancelText, LinearLayout topLayout,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.menuList = menuList;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setModel(@Nullable CatalogDialog model);

  @Nullable
  public CatalogDialog getModel() {
    return mModel;
  }
}
