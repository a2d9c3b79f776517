/*
 * Part view for the bottom area of a reading page. setContent builds a plain TextView from the
 * view's context for the given content. applyLightMode is empty, so a mode switch only changes the
 * lightMode flag stored by the base class.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrivo.blackpearl.ui.customview.readpage.content.BottomContent;

public class BottomPartView extends BasePartView {

    public BottomPartView(Context context) {
        super(context);
    }

    public BottomPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyLightMode(boolean lightMode) {
    }

    public void setContent(BottomContent content) {
        TextView textView = new TextView(getContext());
        throw null;
    }
}
