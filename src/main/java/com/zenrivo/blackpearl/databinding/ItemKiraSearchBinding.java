/*
 * Binding of the search result card, giving typed access to its cover image, frame layout and
 * title view and holding a RecListVo variable. The views arrive once through the protected
 * constructor and are final; setRecList is left to a subclass, and getRecList only reads mRecList
 * back.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.RecListVo;

/**
 * Binding of R.layout.item_kira_search.
 */
public abstract class ItemKiraSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Protected so the subclass that implements setRecList can write it; it is null until that
   * setter runs.
   */
  @Bindable
  protected RecListVo mRecList;

  protected ItemKiraSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover,
      FrameLayout layoutFrame,
      RegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.layoutFrame = layoutFrame;
    this.tvTitle = tvTitle;
  }

  public abstract void setRecList(@Nullable RecListVo recList);

  @Nullable
  public RecListVo getRecList() {
    return mRecList;
  }

  @NonNull
  public static ItemKiraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKiraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, leaving the card detached.
    return ViewDataBinding.<ItemKiraSearchBinding>inflateInternal(inflater, R.layout.item_kira_search, null, false, component);
  }
}
