/*
 * Exposes the list, the FlushLayout and the StateBarView of the chapter sort layout, together with
 * the static inflate methods that build the binding for that layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.FlushLayout;
import com.zenrivo.blackpearl.ui.customview.StateBarView;

/**
 * Binding of R.layout.activity_works_chapter_sort.
 */
public abstract class ActivityWorksChapterSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final FlushLayout srlFlush;

  @NonNull
  public final StateBarView stateBarView;

  /**
   * The subclass supplies each view already found and cast. The fields are final, so the same
   * instances serve for the binding's whole lifetime, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityWorksChapterSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent,
      FlushLayout srlFlush,
      StateBarView stateBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.srlFlush = srlFlush;
    this.stateBarView = stateBarView;
  }

  @NonNull
  public static ActivityWorksChapterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksChapterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root still has to be added to a
    // container.
    return ViewDataBinding.<ActivityWorksChapterSortBinding>inflateInternal(inflater, R.layout.activity_works_chapter_sort, null, false, component);
  }
}
