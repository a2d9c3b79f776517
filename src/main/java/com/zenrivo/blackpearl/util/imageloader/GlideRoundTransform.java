/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then draws it
 * as a rounded rectangle, using a radius read from the corner_radius dimension. transform passes
 * the cropped bitmap to roundCrop. roundCrop takes an ARGB_8888 bitmap of the same size from
 * Glide's pool, or creates one, and paints the source through a clamped shader, so only the area
 * inside the rounded rectangle gets pixels.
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
 * 圆角转换
 */
public class GlideRoundTransform extends BitmapTransformation {

  /**
   * This field is static, so each construction overwrites the radius that every instance and getId
   * use.
   */
  private static float radius = 0f;

  public GlideRoundTransform(final Context context) {
    radius = context.getResources().getDimension(R.dimen.corner_radius);
  }

  private static Bitmap roundCrop(final BitmapPool pool, final Bitmap source) {
    if (source == null) {
      return null;
    }

    // Pool reuse avoids a new allocation; ARGB_8888 keeps an alpha channel so the cut corners can
    // stay transparent.
    Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);  //获取bitmap池里可用的bitmap
    if (result == null) {
      result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
          Bitmap.Config.ARGB_8888);   //result为null，重新make
    }

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    paint.setAntiAlias(true);
    RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
    canvas.drawRoundRect(rectF, radius, radius, paint);
    return result;
  }

  public String getId() {
    // Adds the radius rounded to a whole number, so a radius of 12.4 gives the class name followed
    // by 12.
    return getClass().getName() + Math.round(radius);
  }

  @Override
  protected Bitmap transform(final BitmapPool pool, final Bitmap toTransform, final int outWidth,
      final int outHeight) {
    // Rounding is applied to what centerCrop returns for the requested size, not to the raw input.
    return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
  }

  @Override
  public void updateDiskCacheKey(final MessageDigest messageDigest) {

  }
}
