/*
 * Exposes the three views of the activity_author_page layout, a title bar, its title and a
 * RecyclerView, as final, non-null fields, and inflates that layout through the data binding
 * library.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityAuthorPageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final FrameLayout viewTitleBar;

  /**
   * The views arrive in alphabetical field order, and callers must keep that order.
   */
  protected ActivityAuthorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent, RegularTextView tvTitle, FrameLayout viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @NonNull
  public static ActivityAuthorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with a null parent and without attaching, so the caller must place the returned
    // root.
    return (ActivityAuthorPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_author_page, null, false, bindingComponent);
  }
}
