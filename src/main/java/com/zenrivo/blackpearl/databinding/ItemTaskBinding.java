/*
 * Binds R.layout.item_task to a TaskVo: five named views are exposed as final fields and the task
 * is held in mTask, marked @Bindable. Setting the task goes through the abstract setTask, which a
 * concrete subclass supplies, while getTask only returns what mTask holds.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.model.TaskVo;

/**
 * Binding of R.layout.item_task.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final RegularTextView firstText;

  @NonNull
  public final RegularTextView secondText;

  @NonNull
  public final RegularTextView thirdText;

  /**
   * Null until a value is stored; protected so a subclass can write it and read it while binding.
   */
  @Bindable
  protected TaskVo mTask;

  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage,
      ImageView secondaryImage,
      RegularTextView firstText,
      RegularTextView secondText,
      RegularTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Declared abstract; how the task reaches the views depends on the subclass that implements it.
   */
  public abstract void setTask(@Nullable TaskVo task);

  @Nullable
  public TaskVo getTask() {
    return mTask;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the returned binding has no task until setTask is called.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }
}
