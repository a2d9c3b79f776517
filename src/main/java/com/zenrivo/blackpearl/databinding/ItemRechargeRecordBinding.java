/*
 * Abstract base for a recharge record row. It stores four views as public final fields: the
 * content, money and time texts and the LinearLayout container. A subclass passes them in, and
 * this class forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRechargeRecordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView contentText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView moneyText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView timeText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * rootLayout is a public field here, so the subclass passes the root in rather than keeping
     * its own copy.
     */
    protected ItemRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView contentText
        , com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView moneyText
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView timeText
        , android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.moneyText = moneyText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
    }
}
