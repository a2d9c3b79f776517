/*
 * Draws a trapezoid filled and outlined with a horizontal gradient, and accepts touches only
 * inside it. Widths, height, flags for a vertical left or right side, and a base color come from
 * LadderLayout attributes, and the constructor builds the path once from them. hitTest turns that
 * path into a Region, which dispatchTouchEvent uses to refuse presses outside the shape; focus
 * swaps the gradient for a fixed color.
 */
package com.pellatra.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pellatra.base.R;

public class NMPaintView extends View {

    private Paint paint;
    private int color;
    private Shader shader;

    private int topWidth, bottomWidth;
    private int height;

    private Path path;
    private Region region;

    /**
     * Used as the stroke width; the path is inset by half of it and the measured size grows by all
     * of it, so the round-joined outline stays inside the view.
     */
    private final int padding = 20;

    private boolean leftRect, rightRect;

    public NMPaintView(Context context) {
        this(context, null);
    }

    public NMPaintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMPaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(padding);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LadderLayout, defStyle, 0);
        topWidth = a.getDimensionPixelSize(R.styleable.LadderLayout_topWidth, 100);
        bottomWidth = a.getDimensionPixelSize(R.styleable.LadderLayout_bottomWidth, 100);
        height = a.getDimensionPixelSize(R.styleable.LadderLayout_height, 100);
        leftRect = a.getBoolean(R.styleable.LadderLayout_leftRect, false);
        rightRect = a.getBoolean(R.styleable.LadderLayout_rightRect, false);
        // While the shader is set, only this color's alpha affects the drawing, so the gradient's
        // opacity comes from pcolor.
        color = a.getColor(R.styleable.LadderLayout_pcolor, Color.TRANSPARENT);
        a.recycle();

        paint.setColor(color);
        region = new Region();
        path = new Path();

        int[] colors = new int[2];
        colors[0] = 0xFFA352F5;
        colors[1] = 0xFF16C8FA;
        float[] stops = new float[2];
        stops[0] = 0;
        stops[1] = 1;
        shader = new LinearGradient(0, 0, bottomWidth, 0,
                colors, stops, Shader.TileMode.CLAMP);


        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setShader(shader);

        // Wider top: the top edge starts at x=10, and the bottom edge is centred below it, or
        // flush right with rightRect, or starts at x=10 with leftRect. Example: top 200, bottom
        // 100, height 100 and no flags give corners (10,10), (210,10), (160,110), (60,110).
        if (topWidth > bottomWidth) {
            path.moveTo(padding/2f, padding/2f);
            path.rLineTo(topWidth, 0);
            path.lineTo(bottomWidth + (topWidth - bottomWidth) / (rightRect ? 1 : 2) + padding/2, height + padding/2);
            path.lineTo((leftRect ? 0 : (topWidth - bottomWidth) / 2) + padding/2, height + padding/2);
            path.close();
        } else {
            path.moveTo((leftRect ? 0 : (bottomWidth - topWidth) / 2) + padding/2, padding/2);
            path.lineTo(topWidth + (bottomWidth - topWidth) / (rightRect ? 1 : 2) + padding/2, padding/2);
            path.lineTo(bottomWidth + padding/2, height + padding/2);
            path.lineTo(padding/2, height + padding/2);
            path.close();
        }
    }

    public boolean hitTest(MotionEvent ev){
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        // Clipping to the path's bounds turns the filled interior into a Region; the stroke beyond
        // the outline is not part of it, and the test uses view-local coordinates.
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if (!hitTest(ev)) {
                // Refusing the press means this view receives none of that gesture, and the parent
                // may offer it to views behind.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            paint.setShader(null);
            paint.setColor(0xFFFF0000);
        } else {
            paint.setShader(shader);
            paint.setColor(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: top 200, bottom 100 and height 100 measure 220 by 120.
        setMeasuredDimension(Math.max(topWidth, bottomWidth) + padding, height + padding);
    }
}
