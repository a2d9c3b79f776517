/*
 * Gives typed access to the task title and go button of the invite task row; the data binding
 * library builds the subclass that passes the found views into the protected constructor, which
 * stores them once in final fields.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.item_invite_task.
 */
public abstract class ItemInviteTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final Button btnGo;

  protected ItemInviteTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTaskTitle,
      Button btnGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTaskTitle = tvTaskTitle;
    this.btnGo = btnGo;
  }

  @NonNull
  public static ItemInviteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInviteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the row has no layout params until a container adds
    // it.
    return ViewDataBinding.<ItemInviteTaskBinding>inflateInternal(inflater, R.layout.item_invite_task, null, false, component);
  }
}
