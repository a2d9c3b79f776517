/*
 * Click listener for a pay part's buy button. It forwards its stored PayContent and the clicked
 * view to the onBuyClick method of the PayPartView it was built with.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.view.View;

import com.zenrivo.blackpearl.ui.customview.readpage.content.PayContent;

public final class BuyClickListener implements View.OnClickListener {
    public PayContent content;

    public BuyClickListener(PayPartView partView, PayContent content) {
        this.partView = partView;
        this.content = content;
    }

    @Override
    public final void onClick(View it) {
        this.partView.onBuyClick(this.content, it);
        throw null;
    }

    public final PayPartView partView;

}
