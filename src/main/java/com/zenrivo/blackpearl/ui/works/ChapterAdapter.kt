package com.zenrivo.blackpearl.ui.works

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lovenovel.read.R
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/**
 * A work's chapters, one row each: tapping a row opens it, a long press on one not yet published
 * offers to publish it. Any other item is the row that starts a new chapter.
 */
class ChapterAdapter(var workId: Long, private val listener: OnChapterActionListener) :
    BaseQuickAdapter<Any, BaseViewHolder>(android.R.layout.simple_list_item_2) {

    interface OnChapterActionListener {
        fun openEditor()

        fun onChapterClick(vo: ArticleChapterVo)

        fun showPublishConfirm(vo: ArticleChapterVo)
    }

    /** Puts the rows of a newly loaded page after those shown. */
    fun refreshData(list: List<Any>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun enableLoadMore() {
        setEnableLoadMore(true)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is ArticleChapterVo) {
            helper.setText(android.R.id.text1, mContext.getString(R.string.write))
            helper.setText(android.R.id.text2, "")
            helper.itemView.setOnClickListener { listener.openEditor() }
            helper.itemView.setOnLongClickListener(null)
            return
        }
        helper.setText(android.R.id.text1, item.name ?: "")
        helper.setText(android.R.id.text2, (item.realWordCount ?: 0L).toString())
        helper.itemView.setOnClickListener { listener.onChapterClick(item) }
        helper.itemView.setOnLongClickListener {
            if (item.status != ChapterReviewStatusEnum.PUBLISH.code) {
                listener.showPublishConfirm(item)
            }
            true
        }
    }
}
