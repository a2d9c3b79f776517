/*
 * Holds the task-title text view and a NovelVo field for a title row. No abstract setter is
 * declared here; setNovel is declared on the implementing subclass without an override.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.model.NovelVo;

public abstract class ItemTaskTitleBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView tvTaskTitle;

  @Bindable
  protected NovelVo mNovel;

  protected ItemTaskTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumTextView tvTaskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTaskTitle = tvTaskTitle;
  }
}
