/*
 * Exposes the single ViewPager of activity_notice_announcement as a final field and offers static
 * inflate methods that build the concrete binding.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_notice_announcement.
 */
public abstract class ActivityNoticeAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewpage;

  /**
   * ActivityNoticeAnnouncementBindingImpl passes 0 local fields, so there are no observable slots.
   */
  protected ActivityNoticeAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpage = viewpage;
  }

  @NonNull
  public static ActivityNoticeAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityNoticeAnnouncementBinding>inflateInternal(inflater, R.layout.activity_notice_announcement, null, false, component);
  }
}
