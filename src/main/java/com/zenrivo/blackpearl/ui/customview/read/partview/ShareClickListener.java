/*
 * Click listener for an operation part's share area. It passes its stored OperationContent and the
 * clicked view to the static OperationPartView.onShareClick.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.view.View;

import com.zenrivo.blackpearl.ui.customview.readpage.content.OperationContent;

public final class ShareClickListener implements View.OnClickListener {
    public OperationContent content;

    public ShareClickListener(OperationContent content) {
        this.content = content;
    }

    @Override
    public final void onClick(View it) {
        OperationPartView.onShareClick(content, it);
        throw null;
    }
}
