/*
 * Declares the compact task row's views as public final fields and holds the bound TaskVo in
 * mTask. Subclasses fill mTask through setTask, and getTask reads it back.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.TaskVo;

public abstract class ItemTaskSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RegularTextView tvGoButton;

  @NonNull
  public final RegularTextView tvStars;

  @NonNull
  public final RegularTextView tvName;

  @NonNull
  public final View viewDivider;

  /**
   * Null until setTask runs; getTask returns whatever was last stored, null included.
   */
  @Bindable
  protected TaskVo mTask;

  /**
   * Each field is assigned from the parameter of the same name. The implementing subclass passes
   * its bindings[] slots 4, 5, 2, 1 and 3 in this parameter order.
   */
  protected ItemTaskSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar, RegularTextView tvGoButton, RegularTextView tvStars,
      RegularTextView tvName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
    this.tvGoButton = tvGoButton;
    this.tvStars = tvStars;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  public abstract void setTask(@Nullable TaskVo task);

  @Nullable
  public TaskVo getTask() {
    return mTask;
  }
}
