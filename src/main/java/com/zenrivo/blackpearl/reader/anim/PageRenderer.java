package com.zenrivo.blackpearl.reader.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Turns between two page bitmaps: the loader always draws the page to show into the next bitmap,
 * and reset (called before the loader draws a changed page) keeps the page shown so far as the
 * current bitmap, so a turn animates from the current bitmap to the next one.
 */
public abstract class PageRenderer extends PageTurner {

    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    // 0 at the start of a turn, 1 when the new page covers the screen
    protected float progress;

    public PageRenderer(int width, int height, View view, PageTurnCallback callback) {
        super(width, height, view, callback);
        if (width > 0 && height > 0) {
            curBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            nextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
    }

    @Override
    public void reset() {
        if (curBitmap == null || nextBitmap == null) return;
        Bitmap shown = nextBitmap;
        nextBitmap = curBitmap;
        curBitmap = shown;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    @Override
    public void startAnim() {
        if (direction == Direction.NONE || viewWidth <= 0) {
            finishAnim();
            return;
        }
        scroller.abortAnimation();
        progress = 0f;
        running = true;
        scroller.startScroll(0, 0, viewWidth, 0, ANIM_DURATION);
        view.postInvalidate();
    }

    @Override
    public void scrollAnim() {
        if (!running) return;
        if (scroller.computeScrollOffset()) {
            progress = scroller.getCurrX() / (float) viewWidth;
            if (scroller.isFinished()) {
                finishAnim();
            }
            view.postInvalidate();
        } else {
            finishAnim();
        }
    }

    @Override
    public void abortAnim() {
        if (!running) return;
        scroller.forceFinished(true);
        finishAnim();
        view.postInvalidate();
    }

    private void finishAnim() {
        running = false;
        progress = 1f;
        direction = Direction.NONE;
        callback.runPendingAction();
    }

    @Override
    public void draw(Canvas canvas) {
        if (nextBitmap == null) return;
        if (running) {
            drawMove(canvas, progress);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    /**
     * Draws the turn in progress from curBitmap (old page) to nextBitmap (new page).
     */
    protected abstract void drawMove(Canvas canvas, float progress);

    @Override
    public void release() {
        scroller.forceFinished(true);
        running = false;
        if (curBitmap != null) curBitmap.recycle();
        if (nextBitmap != null) nextBitmap.recycle();
        curBitmap = null;
        nextBitmap = null;
    }
}
