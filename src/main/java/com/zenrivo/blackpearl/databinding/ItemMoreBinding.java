/*
 * Abstract base for a row whose only view is a BookMoreView. The subclass constructor passes that
 * view in, and this class stores it in a public final field.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMoreBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.bookcontent.BookMoreView bookMoreView;

    protected ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenrivo.blackpearl.ui.customview.bookcontent.BookMoreView bookMoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMoreView = bookMoreView;
    }
}
