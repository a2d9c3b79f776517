/*
 * Holds typed references to the seventeen views of the create-stories layout. Each is assigned
 * once in the constructor from the views a subclass passes in, and the class offers inflation into
 * a new view tree. Constructor parameters are taken in order, so reordering two of the same type
 * still compiles but swaps which view each field holds.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lovenovel.read.R;

/**
 * Binding of R.layout.activity_create_stories.
 */
public abstract class ActivityCreateStoriesBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton cbCreateAgreement;

  @NonNull
  public final TextView tvNext;

  /**
   * Declared as TextView, so methods beyond TextView need a cast; etArtName is declared the same
   * way.
   */
  @NonNull
  public final TextView etStoriesDec;

  /**
   * Typed as Spinner, not TextView; tvType is a Spinner too.
   */
  @NonNull
  public final Spinner tvSex;

  @NonNull
  public final Spinner tvType;

  /**
   * One of the two CompoundButtons, with cbCreateAgreement.
   */
  @NonNull
  public final CompoundButton cbCopyright;

  @NonNull
  public final TextView tvSeason;

  /**
   * rlNtw, rlMan and rlInnovation are RelativeLayouts, each declared just before a TextView with a
   * matching name.
   */
  @NonNull
  public final RelativeLayout rlNtw;

  @NonNull
  public final TextView tvNtw;

  @NonNull
  public final RelativeLayout rlMan;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final RelativeLayout rlInnovation;

  @NonNull
  public final TextView tvInnovation;

  @NonNull
  public final TextView tvSeasonInfo;

  @NonNull
  public final TextView etArtName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ImageView ivCover;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0 because it watches no
   * observable objects.
   */
  protected ActivityCreateStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundButton cbCreateAgreement,
      TextView tvNext,
      TextView etStoriesDec,
      Spinner tvSex,
      Spinner tvType,
      CompoundButton cbCopyright,
      TextView tvSeason,
      RelativeLayout rlNtw,
      TextView tvNtw,
      RelativeLayout rlMan,
      TextView tvMan,
      RelativeLayout rlInnovation,
      TextView tvInnovation,
      TextView tvSeasonInfo,
      TextView etArtName,
      TextView tvError,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCreateAgreement = cbCreateAgreement;
    this.tvNext = tvNext;
    this.etStoriesDec = etStoriesDec;
    this.tvSex = tvSex;
    this.tvType = tvType;
    this.cbCopyright = cbCopyright;
    this.tvSeason = tvSeason;
    this.rlNtw = rlNtw;
    this.tvNtw = tvNtw;
    this.rlMan = rlMan;
    this.tvMan = tvMan;
    this.rlInnovation = rlInnovation;
    this.tvInnovation = tvInnovation;
    this.tvSeasonInfo = tvSeasonInfo;
    this.etArtName = etArtName;
    this.tvError = tvError;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ActivityCreateStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached;
    // component may be null.
    return ViewDataBinding.<ActivityCreateStoriesBinding>inflateInternal(inflater, R.layout.activity_create_stories, null, false, component);
  }
}
