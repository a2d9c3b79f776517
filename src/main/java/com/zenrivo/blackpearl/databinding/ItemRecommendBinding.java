/*
 * Abstract base for a recommendation row whose only view is a BookContentHorView. The subclass
 * passes that view in and it is stored in a public final field; everything else is forwarded to
 * ViewDataBinding.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.bookcontent.BookContentHorView bookContentView;

    protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenrivo.blackpearl.ui.customview.bookcontent.BookContentHorView bookContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookContentView = bookContentView;
    }
}
