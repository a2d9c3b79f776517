package com.zenrivo.blackpearl.reader.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A flat page fold: the turning page folds back along a vertical line that travels across the
 * screen, its back showing dimmed between its edge and the fold, the page below showing beyond.
 */
public class SimpleRenderer extends PageRenderer {

    private final Paint backPaint = new Paint();
    private final GradientDrawable foldShadow;

    public SimpleRenderer(int width, int height, View view, PageTurnCallback callback) {
        super(width, height, view, callback);
        backPaint.setAlpha(160);
        foldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x55111111, 0x00000000});
    }

    @Override
    protected void drawMove(Canvas canvas, float progress) {
        // The turning page's outer edge goes from the right side to off the left side (forward)
        // or back (backward); the fold lies halfway between that edge and the right side.
        float edge = direction == Direction.NEXT
                ? viewWidth - 2 * viewWidth * progress
                : 2 * viewWidth * progress - viewWidth;
        float fold = (edge + viewWidth) / 2f;
        android.graphics.Bitmap turning = direction == Direction.NEXT ? curBitmap : nextBitmap;
        android.graphics.Bitmap below = direction == Direction.NEXT ? nextBitmap : curBitmap;

        canvas.drawBitmap(below, 0, 0, null);

        canvas.save();
        canvas.clipRect(0, 0, fold, viewHeight);
        canvas.drawBitmap(turning, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.clipRect(Math.max(edge, 0), 0, fold, viewHeight);
        canvas.scale(-1, 1, fold, 0);
        canvas.drawBitmap(turning, 0, 0, backPaint);
        canvas.restore();

        foldShadow.setBounds((int) fold, 0, (int) fold + 24, viewHeight);
        foldShadow.draw(canvas);
    }
}
