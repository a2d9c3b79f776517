/*
 * Holds sixteen views of R.layout.fragment_season_list and a SeasonListFragment variable, read
 * through getSeasonListFragment and set through the abstract setSeasonListFragment. The views are
 * a RecyclerView with its SwipeRefreshLayout, three LinearLayouts, seven TextViews, three plain
 * Views and a CompoundButton. The constructor only assigns each view to its field; inflate builds
 * the concrete subclass from the layout.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.lovenovel.read.R;
import com.zenrivo.blackpearl.ui.seasonlist.SeasonListFragment;

/**
 * Binding of R.layout.fragment_season_list.
 */
public abstract class FragmentSeasonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView regularTextView3;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View firstTabIndicator;

  @NonNull
  public final View secondTabIndicator;

  @NonNull
  public final TextView regularTextView5;

  @NonNull
  public final TextView regularTextView6;

  @NonNull
  public final TextView regularTextView4;

  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView regularTextView7;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView regularTextView1;

  @NonNull
  public final TextView regularTextView2;

  /**
   * Declared as CompoundButton, so callers can read and set its checked state without knowing the
   * concrete widget class.
   */
  @NonNull
  public final CompoundButton checkBox;

  /**
   * Protected, so subclasses assign it; null until assigned.
   */
  @Bindable
  protected SeasonListFragment mSeasonListFragment;

  /**
   * The sixteen views must come in exactly this parameter order; several share a type, so a
   * swapped pair of TextViews or LinearLayouts would still compile yet fill the wrong fields.
   */
  protected FragmentSeasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout linearLayout3,
      TextView regularTextView3,
      View firstTabIndicator,
      View secondTabIndicator,
      TextView regularTextView5,
      TextView regularTextView6,
      TextView regularTextView4,
      View view3,
      LinearLayout linearLayout4,
      TextView regularTextView7,
      LinearLayout linearLayout2,
      TextView regularTextView1,
      TextView regularTextView2,
      CompoundButton checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.linearLayout3 = linearLayout3;
    this.regularTextView3 = regularTextView3;
    this.firstTabIndicator = firstTabIndicator;
    this.secondTabIndicator = secondTabIndicator;
    this.regularTextView5 = regularTextView5;
    this.regularTextView6 = regularTextView6;
    this.regularTextView4 = regularTextView4;
    this.view3 = view3;
    this.linearLayout4 = linearLayout4;
    this.regularTextView7 = regularTextView7;
    this.linearLayout2 = linearLayout2;
    this.regularTextView1 = regularTextView1;
    this.regularTextView2 = regularTextView2;
    this.checkBox = checkBox;
  }

  public abstract void setSeasonListFragment(@Nullable SeasonListFragment seasonListFragment);

  @Nullable
  public SeasonListFragment getSeasonListFragment() {
    // Returns the last fragment assigned, or null before any.
    return mSeasonListFragment;
  }

  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to its
    // hierarchy.
    return ViewDataBinding.<FragmentSeasonListBinding>inflateInternal(inflater, R.layout.fragment_season_list, null, false, component);
  }
}
