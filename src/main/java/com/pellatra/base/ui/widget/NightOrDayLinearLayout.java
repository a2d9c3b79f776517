/*
 * Extends LinearLayout with a day and a night background, each a color plus an optional drawable,
 * read from the NightOrDayLinearLayout attributes.
 */
package com.pellatra.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pellatra.base.R;

public class NightOrDayLinearLayout extends LinearLayout {

    private Drawable dayDrawable;
    private Drawable nightDrawable;

    private int dayColor;
    private int nightColor;

    public NightOrDayLinearLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor, which layout inflation uses, reads the attributes; missing ones
     * default to white and black colors and null drawables. The other constructors leave the
     * colors at 0 and the drawables null.
     */
    public NightOrDayLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NightOrDayLinearLayout);
        dayColor = a.getColor(R.styleable.NightOrDayLinearLayout_bg_day_color, Color.WHITE);
        nightColor = a.getColor(R.styleable.NightOrDayLinearLayout_bg_night_color, Color.BLACK);

        dayDrawable = a.getDrawable(R.styleable.NightOrDayLinearLayout_bg_day_drawable);
        nightDrawable = a.getDrawable(R.styleable.NightOrDayLinearLayout_bg_night_drawable);
        a.recycle();
    }

    public NightOrDayLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
