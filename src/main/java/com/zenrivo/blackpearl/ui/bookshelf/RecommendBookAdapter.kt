package com.zenrivo.blackpearl.ui.bookshelf

import android.widget.ImageView

import com.bumptech.glide.c_2
import com.bumptech.glide.load.q.d.y
import com.bumptech.glide.q.h_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R

class RecommendBookAdapter:BaseQuickAdapter<RecListVo, BaseViewHolder>(R.layout.layout_recommend_book_item) {
    /**
     * vo may be null; then a null cover URL and a null title are passed on to the request and the
     * view.
     */
    override fun l(helper: BaseViewHolder, vo: RecListVo?) {
        val img = helper.f(R.id.img_cover) as ImageView
        c_2.t(MyApplication.instance).m(vo?.h_url).a(h_2.t0(y(15))).b0(R.mipmap.bg_default_cover).G0(img)
        helper.i(R.id.tv_name, vo?.title)
    }
}
