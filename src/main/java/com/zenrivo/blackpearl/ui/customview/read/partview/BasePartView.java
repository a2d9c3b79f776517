/*
 * Base class for the reading-page part views. It is a ViewGroup that takes its own size from the
 * width and height passed to addView(view, width, height) and places its first child at the
 * top-left corner at that same size. Subclasses supply applyLightMode. setLightMode stores the
 * flag in the shared lightMode field before calling it, so subclasses can read the current mode
 * later.
 */
package com.zenrivo.blackpearl.ui.customview.read.partview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePartView extends ViewGroup {

    /**
     * Both sizes stay 0 until addView(view, width, height) or the setters run, so before that the
     * view measures to 0 by 0.
     */
    private int preSetWidth = 0;
    private int preSetHeight = 0;
    protected boolean lightMode = true;
    protected boolean contentSet = false;

    public BasePartView(Context context) {
        this(context, null);
    }

    public BasePartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View view, int width, int height) {
        setPreSetHeight(height);
        setPreSetWidth(width);
        view.setLayoutParams(new LayoutParams(width, height));
        addView(view);
    }

    public int getPreSetHeight() {
        return preSetHeight;
    }

    public int getPreSetWidth() {
        return preSetWidth;
    }

    public abstract void applyLightMode(boolean lightMode);

    public void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
        applyLightMode(lightMode);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child gets bounds here; any later children are never laid out by this
        // view.
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            childView.layout(0, 0, preSetWidth, preSetHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs do not affect this view's own size; they are only handed on
        // to the child.
        setMeasuredDimension(preSetWidth, preSetHeight);
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setPreSetHeight(int preSetHeight) {
        this.preSetHeight = preSetHeight;
    }

    public void setPreSetWidth(int preSetWidth) {
        this.preSetWidth = preSetWidth;
    }
}
