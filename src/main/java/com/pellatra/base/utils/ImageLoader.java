package com.pellatra.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * Loads a picture into a view through Glide; a placeholder id of 0 means none.
 */
public class ImageLoader {

    public static void load(Context context, Object source, int placeholder, ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(context).load(source);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
    }
}
