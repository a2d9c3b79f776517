/*
 * Binds each RecListVo in the recommended-book list to its row, loading the cover from h_url with
 * rounded corners and a default placeholder and setting the title text.
 */
package com.zenrivo.blackpearl.ui.bookshelf

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R

class RecommendBookAdapter:BaseQuickAdapter<RecListVo, BaseViewHolder>(R.layout.layout_recommend_book_item) {
    override fun convert(helper: BaseViewHolder, vo: RecListVo?) {
        val img = helper.getView<ImageView>(R.id.img_cover)
        // Loading through the application context ties the request to the application's lifecycle
        // rather than the hosting screen's.
        Glide.with(MyApplication.instance).load(vo?.h_url).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).placeholder(R.mipmap.bg_default_cover).into(img)
        helper.setText(R.id.tv_name, vo?.title)
    }
}
