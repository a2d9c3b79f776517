/*
 * Declares typed references to the views of the bookshelf layout, from the header icons and the
 * shelf and recommendation lists to the empty state, the overlay and the pull-to-refresh
 * container. It also holds two bindable variables, a view model and the fragment, whose setters a
 * subclass implements and whose getters return the last value set, or null. inflate builds the
 * view tree from fragment_bookshelf and returns the binding. The constructor stores each view once
 * in a final field, so these references never change after creation.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrivo.blackpearl.ui.bookshelf.BookShelfFragment;
import com.zenrivo.blackpearl.ui.bookshelf.BookShelfViewModel;
import com.zenrivo.blackpearl.ui.customview.StateImageView;
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class FragmentBookshelfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final RegularTextView descText;

  @NonNull
  public final StateImageView deleteButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView shelfList;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final MediumTextView titleText;

  @NonNull
  public final RegularTextView emptySubtitle;

  @NonNull
  public final RegularTextView footerText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected BookShelfViewModel mViewModel;

  /**
   * Set separately from the view model, so either one can be null while the other is present.
   */
  @Bindable
  protected BookShelfFragment mFragment;

  /**
   * Takes twenty views in the same order as the fields; because several share a type, swapping two
   * arguments of the same type would silently swap the fields.
   */
  protected FragmentBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stateIcon, RegularTextView descText, StateImageView deleteButton, ImageView searchIcon,
      ImageView addIcon, ImageView moreIcon, ImageView sortIcon, ImageView filterIcon,
      LinearLayout headerLayout, LinearLayout contentLayout, NestedScrollView scrollView,
      RecyclerView shelfList, RecyclerView recyclerRecommend, RelativeLayout emptyLayout,
      MediumTextView titleText, RegularTextView emptySubtitle, RegularTextView footerText,
      ImageView refreshIcon, FrameLayout overlayLayout, SwipeRefreshLayout refreshLayout) {
    // The super call records the binding component, the root and the count of observed fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.stateIcon = stateIcon;
    this.descText = descText;
    this.deleteButton = deleteButton;
    this.searchIcon = searchIcon;
    this.addIcon = addIcon;
    this.moreIcon = moreIcon;
    this.sortIcon = sortIcon;
    this.filterIcon = filterIcon;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.shelfList = shelfList;
    this.recyclerRecommend = recyclerRecommend;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.emptySubtitle = emptySubtitle;
    this.footerText = footerText;
    this.refreshIcon = refreshIcon;
    this.overlayLayout = overlayLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BookShelfViewModel viewModel);

  @Nullable
  public BookShelfViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable BookShelfFragment fragment);

  @Nullable
  public BookShelfFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set as default on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must attach getRoot()
    // itself, for example as the view a fragment returns.
    return ViewDataBinding.<FragmentBookshelfBinding>inflateInternal(inflater, R.layout.fragment_bookshelf, null, false, component);
  }
}
