/*
 * Declares the binding for the activity_my_info layout: three views exposed as final fields, plus
 * two bindable variables, a UserEntity and a MyInfoActivity. The setters are abstract so the
 * concrete subclass can mark its dirty flags and schedule a rebind. The getters just return the
 * protected fields that the subclass writes. Inflation goes through the static factories into
 * ViewDataBinding.inflateInternal.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.persistence.UserEntity;
import com.zenrivo.blackpearl.ui.customview.CircleImageView;
import com.zenrivo.blackpearl.ui.myinfo.MyInfoActivity;
import com.lovenovel.read.R;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Set by setUser in the subclass and read on each binding pass to fill the texts and the avatar.
   */
  @Bindable
  protected UserEntity user;

  /**
   * Not drawn into any view; the subclass reads it when a click arrives.
   */
  @Bindable
  protected MyInfoActivity activity;

  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEdit, EditText accountEdit, CircleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.accountEdit = accountEdit;
    this.avatarImage = avatarImage;
  }

  /**
   * Implementations must store the value and request a rebind, or the views keep showing the old
   * user.
   */
  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return user;
  }

  public abstract void setActivity(@Nullable MyInfoActivity activity);

  @Nullable
  public MyInfoActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);

  }
}
