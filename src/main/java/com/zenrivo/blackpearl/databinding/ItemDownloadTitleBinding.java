/*
 * Holds typed references to the five views of the download title row, so callers reach them
 * without looking them up by id. The inflate overloads create the layout through the data binding
 * library, which builds the concrete subclass and passes the found views into the protected
 * constructor; the fields are final, so they are set once at that point.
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
import com.zenrivo.blackpearl.ui.customview.StateImageView;

/**
 * Binding of R.layout.item_download_title.
 */
public abstract class ItemDownloadTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final StateImageView imgSelectIcon;

  @NonNull
  public final StateImageView imgStatus;

  protected ItemDownloadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      ImageView imgRedDot,
      TextView tvDownloaded,
      StateImageView imgSelectIcon,
      StateImageView imgStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.imgRedDot = imgRedDot;
    this.tvDownloaded = tvDownloaded;
    this.imgSelectIcon = imgSelectIcon;
    this.imgStatus = imgStatus;
  }

  @NonNull
  public static ItemDownloadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToParent false means the row is not added to any container
    // and gets no layout params from one; the caller attaches it.
    return ViewDataBinding.<ItemDownloadTitleBinding>inflateInternal(inflater, R.layout.item_download_title, null, false, component);
  }
}
