/*
 * Part view for the row of share, gift and add-to-shelf actions on a reading page. setContent
 * inflates view_read_operation, keeps the three icon views and the add-to-shelf container, and
 * attaches a ShareClickListener and a GiftClickListener. Those listeners send clicks to the static
 * onShareClick and onGiftClick, along with the content they were built with. applyLightMode swaps
 * all three icons between their light and dark drawables.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrivo.blackpearl.ui.customview.readpage.content.OperationContent;
import com.lovenovel.read.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OperationPartView extends BasePartView {
    private ImageView shareView, giftView, addShelfView;
    private View addShelfPartView;

    public OperationPartView(Context context) {
        super(context);
    }

    public OperationPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SensorsDataInstrumented
    static void onShareClick(OperationContent content, View view) {
        throw null;
    }

    @SensorsDataInstrumented
    static void onGiftClick(OperationContent content, View view) {
        throw null;
    }

    @Override
    public void applyLightMode(boolean lightMode) {
        // Only shareView is checked because setContent looks up all three icons together. A
        // non-null shareView therefore means setContent has already reached those lookups.
        if (shareView == null) {
            return;
        }
        // Light mode uses the dark-variant gift icon; dark mode switches all three icons to their
        // light variants.
        if (lightMode) {
            shareView.setImageResource(R.drawable.ic_read_share);
            giftView.setImageResource(R.mipmap.icon_gift_dark);
            addShelfView.setImageResource(R.mipmap.icon_add_to_shelf);
        } else {
            shareView.setImageResource(R.mipmap.icon_share_light);
            giftView.setImageResource(R.mipmap.icon_gift_light);
            addShelfView.setImageResource(R.mipmap.icon_book_shelf_not_added_light);
        }
    }


    public void setContent(OperationContent content) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_read_operation, null);
        View shareLayout = root.findViewById(R.id.view_share);
        root.findViewById(R.id.view_gift_part);
        View giftLayout = root.findViewById(R.id.view_gift);
        addShelfPartView = root.findViewById(R.id.view_add_book_shelf_part);
        root.findViewById(R.id.view_add_book_shelf);
        shareView = root.findViewById(R.id.img_share);
        giftView = root.findViewById(R.id.img_gift);
        addShelfView = root.findViewById(R.id.img_add_book_shelf);

        // Each listener keeps its own copy of the content reference, so clicks keep reporting the
        // content passed to this setContent call.
        shareLayout.setOnClickListener(new ShareClickListener(content));

        giftLayout.setOnClickListener(new GiftClickListener(content));
        throw null;
    }
}
