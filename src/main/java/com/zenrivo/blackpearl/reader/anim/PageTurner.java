package com.zenrivo.blackpearl.reader.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Page turning: takes the reader's touches (a press and its release), asks the callback to change
 * the page, and animates the turn with a scroller; what a turn looks like is left to subclasses.
 */
public abstract class PageTurner {

    public enum Direction {
        NONE, NEXT, PRE
    }

    public interface PageTurnCallback {
        boolean moveToNext();

        boolean moveToPrevious();

        void cancel();

        void runPendingAction();
    }

    protected static final int ANIM_DURATION = 400;

    protected final View view;
    protected final int viewWidth;
    protected final int viewHeight;
    protected final PageTurnCallback callback;
    protected final Scroller scroller;
    private final int touchSlop;

    protected Direction direction = Direction.NONE;
    protected float startX, startY;
    protected float touchX, touchY;
    protected boolean running;
    private boolean touchHandled;

    public PageTurner(int width, int height, View view, PageTurnCallback callback) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.view = view;
        this.callback = callback;
        this.scroller = new Scroller(view.getContext());
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setTouchPoint(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isMoving() {
        return running;
    }

    public boolean isTouchHandled() {
        return touchHandled;
    }

    /**
     * A press only records where it started; the release decides the turn: a swipe goes the way
     * the finger went, a tap turns back on the left half and forward on the right half.
     */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                touchHandled = false;
                setStartPoint(x, y);
                setTouchPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                setTouchPoint(x, y);
                float dx = x - startX;
                Direction turn;
                if (Math.abs(dx) > touchSlop) {
                    turn = dx < 0 ? Direction.NEXT : Direction.PRE;
                } else {
                    turn = x < viewWidth / 2f ? Direction.PRE : Direction.NEXT;
                }
                boolean moved = turn == Direction.NEXT ? callback.moveToNext() : callback.moveToPrevious();
                touchHandled = moved;
                if (moved) {
                    setDirection(turn);
                    startAnim();
                    view.invalidate();
                }
                break;
            default:
                break;
        }
        return touchHandled;
    }

    public abstract void draw(Canvas canvas);

    public abstract void scrollAnim();

    public abstract void startAnim();

    public abstract void abortAnim();

    public abstract void reset();

    public abstract Bitmap getNextBitmap();

    public abstract void release();
}
