/*
 * Declares the typed view references and the one bindable variable for the fragment_author layout,
 * while a subclass supplies how that variable is applied. inflate builds the view tree from that
 * layout and returns the binding, and the constructor stores each view once in a final field.
 * getAuthor returns whatever setAuthor last stored, or null before any call.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.author.AuthorFragment;
import com.lovenovel.read.R;

public abstract class FragmentAuthorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutWeb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout viewNoContent;

  @NonNull
  public final WebView webView;

  /**
   * The concrete binding reads this field when the text view is tapped; it stays null until
   * setAuthor is called.
   */
  @Bindable
  protected AuthorFragment mAuthor;

  protected FragmentAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutWeb, ProgressBar progressBar, LinearLayout container,
      FrameLayout viewNoContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWeb = layoutWeb;
    this.progressBar = progressBar;
    this.container = container;
    this.viewNoContent = viewNoContent;
    this.webView = webView;
  }

  public abstract void setAuthor(@Nullable AuthorFragment author);

  @Nullable
  public AuthorFragment getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its own
    // container.
    return ViewDataBinding.<FragmentAuthorBinding>inflateInternal(inflater, R.layout.fragment_author, null, false, component);
  }
}
