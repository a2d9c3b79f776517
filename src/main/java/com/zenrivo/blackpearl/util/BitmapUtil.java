/*
 * Bitmap helpers that try to reuse an existing target bitmap. copy() asks checkBitmapState whether
 * the target matches the source's size and config, and draws the source into it when it does.
 * Otherwise it makes a fresh mutable copy, and a live target that does not match is recycled along
 * the way.
 */
package com.zenrivo.blackpearl.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.zenrivo.blackpearl.app.AppContextProvider;

public class BitmapUtil {

    /**
     * Returns the bitmap only if it is live and matches width, height and config exactly. A live
     * mismatch is recycled and null is returned, so callers must drop their old reference and keep
     * only the returned value.
     */
    public static Bitmap checkBitmapState(Bitmap bitmap, int width, int height,
                                          Bitmap.Config config) {
        if ((bitmap != null) && !bitmap.isRecycled()) {
            if ((bitmap.getWidth() != width) || (bitmap.getHeight() != height)
                    || (bitmap.getConfig() != config)) {
                bitmap.recycle();
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Returns null when the source is null or recycled; the target may be recycled even then only
     * if the source was usable.
     */
    public static Bitmap copy(Bitmap source, Bitmap target, Bitmap.Config newConfig) {
        Bitmap bitmap = null;
        if ((source != null) && !source.isRecycled()) {
            Bitmap bm2 = checkBitmapState(target, source.getWidth(), source.getHeight(), newConfig);
            if (bm2 == null) {
                bm2 = source.copy(newConfig, true);
            } else {
                Paint paint = new Paint();
                Canvas canvas = new Canvas(bm2);
                canvas.save();
                // The clip limits drawing to the source's area, and the save and restore pair
                // leaves the canvas state as it was.
                canvas.clipRect(0, 0, source.getWidth(), source.getHeight());
                canvas.drawBitmap(source, 0, 0, paint);
                canvas.restore();
            }
            bitmap = bm2;
        }
        return bitmap;
    }

    /**
     * Sizes under 1 return null before anything is allocated. Any Exception during creation is
     * logged and also yields null.
     */
    public static BitmapDrawable createColorBitmapDrawable(int width, int height, int color, Bitmap.Config config) {
        if (width<1||height<1) {
            return null;
        }
        BitmapDrawable drawable = null;
        try {
            Bitmap target = Bitmap.createBitmap(width, height,config);
            Canvas canvas = new Canvas(target);
            canvas.drawColor(color);
            drawable = new BitmapDrawable(AppContextProvider.getContext().getResources(), target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

}
