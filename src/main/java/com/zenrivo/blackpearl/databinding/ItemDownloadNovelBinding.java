/*
 * Holds the downloaded novel row's cover image and three text views. A subclass supplies them, and
 * inflate builds an instance from the layout resource. No variables are declared, so the binding
 * carries views only.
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
 * Binding of R.layout.item_download_novel.
 */
public abstract class ItemDownloadNovelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSpaceSize;

  @NonNull
  public final TextView tvChapterNum;

  /**
   * The subclass passes the views in slot order: imgCover 1, tvTitle 2, tvSpaceSize 3,
   * tvChapterNum 4.
   */
  protected ItemDownloadNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover,
      TextView tvTitle,
      TextView tvSpaceSize,
      TextView tvChapterNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.tvTitle = tvTitle;
    this.tvSpaceSize = tvSpaceSize;
    this.tvChapterNum = tvChapterNum;
  }

  @NonNull
  public static ItemDownloadNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application's default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller, such as an adapter, must
    // attach the root itself.
    return ViewDataBinding.<ItemDownloadNovelBinding>inflateInternal(inflater, R.layout.item_download_novel, null, false, component);
  }
}
