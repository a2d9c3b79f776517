/*
 * Rotates a view through three linear legs within each run, and works out the pivot in pixels once
 * the view's size is known.
 */
package com.zenrivo.blackpearl.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rocks a view about a pivot: from fromDegrees out to toDegrees, over to shakeDegrees and back to
 * fromDegrees in each cycle. Without arguments it swings 15 degrees each way about its centre.
 */
public class SwingAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float shakeDegrees;
    private final int pivotXType;
    private final float pivotXValue;
    private final int pivotYType;
    private final float pivotYValue;
    private float pivotX;
    private float pivotY;

    public SwingAnimation() {
        this(0f, 15f, -15f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
    }

    public SwingAnimation(float fromDegrees, float toDegrees, float shakeDegrees, int pivotXType,
                          float pivotXValue, int pivotYType, float pivotYValue) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.shakeDegrees = shakeDegrees;
        this.pivotXType = pivotXType;
        this.pivotXValue = pivotXValue;
        this.pivotYType = pivotYType;
        this.pivotYValue = pivotYValue;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot can only be resolved here, once the sizes are known: RELATIVE_TO_SELF 0.5 on a
        // view 200 px wide gives 100.
        pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees;
        if (interpolatedTime < 0.25f) {
            // Each leg maps its share of the time to 0..1: the first and last quarters are
            // multiplied by 4 and the middle half by 2, so the angle is continuous at 0.25 and
            // 0.75.
            degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime * 4;
        } else if (interpolatedTime < 0.75f) {
            degrees = toDegrees + (shakeDegrees - toDegrees) * (interpolatedTime - 0.25f) * 2;
        } else {
            // With the default values, a time of 0.125 gives 7.5, 0.5 gives 0, 0.875 gives -7.5,
            // and 1 returns to 0.
            degrees = shakeDegrees + (fromDegrees - shakeDegrees) * (interpolatedTime - 0.75f) * 4;
        }
        // setRotate replaces the matrix rather than adding to it.
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
    }
}
