/*
 * Declares the list footer binding over nine views: a status frame with bottom text, a
 * failed-and-retry block with a network issue image, tip text and retry text, and a no-content
 * block with an image and text. It has no bindable variables, so callers reach these views through
 * the public final fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

public abstract class ViewFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView networkIssueImage;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final RegularTextView bottomStatusText;

  @NonNull
  public final RegularTextView networkIssueTipText;

  @NonNull
  public final RegularTextView noContentText;

  @NonNull
  public final RegularTextView retryText;

  @NonNull
  public final LinearLayout failedAndRetryView;

  @NonNull
  public final LinearLayout noContentView;

  @NonNull
  public final FrameLayout statusView;

  /**
   * Argument order must match the casts in the implementing constructor. Swapping two parameters
   * of the same type, such as the four text views, would still compile but would wire the wrong
   * views.
   */
  protected ViewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView networkIssueImage, ImageView noContentImage, RegularTextView bottomStatusText,
      RegularTextView networkIssueTipText, RegularTextView noContentText,
      RegularTextView retryText, LinearLayout failedAndRetryView, LinearLayout noContentView,
      FrameLayout statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkIssueImage = networkIssueImage;
    this.noContentImage = noContentImage;
    this.bottomStatusText = bottomStatusText;
    this.networkIssueTipText = networkIssueTipText;
    this.noContentText = noContentText;
    this.retryText = retryText;
    this.failedAndRetryView = failedAndRetryView;
    this.noContentView = noContentView;
    this.statusView = statusView;
  }
}
