/*
 * Draws five star outlines side by side, each in a square of min(height, width / 5), and paints
 * the gold fill over the grey base, clipped to the fraction of the rating that each star covers.
 * setStar clamps and stores the rating and redraws; onTouchEvent turns a lifted finger into a
 * whole-star rating through setStar.
 */
package com.zenrivo.blackpearl.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, filled up to the rating (halves drawn in part). When clickable, a tap sets the
 * rating to the star under the finger.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        empty.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        setClickable(true);
    }

    public void setStar(float rating) {
        this.rating = Math.max(0f, Math.min(COUNT, rating));
        invalidate();
    }

    /**
     * The whole stars chosen.
     */
    public int getStarNum() {
        // Truncates: a rating of 3.5 gives 3.
        return (int) rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = DisplayUtils.dp2px(getContext(), 20f);
        // Asks for 20 dp per star, five stars wide and one high; resolveSize keeps this within the
        // parent's limits.
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            buildStar(i * size + size / 2, size / 2, size * 0.45f);
            canvas.drawPath(star, empty);
            // Example with a rating of 3.5: stars 0 to 2 get a part of 1, star 3 gets 0.5 and is
            // filled on its left half, and star 4 gets 0 and stays grey.
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0f) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * part, size);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points, 36 degrees apart and starting at the top, alternate between the outer
            // radius and 0.4 of it for the inner corners.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float size = Math.min(getHeight(), getWidth() / (float) COUNT);
            // ceil counts a partly touched star as chosen: a touch at 1.2 star widths gives 2, and
            // a tap to the right of the stars gives more than 5, which setStar clamps.
            setStar((float) Math.ceil(event.getX() / size));
            performClick();
        }
        return true;
    }
}
