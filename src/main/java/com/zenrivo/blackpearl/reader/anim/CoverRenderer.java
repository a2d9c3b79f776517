package com.zenrivo.blackpearl.reader.anim;

import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The upper page slides over the lower one with a shadow on its edge: forward the old page slides
 * away to the left, back the new page slides in from the left.
 */
public class CoverRenderer extends PageRenderer {

    private final GradientDrawable shadow;

    public CoverRenderer(int width, int height, View view, PageTurnCallback callback) {
        super(width, height, view, callback);
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x66111111, 0x00000000});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    protected void drawMove(Canvas canvas, float progress) {
        float shift = viewWidth * progress;
        float edge;
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            edge = viewWidth - shift;
            canvas.drawBitmap(curBitmap, -shift, 0, null);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
            edge = shift;
            canvas.drawBitmap(nextBitmap, shift - viewWidth, 0, null);
        }
        shadow.setBounds((int) edge, 0, (int) edge + 30, viewHeight);
        shadow.draw(canvas);
    }
}
