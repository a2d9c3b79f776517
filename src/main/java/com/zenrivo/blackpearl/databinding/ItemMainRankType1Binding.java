/*
 * Binding of the first rank item type, holding fourteen views: four ImageViews, three
 * RelativeLayouts and seven RegularTextViews. It declares no variable, so callers set every value
 * on these fields directly. The protected constructor takes the views in one fixed order and
 * stores each once in a final field; inflate creates the concrete subclass that supplies them.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;

/**
 * Binding of R.layout.item_main_rank_type_1.
 */
public abstract class ItemMainRankType1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRL;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgExtra;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final RegularTextView moreTx;

  @NonNull
  public final RelativeLayout rlExtra;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RegularTextView tvArtName;

  @NonNull
  public final RegularTextView tvAuthorName;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RegularTextView tvExtra;

  @NonNull
  public final RegularTextView tvTop;

  @NonNull
  public final RegularTextView tvType;

  /**
   * Each argument is stored in the field of the same name, so argument order is the contract; two
   * ImageViews or two RegularTextViews swapped by a caller would still compile and wire the wrong
   * views.
   */
  protected ItemMainRankType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRL,
      ImageView imgCover,
      ImageView imgExtra,
      ImageView imgRank,
      ImageView imgType,
      RegularTextView moreTx,
      RelativeLayout rlExtra,
      RelativeLayout rlType,
      RegularTextView tvArtName,
      RegularTextView tvAuthorName,
      RegularTextView tvDesc,
      RegularTextView tvExtra,
      RegularTextView tvTop,
      RegularTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRL = contentRL;
    this.imgCover = imgCover;
    this.imgExtra = imgExtra;
    this.imgRank = imgRank;
    this.imgType = imgType;
    this.moreTx = moreTx;
    this.rlExtra = rlExtra;
    this.rlType = rlType;
    this.tvArtName = tvArtName;
    this.tvAuthorName = tvAuthorName;
    this.tvDesc = tvDesc;
    this.tvExtra = tvExtra;
    this.tvTop = tvTop;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemMainRankType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainRankType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainRankType1Binding>inflateInternal(inflater, R.layout.item_main_rank_type_1, null, false, component);
  }
}
