/*
 * Base binding for a replay dialog layout: it holds the input field, the rlReplay layout, two text
 * views and a bindable ReplayDialog reference. A subclass passes in the views and decides in
 * setReplayViewModel how a new reference is stored.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.evaluation.ReplayDialog;

public abstract class ViewReplayDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final RelativeLayout rlReplay;

  @NonNull
  public final RegularTextView tvCount;

  @NonNull
  public final RegularTextView tvReplay;

  @Bindable
  protected ReplayDialog replayViewModel;

  protected ViewReplayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, RelativeLayout rlReplay, RegularTextView tvCount, RegularTextView tvReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.rlReplay = rlReplay;
    this.tvCount = tvCount;
    this.tvReplay = tvReplay;
  }

  public abstract void setReplayViewModel(@Nullable ReplayDialog replayViewModel);

  @Nullable
  public ReplayDialog getReplayViewModel() {
    return replayViewModel;
  }
}
