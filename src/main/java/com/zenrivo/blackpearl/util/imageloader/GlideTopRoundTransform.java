/*
 * A Glide bitmap transformation that center-crops an image to the requested size and rounds only
 * its top two corners, using the corner_radius dimension. roundCrop draws the whole bitmap as a
 * rounded rectangle through a clamped shader. It then paints a plain rectangle over the bottom
 * band, one radius high, which squares the lower corners again. The target bitmap comes from
 * Glide's pool when one is available.
 */
package com.zenrivo.blackpearl.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lovenovel.read.R;

import java.security.MessageDigest;

/**
 * <pre>
 *     desc   : 上部圆角转换
 *
 * </pre>
 */
public class GlideTopRoundTransform extends BitmapTransformation {

  /**
   * This field is static, so each construction overwrites the radius that every instance and getId
   * use.
   */
  private static float radius = 0f;

  public GlideTopRoundTransform(final Context context) {
    radius = context.getResources().getDimension(R.dimen.corner_radius);
  }

  private static Bitmap roundCrop(final BitmapPool pool, final Bitmap source) {
    if (source == null) {
      return null;
    }

    Bitmap result = pool.get(source.getWidth(), source.getHeight(),
        Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
          Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    paint.setAntiAlias(true);
    RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight()); //image的长宽
    canvas.drawRoundRect(rectF, radius, radius, paint);
    // For a 200x300 bitmap and a radius of 10, this rectangle spans y 290 to 300 across the full
    // width, so it refills the two lower corners that the rounded rectangle had cut away.
    RectF bottomRect = new RectF(0f, source.getHeight() - radius, source.getWidth(),
        source.getHeight());
    canvas.drawRect(bottomRect, paint); //再把最底下的圆角框去掉，剩上面部分的圆角
    return result;
  }

  public String getId() {
    return getClass().getName() + Math.round(radius);
  }

  @Override
  protected Bitmap transform(final BitmapPool pool, final Bitmap toTransform, final int outWidth,
      final int outHeight) {
    // Rounding is drawn on the center-cropped output, so the corners line up with the final
    // requested size.
    return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
  }

  @Override
  public void updateDiskCacheKey(final MessageDigest messageDigest) {

  }
}
