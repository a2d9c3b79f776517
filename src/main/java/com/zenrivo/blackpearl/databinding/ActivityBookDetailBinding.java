/*
 * Declares the views of the book-detail layout as public final fields, plus one bindable slot for
 * a BookDetailViewModel. The fields are filled once, through the constructor, from the array the
 * subclass builds with mapBindings. Callers get an instance through inflate, which inflates
 * R.layout.activity_book_detail without a parent and returns the concrete binding. Setting the
 * view model goes through the abstract setter, so the subclass can flag and schedule a rebind.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivo.blackpearl.ui.bookdetail.BookDetailViewModel;
import com.zenrivo.blackpearl.ui.customview.CircleImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.util.RatingBar;
import com.lovenovel.read.R;

public abstract class ActivityBookDetailBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1]. It has no entry in the subclass's id map, and it is the only view
   * that the binding writes to, when it loads the author portrait.
   */
  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final RegularTextView bookAuthor;

  @NonNull
  public final RegularTextView bookInfo;

  @NonNull
  public final MediumTextView bookName;

  @NonNull
  public final RegularTextView bookOther;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShelfStatus;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout layoutAllEvaluation;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final LinearLayout layoutDetailRec;

  @NonNull
  public final RelativeLayout layoutEvalTiale;

  @NonNull
  public final LinearLayout layoutNoReward;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final RelativeLayout layoutRegisterReward;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutTheAuthor;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final LinearLayout llEvaluationEmpty;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLimitTime;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout moreRecommend;

  /**
   * Filled from the view with id rating_num, not from an id matching the field name.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rcyEvaluation;

  @NonNull
  public final RecyclerView rcyTags;

  /**
   * Filled from the view with id recomment_cover, slot 62.
   */
  @NonNull
  public final ImageView recommendCover;

  @NonNull
  public final RecyclerView recyclerAuthor;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final CircleImageView rewardOne;

  @NonNull
  public final CircleImageView rewardThree;

  @NonNull
  public final CircleImageView rewardTwo;

  /**
   * Filled from bindings[0], the root of the inflated layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MediumTextView tvAdd;

  @NonNull
  public final MediumTextView tvAuthor;

  @NonNull
  public final MediumTextView tvAuthorName;

  @NonNull
  public final RegularTextView tvBookCompleted;

  @NonNull
  public final MediumTextView tvBookContentNum;

  @NonNull
  public final RegularTextView tvBookDec;

  @NonNull
  public final RegularTextView tvCompleted;

  @NonNull
  public final MediumTextView tvEvaluation;

  @NonNull
  public final RegularTextView tvEvaluationCount;

  @NonNull
  public final RegularTextView tvEvaluationLess;

  @NonNull
  public final RegularTextView tvLimit;

  @NonNull
  public final RegularTextView tvLimitTime;

  @NonNull
  public final RegularTextView tvLoginBefore;

  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final MediumTextView tvNameRecommend;

  @NonNull
  public final MediumTextView tvRank;

  @NonNull
  public final MediumTextView tvRead;

  @NonNull
  public final MediumTextView tvReward;

  @NonNull
  public final RegularTextView tvShelfStatus;

  @NonNull
  public final RegularTextView tvStarNum;

  @NonNull
  public final RegularTextView tvStarNumss;

  @NonNull
  public final RegularTextView tvStarNumsss;

  @NonNull
  public final RegularTextView tvStatus;

  @NonNull
  public final RegularTextView tvTitle;

  @NonNull
  public final MediumTextView tvTopFance;

  @NonNull
  public final RegularTextView tvUnit;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewEvalTopLine;

  /**
   * Filled from the view with id view_gift, slot 50, even though the field is named layoutGift.
   */
  @NonNull
  public final LinearLayout layoutGift;

  /**
   * Also a plain View, mapped from view_perch at slot 16.
   */
  @NonNull
  public final View viewPerch;

  @NonNull
  public final RelativeLayout viewTitleBar;

  /**
   * Written only by the subclass's setter. It stays null until a view model is set, and
   * executeBindings reads it to reach the novel LiveData.
   */
  @Bindable
  protected BookDetailViewModel mBookDetailViewModel;

  /**
   * The view parameters are positional and must follow exactly the order in which the subclass
   * casts its bindings array. Swapping two parameters of the same type would compile and still
   * bind the wrong views. _localFieldCount is the number of observable slots the base class
   * tracks; the subclass passes 1.
   */
  protected ActivityBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView authorAvatar, RegularTextView bookAuthor, RegularTextView bookInfo,
      MediumTextView bookName, RegularTextView bookOther, ImageView imgBack, ImageView imgBg,
      ImageView imgCover, ImageView imgDownload, ImageView imgReport, ImageView imgRight,
      ImageView imgShare, ImageView imgShelfStatus, ImageView ivOpen,
      LinearLayout layoutAllEvaluation, FrameLayout layoutBg, LinearLayout layoutDetailRec,
      RelativeLayout layoutEvalTiale, LinearLayout layoutNoReward, RelativeLayout layoutOne,
      LinearLayout layoutRank, RelativeLayout layoutRegisterReward, LinearLayout layoutReward,
      LinearLayout layoutScore, LinearLayout layoutTheAuthor, RelativeLayout layoutThree,
      RelativeLayout layoutTwo, LinearLayout llEvaluationEmpty, LinearLayout llItem,
      LinearLayout llLimitTime, LinearLayout llScore, LinearLayout moreRecommend,
      RatingBar ratingBar, RecyclerView rcyEvaluation, RecyclerView rcyTags, ImageView recommendCover,
      RecyclerView recyclerAuthor, RecyclerView recyclerRecommend, CircleImageView rewardOne,
      CircleImageView rewardThree, CircleImageView rewardTwo, RelativeLayout rootLayout,
      NestedScrollView scroll, MediumTextView tvAdd, MediumTextView tvAuthor,
      MediumTextView tvAuthorName, RegularTextView tvBookCompleted, MediumTextView tvBookContentNum,
      RegularTextView tvBookDec, RegularTextView tvCompleted, MediumTextView tvEvaluation,
      RegularTextView tvEvaluationCount, RegularTextView tvEvaluationLess, RegularTextView tvLimit,
      RegularTextView tvLimitTime, RegularTextView tvLoginBefore, MediumTextView tvName,
      MediumTextView tvNameRecommend, MediumTextView tvRank, MediumTextView tvRead,
      MediumTextView tvReward, RegularTextView tvShelfStatus, RegularTextView tvStarNum,
      RegularTextView tvStarNumss, RegularTextView tvStarNumsss, RegularTextView tvStatus,
      RegularTextView tvTitle, MediumTextView tvTopFance, RegularTextView tvUnit,
      View viewEvalTopLine, LinearLayout layoutGift, View viewPerch, RelativeLayout viewTitleBar) {
    // The base class must be initialised before the fields are assigned, because it takes the root
    // view and the tracking size.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAvatar = authorAvatar;
    this.bookAuthor = bookAuthor;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.bookOther = bookOther;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgCover = imgCover;
    this.imgDownload = imgDownload;
    this.imgReport = imgReport;
    this.imgRight = imgRight;
    this.imgShare = imgShare;
    this.imgShelfStatus = imgShelfStatus;
    this.ivOpen = ivOpen;
    this.layoutAllEvaluation = layoutAllEvaluation;
    this.layoutBg = layoutBg;
    this.layoutDetailRec = layoutDetailRec;
    this.layoutEvalTiale = layoutEvalTiale;
    this.layoutNoReward = layoutNoReward;
    this.layoutOne = layoutOne;
    this.layoutRank = layoutRank;
    this.layoutRegisterReward = layoutRegisterReward;
    this.layoutReward = layoutReward;
    this.layoutScore = layoutScore;
    this.layoutTheAuthor = layoutTheAuthor;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.llEvaluationEmpty = llEvaluationEmpty;
    this.llItem = llItem;
    this.llLimitTime = llLimitTime;
    this.llScore = llScore;
    this.moreRecommend = moreRecommend;
    this.ratingBar = ratingBar;
    this.rcyEvaluation = rcyEvaluation;
    this.rcyTags = rcyTags;
    this.recommendCover = recommendCover;
    this.recyclerAuthor = recyclerAuthor;
    this.recyclerRecommend = recyclerRecommend;
    this.rewardOne = rewardOne;
    this.rewardThree = rewardThree;
    this.rewardTwo = rewardTwo;
    this.rootLayout = rootLayout;
    this.scroll = scroll;
    this.tvAdd = tvAdd;
    this.tvAuthor = tvAuthor;
    this.tvAuthorName = tvAuthorName;
    this.tvBookCompleted = tvBookCompleted;
    this.tvBookContentNum = tvBookContentNum;
    this.tvBookDec = tvBookDec;
    this.tvCompleted = tvCompleted;
    this.tvEvaluation = tvEvaluation;
    this.tvEvaluationCount = tvEvaluationCount;
    this.tvEvaluationLess = tvEvaluationLess;
    this.tvLimit = tvLimit;
    this.tvLimitTime = tvLimitTime;
    this.tvLoginBefore = tvLoginBefore;
    this.tvName = tvName;
    this.tvNameRecommend = tvNameRecommend;
    this.tvRank = tvRank;
    this.tvRead = tvRead;
    this.tvReward = tvReward;
    this.tvShelfStatus = tvShelfStatus;
    this.tvStarNum = tvStarNum;
    this.tvStarNumss = tvStarNumss;
    this.tvStarNumsss = tvStarNumsss;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTopFance = tvTopFance;
    this.tvUnit = tvUnit;
    this.viewEvalTopLine = viewEvalTopLine;
    this.layoutGift = layoutGift;
    this.viewPerch = viewPerch;
    this.viewTitleBar = viewTitleBar;
  }

  /**
   * Implemented by the subclass. It stores the model, sets a dirty bit and requests a rebind, so
   * assigning mBookDetailViewModel directly would skip the view update.
   */
  public abstract void setBookDetailViewModel(@Nullable BookDetailViewModel bookDetailViewModel);

  @Nullable
  public BookDetailViewModel getBookDetailViewModel() {
    return mBookDetailViewModel;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. The parameter is typed as Object, and the cast
   * on the result relies on the layout resource producing this binding class.
   */
  @Deprecated
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false for attachToParent mean the caller must add getRoot() to a
    // container or call setContentView with it.
    return (ActivityBookDetailBinding)ViewDataBinding.<ActivityBookDetailBinding>inflateInternal(inflater, R.layout.activity_book_detail, null, false, component);
  }
}
