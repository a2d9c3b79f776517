/*
 * Click listener for an operation part's gift area. It passes its stored OperationContent and the
 * clicked view to the static OperationPartView.onGiftClick.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.view.View;

import com.zenrivo.blackpearl.ui.customview.readpage.content.OperationContent;

public final class GiftClickListener implements View.OnClickListener {
    public OperationContent content;

    public GiftClickListener(OperationContent content) {
        this.content = content;
    }

    @Override
    public final void onClick(View it) {
        OperationPartView.onGiftClick(content, it);
        throw null;
    }
}
