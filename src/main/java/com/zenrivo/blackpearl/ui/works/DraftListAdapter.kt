/*
 * Keeps editMode and the selected list, both read by convert on every bind. The selection changes
 * through row taps, selectAll and removeAll, and leaving edit mode empties it. setEditMode does
 * not redraw, so callers follow it with notifyDataChanged to make the check marks appear or
 * vanish.
 */
package com.zenrivo.blackpearl.ui.works

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.animation.BaseAnimation
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo

/**
 * The draft chapters of a work. In edit mode each row has a check mark and a tap toggles it; the
 * listener hears of each change.
 */
class DraftListAdapter(private var workId: Long, private val listener: SelectListener<ArticleChapterVo>) :
    BaseQuickAdapter<ArticleChapterVo, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {

    private var editMode = false
    /**
     * Holds the same objects as the adapter's data; contains and remove match them through
     * ArticleChapterVo's equals.
     */
    private val selected = ArrayList<ArticleChapterVo>()

    fun setWorkId(workId: Long) {
        this.workId = workId
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (!editMode) {
            selected.clear()
        }
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        setEnableLoadMore(enabled)
    }

    fun setItemAnimation(animation: BaseAnimation) {
        openLoadAnimation(animation)
    }

    fun getItems(): List<ArticleChapterVo> = data

    fun clearItems() {
        selected.clear()
        setNewData(ArrayList())
    }

    fun appendItems(items: List<ArticleChapterVo>) {
        val all = ArrayList(data)
        all.addAll(items)
        setNewData(all)
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Acts as a toggle: with all 3 of 3 rows selected it clears them; with 1 of 3 selected it
        // selects all 3.
        if (isAllSelected()) {
            selected.clear()
        } else {
            selected.clear()
            selected.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * False for an empty list, so selectAll with no rows just clears.
     */
    fun isAllSelected(): Boolean = data.isNotEmpty() && selected.size == data.size

    fun getSelectedItems(): List<ArticleChapterVo> = ArrayList(selected)

    fun removeAll(items: List<ArticleChapterVo>) {
        val all = ArrayList(data)
        all.removeAll(items)
        // Removed items leave the selection too, and the listener hears of each one only after the
        // adapter has the new list.
        selected.removeAll(items)
        setNewData(all)
        for (item in items) {
            listener.onDeleteSuccess(item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ArticleChapterVo) {
        val row = helper.getView<CheckedTextView>(android.R.id.text1)
        row.text = item.name ?: ""
        // Outside edit mode the check mark is hidden by full transparency rather than removed.
        row.checkMarkDrawable?.alpha = if (editMode) 255 else 0
        row.isChecked = editMode && selected.contains(item)
        helper.itemView.setOnClickListener {
            if (editMode) {
                if (selected.contains(item)) selected.remove(item) else selected.add(item)
                row.isChecked = selected.contains(item)
                listener.onSelectChanged(item)
            }
        }
    }
}
