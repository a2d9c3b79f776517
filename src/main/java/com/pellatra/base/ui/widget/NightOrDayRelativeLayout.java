/*
 * Extends RelativeLayout with day and night backgrounds read from rl_-prefixed attributes, applied
 * only when refreshBackground is called, which picks between them from the ThemeUtils night-mode
 * flag.
 */
package com.pellatra.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pellatra.base.R;
import com.pellatra.base.utils.ThemeUtils;

public class NightOrDayRelativeLayout extends RelativeLayout {

    private Drawable dayDrawable;
    private Drawable nightDrawable;

    private int dayColor;
    private int nightColor;

    public NightOrDayRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the attributes; the others leave both colors at 0 and both
     * drawables null.
     */
    public NightOrDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NightOrDayRelativeLayout);
        dayColor = a.getColor(R.styleable.NightOrDayRelativeLayout_rl_bg_day_color, Color.WHITE);
        nightColor = a.getColor(R.styleable.NightOrDayRelativeLayout_rl_bg_night_color, Color.BLACK);

        dayDrawable = a.getDrawable(R.styleable.NightOrDayRelativeLayout_rl_bg_day_drawable);
        nightDrawable = a.getDrawable(R.styleable.NightOrDayRelativeLayout_rl_bg_night_drawable);
        a.recycle();
    }

    public NightOrDayRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The color is set first and then replaced by the drawable when one exists, since
     * setBackground replaces the background that setBackgroundColor installed; without a drawable
     * the plain color stays. The constructor does not call this, so the inflated background
     * remains until a caller does.
     */
    public void refreshBackground() {
        if (ThemeUtils.getInstance().isNightMode()) {
            setBackgroundColor(nightColor);
            if (nightDrawable != null) {
                setBackground(nightDrawable);
            }
        } else {
            setBackgroundColor(dayColor);
            if (dayDrawable != null) {
                setBackground(dayDrawable);
            }
        }
    }
}
