/*
 * Binds image URLs from layout attributes: "setCover" loads through Glide with rounded corners and
 * a cover placeholder, and "setAvatar" passes the URL to ImageLoader with an avatar placeholder.
 */
package com.zenrivo.blackpearl.binding

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrivo.blackpearl.ui.customview.CircleImageView
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.lovenovel.read.R

object ImageBindingAdapter {
    /**
     * JvmStatic turns this into a static method, which data binding needs in order to call the
     * adapter without an instance.
     */
    @JvmStatic
    @BindingAdapter("setCover")
    fun loadCover(view: ImageView, url: String?) {
        Glide.with(view.context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
            .placeholder(R.mipmap.bg_default_cover)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("setAvatar")
    fun loadAvatar(view: CircleImageView, url: String?) {
        ImageLoader.with(view.context).url(url).placeHolder(R.mipmap.icon_default_avatar).into(view)
    }
}
