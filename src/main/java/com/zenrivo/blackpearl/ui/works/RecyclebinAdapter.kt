/*
 * Binds each deleted chapter into a two-line system row, with the name above its real word count.
 * A tapped row's chapter goes to RecyclebinEventListener.restoreChapter, and this adapter never
 * calls reloadChapters.
 */
package com.zenrivo.blackpearl.ui.works

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.customview.listener.RecyclebinEventListener
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/**
 * One row per deleted chapter; tapping a row offers to restore it.
 */
class RecyclebinAdapter(private val listener: RecyclebinEventListener) :
    BaseQuickAdapter<ArticleChapterVo, BaseViewHolder>(android.R.layout.simple_list_item_2) {
    override fun convert(helper: BaseViewHolder, item: ArticleChapterVo) {
        helper.setText(android.R.id.text1, item.name ?: "")
        // A missing count shows as 0.
        helper.setText(android.R.id.text2, (item.realWordCount ?: 0L).toString())
        helper.itemView.setOnClickListener { listener.restoreChapter(item) }
    }
}
