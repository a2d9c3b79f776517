/*
 * Binds each RecListVo to a recommended-book row: the cover image from h_url with 15-pixel rounded
 * corners and the default cover as placeholder, plus the name.
 */
package com.zenrivo.blackpearl.ui.bookdetail.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R

class AuthorBookAdapter : BaseQuickAdapter<RecListVo, BaseViewHolder>(R.layout.layout_recommend_book_item) {
    override fun convert(holder: BaseViewHolder, vo: RecListVo?) {
        val imageView = holder.getView(R.id.img_cover) as ImageView
        // Loads through the application-scoped Glide instance, so the request is not tied to the
        // hosting screen's lifecycle.
        Glide.with(MyApplication.instance)
                .load(vo?.h_url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                .placeholder(R.mipmap.bg_default_cover)
                .into(imageView)
        // A null item gives a null image source and a null name.
        holder.setText(R.id.tv_name, vo?.name)
    }

}
