/*
 * Abstract base for a payment option row. It stores three views as public final fields: an icon,
 * the item container and the payment name text. A subclass constructor supplies them, and the
 * binding component, root and local field count are forwarded to ViewDataBinding.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPaymentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconTop;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView paymentNameText;

    protected ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconTop
        , android.widget.LinearLayout itemLayout
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView paymentNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTop = iconTop;
        this.itemLayout = itemLayout;
        this.paymentNameText = paymentNameText;
    }
}
