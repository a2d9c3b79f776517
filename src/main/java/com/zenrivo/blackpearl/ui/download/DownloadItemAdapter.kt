/*
 * Lists a book's chapters for download selection in a RecyclerView, split into pages of pageSize
 * chapters, each drawn as a header row followed by its chapter rows. setChapters slices the
 * chapter list into ChapterSelection groups and marks each chapter as locked, downloaded or
 * outdated (pending) by comparing it with the download records. Those records are read whenever
 * state is applied, so setDownloadRecords needs to run before setChapters or refreshDownloadState.
 * Every selection change ends in updateStats, which sums the groups and reports counts, price,
 * coins and size to the listener. Flat adapter positions are mapped to groups by adding up each
 * group's itemCount.
 */
package com.zenrivo.blackpearl.ui.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemDownloadContentBinding
import com.zenrivo.blackpearl.databinding.ItemDownloadTitleBinding
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DownloadItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Chapters per group; the header label and the slicing in rebuildGroups both depend on this
     * value.
     */
    private val pageSize = 20
    private var groups = mutableListOf<ChapterSelection>()
    private var downloadRecords: MutableList<DownloadChapterEntity> = mutableListOf()
    private var chapters: MutableList<ChapterVoModel> = mutableListOf()
    /**
     * Reset to zero before every full pass of applyDownloadState, because each pass only adds to
     * it.
     */
    private var downloadedCount = 0 //已下载及锁定的章节数

    private var listener: DownloadStateListener? = null
    private var allSelected = false

    /**
     * Returns the first group whose running item total is greater than position. For example, with
     * itemCount values of 21, 21 and 6, position 21 gives group 1, since 21 is not greater than 21
     * but 42 is.
     */
    private fun findGroupIndex(position: Int): Int {
        for (i in groups.indices) {
            if (countItemsThrough(i) > position) {
                return i
            }
        }
        return groups.size
    }

    /**
     * Sums itemCount for groups 0 through groupIndex inclusive. Subtracting the group's own
     * itemCount from this gives the flat position of that group's header.
     */
    private fun countItemsThrough(groupIndex: Int): Int {
        var count = 0
        var i = 0
        while (i <= groupIndex) {
            count += groups[i].itemCount
            i++
        }
        return count
    }


    /**
     * Clears the old marks and then sorts each chapter into one case. Locked chapters are
     * unavailable. A chapter with a record at least as new as lastUpdateTime counts as downloaded
     * and is deselected. A chapter with an older record is pending. A chapter with no record is
     * preselected only if it is not charged, so paid chapters start unselected.
     */
    private fun applyDownloadState(group: ChapterSelection, autoSelect: Boolean) {
        group.clearMarks()
        for (index in 0 until group.chapters.size) {
            val chapter = group.chapters[index] as ChapterVoModel
            if (chapter.locked == 1) {
                // 章节锁定
                group.markUnavailable(index)
                // Locked chapters count together with downloaded ones, so they are left out of the
                // selectable total used by updateStats.
                downloadedCount++
            } else {
                //查看是否下载
                val downloadRecord = findDownloadRecord(chapter.id)
                if (downloadRecord != null) {
                    if (downloadRecord.updateAt >= chapter.lastUpdateTime) {
                        group.markDownloaded(index)
                        downloadedCount++
                        group.deselect(index)
                    } else {
                        group.markPending(index)
                        // autoSelect is false during refreshDownloadState, so a refresh keeps the
                        // user's current selection for pending chapters.
                        if (autoSelect) {
                            group.select(index)
                        }
                    }
                } else {
                    //默认都选中
                    if (chapter.chargeStatus != 1 && autoSelect) {
                        group.select(index)
                    }
                }
            }
        }
        updateStats()
    }

    /**
     * Linear search by id; the first matching record wins if ids repeat.
     */
    private fun findDownloadRecord(chapterId: Long): DownloadChapterEntity? {
        downloadRecords.forEach {
            if (it.id == chapterId) return it
        }
        return null
    }

    /**
     * The loop also runs for the index just past the last full page. For example, 45 chapters
     * gives pages = 2: i = 0 and 1 take 0..20 and 20..40, and i = 2 takes 40..45. With 40
     * chapters, i = 2 gives an empty slice, which is skipped.
     */
    private fun rebuildGroups() {
        listener?.onLoadingChanged(true)
        downloadedCount = 0
        groups.clear()
        val pages = chapters.size / pageSize
        for (i in 0..pages) {
            if (i == chapters.size / pageSize) {
                // subList gives views of chapters, not copies, so each group reads the list passed
                // to setChapters.
                val newChapters = chapters.subList(pageSize * i, chapters.size)
                if (newChapters.isNotEmpty()) {
                    val selectionItem = ChapterSelection(newChapters, i)
                    applyDownloadState(selectionItem, true)
                    selectionItem.recalculate()
                    groups.add(selectionItem)
                }
            } else {
                val newChapters = chapters.subList(pageSize * i, pageSize * i + pageSize)
                val selectionItem = ChapterSelection(newChapters, i)
                applyDownloadState(selectionItem, true)
                selectionItem.recalculate()
                groups.add(selectionItem)
            }
        }
        // Recomputes totals after all groups exist. The per-group calls above only saw the groups
        // built so far.
        updateStats()
        listener?.onLoadingChanged(false)
    }

    /**
     * totalPrice and totalSize come from the group aggregates, while coin use is worked out here
     * from the selected chapters that are charged.
     */
    private fun updateStats() {
        var selectedCount = 0
        var totalPrice = 0
        var paidTotal = 0
        var totalUseCoin = 0
        var totalSize = 0L
        groups.forEach { chapterSelection ->
            selectedCount += chapterSelection.selectedCount
            totalPrice += chapterSelection.totalPrice
            totalSize += chapterSelection.totalSize
            chapterSelection.getSelectedChapters().forEach {
                if (it.chargeStatus == 1 && Constant.getUser() != null) {
                    paidTotal += it.price
                    // Caps the running paid total at the user's coin balance. For example, prices
                    // 30 and 50 with 60 coins give 60.
                    totalUseCoin = minOf(paidTotal, Constant.getUser().coin!!)
                }
            }
        }
        // Counts as all selected when the selection covers every chapter that is not downloaded or
        // locked. For example, 45 chapters with 5 downloaded needs 40 selected. An empty selection
        // never counts.
        allSelected = selectedCount >= chapters.size - downloadedCount && selectedCount > 0
        listener?.onAllSelectedChanged(allSelected)
        listener?.onStatsChanged(selectedCount, totalPrice, totalUseCoin, totalSize)
    }

    /**
     * Switches every group between cleared and fully selected, based on the last value computed by
     * updateStats.
     */
    fun toggleAllSelection() {
        if (groups.isNotEmpty()) {
            if (allSelected) {
                groups.forEach { chapterSelection ->
                    chapterSelection.clearSelection()
                }
            } else {
                groups.forEach { chapterSelection ->
                    chapterSelection.selectAll()
                }
            }
        }
        notifyDataSetChanged()
        updateStats()
    }

    /**
     * Returns the sort numbers of the selected charged chapters, in group order and then chapter
     * order within each group.
     */
    fun getPaidChapterSorts(): List<Long> {
        val sorts = mutableListOf<Long>()
        groups.forEach {
            it.getSelectedChapters().forEach { chapter ->
                if (chapter.chargeStatus == 1) {
                    sorts.add(chapter.sort.toLong())
                }
            }
        }
        return sorts
    }

    fun getPaidChapterIds(): List<Long> {
        val ids = mutableListOf<Long>()
        groups.forEach {
            it.getSelectedChapters().forEach { chapter ->
                if (chapter.chargeStatus == 1) {
                    ids.add(chapter.id)
                }
            }
        }
        return ids
    }

    /**
     * Adds only charged chapters, so this can differ from the totalPrice reported by updateStats.
     */
    fun getTotalPrice(): Int {
        var totalPrice = 0
        groups.forEach {
            it.getSelectedChapters().forEach { chapter ->
                if (chapter.chargeStatus == 1) {
                    totalPrice += chapter.price
                }
            }
        }
        return totalPrice
    }

    fun getSelectedChapters(): List<ChapterVoModel> {
        val list = mutableListOf<ChapterVoModel>()
        groups.forEach {
            val chapters = it.getSelectedChapters()
            list.addAll(chapters)
        }
        return list
    }

    override fun getItemCount(): Int {
        var totalCount = 0
        groups.forEach {
            totalCount += it.itemCount
        }
        return totalCount
    }

    override fun getItemViewType(position: Int): Int {
        val groupIndex = findGroupIndex(position)
        // A position counts as a header when it equals the start of its group's range, that is,
        // the cumulative count minus this group's own count.
        val headerPosition = countItemsThrough(groupIndex) - groups[groupIndex].itemCount
        return if (position == headerPosition) R.layout.item_download_title else R.layout.item_download_content
    }

    /**
     * Checks paidCount rather than the selection counts, so the result depends on how
     * ChapterSelection defines paidCount.
     */
    fun hasAnySelected(): Boolean {
        groups.forEach {
            if (it.paidCount > 0) {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupIndex = findGroupIndex(position)
        if (holder is TitleViewHolder) {
            holder.binding.tvTitle.text =
                (pageSize * groupIndex + 1).toString() + "-" + (pageSize * groupIndex + groups[groupIndex].chapterCount)
            if (groups[groupIndex].hasPending()) {
                holder.binding.imgRedDot.visibility = View.VISIBLE
            } else {
                holder.binding.imgRedDot.visibility = View.GONE
            }
            // Once every chapter in the group is downloaded, the group shows only its downloaded
            // label and hides the select icon.
            if (groups[groupIndex].getDownloadedIndexes().size == groups[groupIndex].chapters.size) {
                //全部已下载时显示已下载
                holder.binding.tvDownloaded.visibility = View.VISIBLE
                holder.binding.imgSelectIcon.visibility = View.GONE
            } else {
                holder.binding.tvDownloaded.visibility = View.GONE
                holder.binding.imgSelectIcon.visibility = View.VISIBLE
                holder.binding.imgSelectIcon.setStatus(groups[groupIndex].isAllSelected())
            }
            // This header-row handler flips the group selection without calling updateStats,
            // unlike the icon handler below it.
            holder.binding.root.setOnClickListener { view ->
                groups[groupIndex].setSelectAll(!groups[groupIndex].isSelectAll())
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            holder.binding.imgSelectIcon.setOnClickListener { view ->
                groups[groupIndex].toggleSelectAll()
                notifyDataSetChanged()
                updateStats()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            holder.binding.imgStatus.setStatus(groups[groupIndex].isSelectAll())
        } else if (holder is ContentViewHolder) {
            // Subtracts the header position and one more for the header row itself, giving the
            // chapter's index inside its group.
            val contentPosition =
                position - (countItemsThrough(groupIndex) - groups[groupIndex].itemCount) - 1
            val item = groups[groupIndex].getChapter(contentPosition)
            holder.binding.tvStatus.text = item.name
            holder.binding.tvAuthor.text = item.sort.toString()
            // 1 shows the price in coins, 2 shows the paid label, and any other value shows the
            // free label.
            when (item.chargeStatus) {
                1 -> {
                    holder.binding.tvTime.text = InniNumberFormat.getFormatNumber(item.price+0.0) + " " +
                            CommonUtil.getString(R.string.book_money_unit)
                }
                2 -> {
                    holder.binding.tvTime.text = CommonUtil.getString(R.string.paid)
                }
                else -> {
                    holder.binding.tvTime.text = CommonUtil.getString(R.string.free)
                }
            }
            holder.binding.root.setOnClickListener { view ->
                groups[groupIndex].toggleSelect(contentPosition)
                notifyItemChanged(position)
                // Also redraws the group header, whose select-all icon depends on this row.
                notifyItemChanged(position - contentPosition - 1)
                updateStats()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            //锁定章节
            if (item.locked == 1) {
                holder.binding.tvTitle.visibility = View.GONE
                holder.binding.selectIcon.visibility = View.GONE
                holder.binding.imgCover.visibility = View.VISIBLE
                holder.binding.imgCheck.visibility = View.INVISIBLE
                holder.binding.tvAuthor.setTextColor(CommonUtil.getColor(R.color.colorLightGray))
                holder.binding.tvStatus.setTextColor(CommonUtil.getColor(R.color.colorLightGray))
                holder.binding.tvTime.setTextColor(CommonUtil.getColor(R.color.colorLightGray))
            } else {
                holder.binding.imgCover.visibility = View.GONE
                holder.binding.tvAuthor.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                holder.binding.tvStatus.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                holder.binding.tvTime.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                // Uses the same freshness test as applyDownloadState, so each row matches how its
                // chapter was marked.
                val downloadRecord = findDownloadRecord(item.id)
                if (downloadRecord != null) {
                    if (downloadRecord.updateAt >= item.lastUpdateTime) {
                        holder.binding.imgCheck.visibility = View.INVISIBLE
                        holder.binding.selectIcon.visibility = View.GONE
                        holder.binding.tvTitle.visibility = View.VISIBLE
                    } else {
                        holder.binding.imgCheck.visibility = View.VISIBLE
                        holder.binding.selectIcon.visibility = View.VISIBLE
                        holder.binding.tvTitle.visibility = View.GONE
                        holder.binding.selectIcon.setStatus(groups[groupIndex].isSelected(contentPosition))
                    }
                } else {
                    holder.binding.imgCheck.visibility = View.INVISIBLE
                    holder.binding.selectIcon.visibility = View.VISIBLE
                    holder.binding.tvTitle.visibility = View.GONE
                    holder.binding.selectIcon.setStatus(groups[groupIndex].isSelected(contentPosition))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are layout resource ids, which lets this method pick the layout directly from
        // getItemViewType.
        return if (viewType == R.layout.item_download_title) {
            TitleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_download_title, parent, false
                )
            )
        } else {
            ContentViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_download_content, parent, false
                )
            )
        }
    }

    /**
     * Only stores the list. Marks are not recalculated until setChapters or refreshDownloadState
     * runs.
     */
    fun setDownloadRecords(value: MutableList<DownloadChapterEntity>) {
        this.downloadRecords = value
    }

    class ContentViewHolder(
        val binding: ItemDownloadContentBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(
        val binding: ItemDownloadTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface DownloadStateListener {
        fun onStatsChanged(selectedCount: Int, totalCount: Int, paidCoin: Int, totalSize: Long)
        fun onAllSelectedChanged(selected: Boolean)
        fun onLoadingChanged(loading: Boolean)
    }

    fun setListener(listener: DownloadStateListener?) {
        this.listener = listener
    }

    /**
     * Rebuilds all groups and selections from scratch but does not notify the RecyclerView itself.
     */
    fun setChapters(value: MutableList<ChapterVoModel>) {
        chapters = value
        rebuildGroups()
    }

    /**
     * Recomputes each group's aggregates and redraws, leaving the download marks and
     * downloadedCount as they are.
     */
    fun reloadGroups() {
        groups.forEach {
            it.recalculate()
        }
        notifyDataSetChanged()
    }

    /**
     * Re-marks every group against the current records without auto-selecting. Each
     * applyDownloadState call reports stats as it runs.
     */
    fun refreshDownloadState() {
        downloadedCount = 0
        groups.forEach {
            applyDownloadState(it, false)
        }
        notifyDataSetChanged()
    }
}
