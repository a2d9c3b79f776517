/*
 * Relative layout that builds its own two children in code: an image view pinned to the start edge
 * and a text view centred in the whole bar. Each constructor runs init, so both views exist
 * however the bar is created, and the setters only forward to them.
 */
package com.pellatra.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the base screens (R.id.titleBar in their shell layouts): a back image on the left
 * and the title in the middle.
 */
public class TitleBar extends RelativeLayout {

    private ImageView leftImageView;
    private TextView middleTextView;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        leftImageView = new ImageView(context);
        // Full height, so the image's touch area spans the bar; the width follows the image.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftImageView, leftParams);
        middleTextView = new TextView(context);
        middleTextView.setGravity(Gravity.CENTER);
        LayoutParams middleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred on the parent rather than in the space beside the image, so the title stays in
        // the bar's middle whatever width the image has.
        middleParams.addRule(CENTER_IN_PARENT);
        addView(middleTextView, middleParams);
    }

    public void setLeftImageResource(int resId) {
        leftImageView.setImageResource(resId);
    }

    /**
     * The listener goes on the image only; clicks elsewhere on the bar are not handled here.
     */
    public void setLeftImageViewOnClickListener(View.OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
    }

    public void setMiddleText(CharSequence text) {
        middleTextView.setText(text);
    }
}
