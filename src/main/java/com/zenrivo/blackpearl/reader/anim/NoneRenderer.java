/*
 * Turns pages without motion: startAnim clears the direction before the inherited start, and every
 * frame draws only nextBitmap at the origin.
 */
package com.zenrivo.blackpearl.reader.anim;

import android.graphics.Canvas;
import android.view.View;

/**
 * Turns without animation: the new page shows at once.
 */
public class NoneRenderer extends PageRenderer {

    public NoneRenderer(int width, int height, View view, PageTurnCallback callback) {
        super(width, height, view, callback);
    }

    @Override
    public void startAnim() {
        setDirection(Direction.NONE);
        super.startAnim();
        // postInvalidate schedules the redraw and can be called from any thread.
        view.postInvalidate();
    }

    @Override
    protected void drawMove(Canvas canvas, float progress) {
        canvas.drawBitmap(nextBitmap, 0, 0, null);
    }
}
