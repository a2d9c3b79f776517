/*
 * Draws a twelve-spoke spinner whose spokes fade from faint to opaque, and steps it round one
 * spoke at a time. A repeating ValueAnimator writes an index from 0 to 11 into frameIndex and
 * invalidates, and onDraw turns that index into a rotation. The animator runs while the view is
 * attached and visible and is discarded otherwise, so each restart builds a fresh one.
 */
package com.pellatra.base.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pellatra.base.R;
import com.pellatra.base.utils.ScreenUtils;

public class LoadingView extends View {

    private int frameIndex = 0;

    private Paint paint;
    private int color;
    private int size;

    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
        size = attributes.getDimensionPixelSize(R.styleable.LoadingView_size, ScreenUtils.dp2px(getContext(), 32));
        color = attributes.getInt(R.styleable.LoadingView_android_color, Color.WHITE);
        attributes.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Draws twelve spokes around the centre, each turned 30 degrees past the last, with alpha
     * 255*(i+1)/12, so the first is 21 and the last 255. With size 96, strokes are 8 wide and 16
     * long, starting half a stroke in from the edge and running inward. Each spoke translates out
     * and back, so the canvas is at the centre again before the next rotation.
     */
    private void drawSpinner(Canvas canvas, int angle) {
        int STROKE_SCALE = 12;
        final int count = 12;
        final int strokeWidth = size / STROKE_SCALE;
        final int divide = (size / 6);
        paint.setStrokeWidth(strokeWidth);
        canvas.rotate(angle, size / 2, size / 2);
        canvas.translate(size / 2, size / 2);
        for (int i = 0; i < count; i++) {
            canvas.rotate(30);
            paint.setAlpha((int) (255 * (i + 1) / (float) (count)));
            canvas.translate(0, -size / 2 + strokeWidth / 2);
            canvas.drawLine(0, 0, 0, divide, paint);
            canvas.translate(0, size / 2 - strokeWidth / 2);
        }
    }

    public void startAnimation() {
        if (animator == null) {
            // Values 0 to 11 over 600 ms, linear and endless, advance the index about every 55 ms.
            animator = ValueAnimator.ofInt(0, 11);
            animator.addUpdateListener(updateListener);
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            // Skipping start while already running keeps repeated attach and visibility calls from
            // restarting the cycle.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeUpdateListener(updateListener);
            animator.removeAllUpdateListeners();
            animator.cancel();
            // Dropping the reference makes the next startAnimation build and configure a new
            // animator.
            animator = null;
        }
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            frameIndex = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int SPINNER_STEP = 30;
        // The layer holds the rotate and translate done in drawSpinner, and restoring to saveCount
        // undoes them; frame 3, for example, draws the spinner turned 90 degrees.
        final int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawSpinner(canvas, frameIndex * SPINNER_STEP);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always reports size for both sides.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setSize(int size) {
        // Only the layout is refreshed; stroke width and spoke length follow the new size on the
        // next draw.
        this.size = size;
        requestLayout();
    }
}
