/*
 * Declares the view holder for the cost record screen. It holds a record list and a title found by
 * id, and inflates that layout through the data binding runtime, which returns the concrete
 * implementation.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.lovenovel.read.R;

public abstract class ActivityCostRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;
    @NonNull
    public final RegularTextView titleText;
    protected ActivityCostRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recordList
        , RegularTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordList = recordList;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityCostRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCostRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back unattached; the caller must attach it.
        return (ActivityCostRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_cost_record, null, false, component);
    }
}
