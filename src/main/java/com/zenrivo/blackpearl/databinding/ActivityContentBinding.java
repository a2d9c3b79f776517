/*
 * Declares the view holder for a book's contents screen. It exposes eleven views found by id,
 * among them two lists and two clickable action texts, and requires subclasses to accept a
 * bindable activity. Inflation goes through the data binding runtime, and the concrete class
 * routes clicks on the action texts to that activity.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.bookdetail.content.ContentActivity;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityContentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    /**
     * Filled from img_order_indicator.
     */
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.StateImageView orderIndicator;
    @NonNull
    public final android.widget.LinearLayout bookMarkLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bookMarkList;
    @NonNull
    public final RegularTextView leftActionText;
    @NonNull
    public final RegularTextView rightActionText;
    @NonNull
    public final RegularTextView nameText;
    @NonNull
    public final RegularTextView titleText;
    @NonNull
    public final android.widget.FrameLayout titleBar;
    @Bindable
    protected ContentActivity activity;
    protected ActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.ImageView coverImage
        , com.zenrivo.blackpearl.ui.customview.StateImageView orderIndicator
        , android.widget.LinearLayout bookMarkLayout
        , androidx.recyclerview.widget.RecyclerView contentList
        , androidx.recyclerview.widget.RecyclerView bookMarkList
        , RegularTextView leftActionText
        , RegularTextView rightActionText
        , RegularTextView nameText
        , RegularTextView titleText
        , android.widget.FrameLayout titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.coverImage = coverImage;
        this.orderIndicator = orderIndicator;
        this.bookMarkLayout = bookMarkLayout;
        this.contentList = contentList;
        this.bookMarkList = bookMarkList;
        this.leftActionText = leftActionText;
        this.rightActionText = rightActionText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.titleBar = titleBar;
    }
    /**
     * Implementations must store the activity so click handling can reach it.
     */
    public abstract void setActivity(@Nullable ContentActivity activity);


    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the root unattached, so the caller adds it to the window or a parent.
        return (ActivityContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_content, null, false, component);
    }
}
