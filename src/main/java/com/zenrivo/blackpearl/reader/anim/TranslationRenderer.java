package com.zenrivo.blackpearl.reader.anim;

import android.graphics.Canvas;
import android.view.View;

/**
 * Slides both pages side by side: forward pushes the old page out to the left, back pulls the new
 * page in from the left.
 */
public class TranslationRenderer extends PageRenderer {

    public TranslationRenderer(int width, int height, View view, PageTurnCallback callback) {
        super(width, height, view, callback);
    }

    @Override
    protected void drawMove(Canvas canvas, float progress) {
        float shift = viewWidth * progress;
        if (direction == Direction.NEXT) {
            canvas.drawBitmap(curBitmap, -shift, 0, null);
            canvas.drawBitmap(nextBitmap, viewWidth - shift, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, shift - viewWidth, 0, null);
            canvas.drawBitmap(curBitmap, shift, 0, null);
        }
    }
}
