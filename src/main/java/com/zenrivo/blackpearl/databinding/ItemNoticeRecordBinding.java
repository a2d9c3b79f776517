/*
 * Abstract base for a notification row that holds nine views as public final fields. These are an
 * avatar, the user nick, notice type, content and time texts, a referenced block with its nick and
 * content, and the content container. A subclass constructor supplies every view. This class only
 * stores them and passes the binding component, root and local field count on to ViewDataBinding.
 */
package com.zenrivo.blackpearl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNoticeRecordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.CircleImageView avatarImage;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView contentText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView noticeTypeText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView refContentText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView refNickText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView timeText;
    @NonNull
    public final com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView userNickText;
    @NonNull
    public final android.widget.RelativeLayout refContentLayout;
    @NonNull
    public final android.widget.LinearLayout contentView;

    /**
     * The parameter order is the contract with the subclass, and its casts must line up with it.
     * Several adjacent parameters share the RegularTextView type, so a swap would still compile
     * but fill the wrong field.
     */
    protected ItemNoticeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenrivo.blackpearl.ui.customview.CircleImageView avatarImage
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView contentText
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView noticeTypeText
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView refContentText
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView refNickText
        , com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView timeText
        , com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView userNickText
        , android.widget.RelativeLayout refContentLayout
        , android.widget.LinearLayout contentView) {
        // _localFieldCount is the number of observed fields that ViewDataBinding tracks for this
        // layout; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.noticeTypeText = noticeTypeText;
        this.refContentText = refContentText;
        this.refNickText = refNickText;
        this.timeText = timeText;
        this.userNickText = userNickText;
        this.refContentLayout = refContentLayout;
        this.contentView = contentView;
    }
}
