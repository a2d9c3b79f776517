package com.zenrivo.blackpearl.ui.works

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/**
 * A work's chapters in the order the author drags them into.
 */
class SortAdapter : BaseQuickAdapter<ArticleChapterVo, BaseViewHolder>(android.R.layout.simple_list_item_2) {

    /** Puts the chapters of a newly loaded page after those shown. */
    fun refreshData(list: List<ArticleChapterVo>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun enableLoadMore() {
        setEnableLoadMore(true)
    }

    /** Moves the chapter at [from] to [to]. */
    fun move(from: Int, to: Int) {
        data.add(to, data.removeAt(from))
        notifyItemMoved(from, to)
    }

    override fun convert(helper: BaseViewHolder, item: ArticleChapterVo) {
        helper.setText(android.R.id.text1, item.name ?: "")
        helper.setText(android.R.id.text2, (item.sort ?: 0).toString())
    }
}
