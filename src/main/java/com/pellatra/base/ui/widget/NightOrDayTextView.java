/*
 * Text view that keeps the text colour it was built with as its day colour. When refreshTextColor
 * is called, it applies either that colour or a fixed light night colour, depending on the
 * app-wide night mode.
 */
package com.pellatra.base.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pellatra.base.utils.ThemeUtils;

/**
 * Text view that switches between its layout text colour (day) and a light one (night) when
 * refreshTextColor is called.
 */
public class NightOrDayTextView extends AppCompatTextView {

    /**
     * Read after the super constructor has applied the layout attributes, so it holds the XML or
     * style colour; a later setTextColor call does not change it.
     */
    private int dayColor;
    private int nightColor = Color.parseColor("#B3FFFFFF");

    public NightOrDayTextView(Context context) {
        super(context);
        dayColor = getCurrentTextColor();
    }

    public NightOrDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dayColor = getCurrentTextColor();
    }

    public NightOrDayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dayColor = getCurrentTextColor();
    }

    /**
     * The colour changes only when this is called: with night mode on it sets the night colour,
     * and with it off it restores the saved day colour.
     */
    public void refreshTextColor() {
        if (ThemeUtils.getInstance().isNightMode()) {
            setTextColor(nightColor);
        } else {
            setTextColor(dayColor);
        }
    }
}
