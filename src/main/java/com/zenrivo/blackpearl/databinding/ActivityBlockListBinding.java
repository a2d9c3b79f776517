/*
 * Declares the four views of the activity_block_list layout, a swipe-to-refresh container, a
 * RecyclerView, a title and a content FrameLayout, as final, non-null fields, and inflates that
 * layout through the data binding library.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityBlockListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RegularTextView titleText;

  /**
   * The parameter order (recyclerView, titleText, swipeRefreshLayout, contentContainer) differs
   * from the alphabetical order of the fields above. A subclass must pass views in this parameter
   * order, not in field order.
   */
  protected ActivityBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RegularTextView titleText, SwipeRefreshLayout swipeRefreshLayout,
      FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned root stays detached until the caller adds it.
    return (ActivityBlockListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_block_list, null, false, bindingComponent);
  }
}
