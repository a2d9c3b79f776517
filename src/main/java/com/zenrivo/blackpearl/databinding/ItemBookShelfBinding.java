/*
 * Base binding for a bookshelf item that exposes the cover, the progress bar, the title, page and
 * update texts, an update icon, download and selection frames, and a selection state icon. It
 * holds no bindable data, so callers reach into these views directly to show and change an item's
 * state. A subclass finds the views and passes them all through the constructor.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ItemBookShelfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgSelect;
  @NonNull
  public final RelativeLayout customNotification;
  @NonNull
  public final ImageView imgCover;
  @NonNull
  public final FrameLayout layoutFrame;
  @NonNull
  public final ProgressBar readProgress;
  @NonNull
  public final RegularTextView tvReadPage;
  @NonNull
  public final RegularTextView tvTitle;
  @NonNull
  public final RegularTextView tvUpdate;
  @NonNull
  public final ImageView updateIcon;
  @NonNull
  public final FrameLayout viewDownload;
  @NonNull
  public final StateImageView viewSelectIcon;

  /**
   * The parameters are in alphabetical order by field name, which differs from the slot order the
   * subclass uses. Each argument must match its field's type and position, because the assignments
   * below rely on that order.
   */
  protected ItemBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgSelect, RelativeLayout customNotification, ImageView imgCover,
      FrameLayout layoutFrame, ProgressBar readProgress, RegularTextView tvReadPage,
      RegularTextView tvTitle, RegularTextView tvUpdate, ImageView updateIcon,
      FrameLayout viewDownload, StateImageView viewSelectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSelect = bgSelect;
    this.customNotification = customNotification;
    this.imgCover = imgCover;
    this.layoutFrame = layoutFrame;
    this.readProgress = readProgress;
    this.tvReadPage = tvReadPage;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.updateIcon = updateIcon;
    this.viewDownload = viewDownload;
    this.viewSelectIcon = viewSelectIcon;
  }
}
