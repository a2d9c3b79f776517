/*
 * Exposes the single RecyclerView of the chapter management layout and the static inflate methods
 * that return the binding for it.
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

/**
 * Binding of R.layout.activity_works_chapter_manage.
 */
public abstract class ActivityWorksChapterManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  /**
   * The subclass passes the list in already found and cast, and it never changes after
   * construction. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityWorksChapterManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityWorksChapterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorksChapterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityWorksChapterManageBinding>inflateInternal(inflater, R.layout.activity_works_chapter_manage, null, false, component);
  }
}
