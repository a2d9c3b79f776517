/*
 * Data-binding base for the vote layout. It exposes the title and subtitle texts, the star count
 * labels, three option amount texts, four cover views, four option views and a submit button, all
 * found by the generated subclass. It carries one bindable VoteActivity. inflate returns a
 * detached, typed binding that the caller must attach.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.vote.VoteActivity;

/**
 * Binding of R.layout.vote.
 */
public abstract class VoteBinding extends ViewDataBinding {
  @NonNull
  public final View viewAnim;

  @NonNull
  public final View viewRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvMyStarNum;

  @NonNull
  public final TextView tvStarLabel;

  @NonNull
  public final TextView tvStarUnit;

  @NonNull
  public final TextView tvOptionAmount1;

  @NonNull
  public final TextView tvOptionAmount2;

  @NonNull
  public final TextView tvOptionAmount3;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final View viewCover1;

  @NonNull
  public final View viewCover2;

  @NonNull
  public final View viewCover3;

  @NonNull
  public final View viewCover4;

  @NonNull
  public final View viewOption1;

  @NonNull
  public final View viewOption2;

  @NonNull
  public final View viewOption3;

  @NonNull
  public final View viewOption4;

  /**
   * Read back through getActivity, and read by the subclass when a click arrives, so clicks reach
   * whatever activity is set at that moment.
   */
  @Bindable
  protected VoteActivity mActivity;

  /**
   * Parameters are positional and must match the order the implementation casts its bindings array
   * in. Swapping two entries of the same type would compile but wire the wrong view.
   */
  protected VoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewAnim,
      View viewRoot,
      TextView tvTitle,
      TextView tvSubtitle,
      TextView tvTips,
      View viewDivider,
      TextView tvMyStarNum,
      TextView tvStarLabel,
      TextView tvStarUnit,
      TextView tvOptionAmount1,
      TextView tvOptionAmount2,
      TextView tvOptionAmount3,
      ImageView ivTitle,
      TextView btnSubmit,
      View viewCover1,
      View viewCover2,
      View viewCover3,
      View viewCover4,
      View viewOption1,
      View viewOption2,
      View viewOption3,
      View viewOption4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAnim = viewAnim;
    this.viewRoot = viewRoot;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTips = tvTips;
    this.viewDivider = viewDivider;
    this.tvMyStarNum = tvMyStarNum;
    this.tvStarLabel = tvStarLabel;
    this.tvStarUnit = tvStarUnit;
    this.tvOptionAmount1 = tvOptionAmount1;
    this.tvOptionAmount2 = tvOptionAmount2;
    this.tvOptionAmount3 = tvOptionAmount3;
    this.ivTitle = ivTitle;
    this.btnSubmit = btnSubmit;
    this.viewCover1 = viewCover1;
    this.viewCover2 = viewCover2;
    this.viewCover3 = viewCover3;
    this.viewCover4 = viewCover4;
    this.viewOption1 = viewOption1;
    this.viewOption2 = viewOption2;
    this.viewOption3 = viewOption3;
    this.viewOption4 = viewOption4;
  }

  /**
   * The implementation stores the activity without attaching anything, so it can be called before
   * or after the first rebind.
   */
  public abstract void setActivity(@Nullable VoteActivity activity);

  @Nullable
  public VoteActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static VoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the layout's root attributes are not resolved
    // against a container, and the view is returned unattached.
    return ViewDataBinding.<VoteBinding>inflateInternal(inflater, R.layout.vote, null, false, component);
  }
}
