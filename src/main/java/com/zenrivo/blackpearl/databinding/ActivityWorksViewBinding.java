/*
 * Exposes six views of activity_works_view as final fields: the failed-and-retry view, a save
 * image, a submit view, the content container, and the chapter title and text. Static inflate
 * methods build the binding through inflateInternal, using the default component unless one is
 * given.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_works_view.
 */
public abstract class ActivityWorksViewBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewFailedAndRetry;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final View vSubmit;

  @NonNull
  public final View nsvContent;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvChapterContent;

  /**
   * These parameters follow the order of slots 1 to 6 in the subclass, so adding a view means
   * changing both.
   */
  protected ActivityWorksViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewFailedAndRetry,
      ImageView ivSave,
      View vSubmit,
      View nsvContent,
      TextView tvChapterTitle,
      TextView tvChapterContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFailedAndRetry = viewFailedAndRetry;
    this.ivSave = ivSave;
    this.vSubmit = vSubmit;
    this.nsvContent = nsvContent;
    this.tvChapterTitle = tvChapterTitle;
    this.tvChapterContent = tvChapterContent;
  }

  @NonNull
  public static ActivityWorksViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned root.
    return ViewDataBinding.<ActivityWorksViewBinding>inflateInternal(inflater, R.layout.activity_works_view, null, false, component);
  }
}
