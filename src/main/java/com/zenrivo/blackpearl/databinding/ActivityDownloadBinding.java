/*
 * Declares the view holder for the download screen. It exposes twenty views, including a list, an
 * empty-state text and several fixed text rows and containers. It keeps a bindable download
 * activity with a public getter, and subclasses must supply the setter. Inflation goes through the
 * data binding runtime, which returns the concrete implementation.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.download.DownloadActivity;
import com.lovenovel.read.R;

public abstract class ActivityDownloadBinding extends ViewDataBinding {

    @NonNull
    public final RegularTextView titleText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView downloadList;
    @NonNull
    public final RegularTextView emptyText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView mediumText1;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView mediumText2;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView mediumText3;
    @NonNull
    public final RegularTextView regularText1;
    @NonNull
    public final RegularTextView regularText2;
    @NonNull
    public final RegularTextView regularText3;
    @NonNull
    public final RegularTextView regularText4;
    @NonNull
    public final RegularTextView regularText5;
    @NonNull
    public final RegularTextView regularText6;
    @NonNull
    public final RegularTextView regularText7;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout layout1;
    @NonNull
    public final android.widget.LinearLayout layout2;
    @NonNull
    public final android.widget.LinearLayout layout3;
    @NonNull
    public final android.widget.LinearLayout layout4;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.StateImageView stateImage;
    @Bindable
    protected DownloadActivity mActivity;
    protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RegularTextView titleText
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView downloadList
        , RegularTextView emptyText
        , com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView mediumText1
        , com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView mediumText2
        , com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView mediumText3
        , RegularTextView regularText1
        , RegularTextView regularText2
        , RegularTextView regularText3
        , RegularTextView regularText4
        , RegularTextView regularText5
        , RegularTextView regularText6
        , RegularTextView regularText7
        , android.widget.FrameLayout frameLayout
        , android.widget.LinearLayout layout1
        , android.widget.LinearLayout layout2
        , android.widget.LinearLayout layout3
        , android.widget.LinearLayout layout4
        , com.zenrivo.blackpearl.ui.customview.StateImageView stateImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.downloadList = downloadList;
        this.emptyText = emptyText;
        this.mediumText1 = mediumText1;
        this.mediumText2 = mediumText2;
        this.mediumText3 = mediumText3;
        this.regularText1 = regularText1;
        this.regularText2 = regularText2;
        this.regularText3 = regularText3;
        this.regularText4 = regularText4;
        this.regularText5 = regularText5;
        this.regularText6 = regularText6;
        this.regularText7 = regularText7;
        this.frameLayout = frameLayout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.stateImage = stateImage;
    }
    /**
     * Implementations must write mActivity so that getActivity returns it.
     */
    public abstract void setActivity(@Nullable DownloadActivity activity);

    @Nullable
    public DownloadActivity getActivity() {
        // Returns null until an activity has been set.
        return mActivity;
    }


    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places getRoot() in the
        // view tree.
        return (ActivityDownloadBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_download, null, false, component);
    }
}
