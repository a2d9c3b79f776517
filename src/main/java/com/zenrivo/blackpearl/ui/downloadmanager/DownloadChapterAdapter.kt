/*
 * Turns a flat list of downloaded chapters into a sectioned list by grouping the chapters into
 * pages of PAGE_SIZE by their sort number. Each page contributes a title row followed by its
 * chapter rows. Every adapter position is resolved to a page and an offset inside it by walking
 * the page counts, and offset 0 is the title. Selection lives in the ChapterPager objects. After
 * each change, notifyStateChanged recomputes the all-selected flag and reports it, together with
 * whether anything is selected, to the listener.
 */
package com.zenrivo.blackpearl.ui.downloadmanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemDownloadChapterContentBinding
import com.zenrivo.blackpearl.databinding.ItemDownloadChapterTitleBinding
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.util.toChapterVo
import com.lovenovel.read.R
import java.util.ArrayList

class DownloadChapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pairs a page with an offset inside it: offset 0 is the page's title row and offset n is the
     * page's item n-1.
     */
    data class ChapterInPkg(private val pkg: ChapterPager, private val inPkgPos: Int) {
        fun getPosition(): Int = inPkgPos

        fun getPackage() = pkg
    }

    /**
     * Changing edit mode rebinds every row so the select icons show or hide, and reports the
     * selection state again. Selections already made are kept.
     */
    var editMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
            notifyStateChanged()
        }
        get() = field
    private var allSelected: Boolean = false
    /**
     * Assigning a list regroups it into new ChapterPager objects before refreshing, so selections
     * and hasMore flags of the previous pages are discarded.
     */
    var chapters: List<DownloadChapterEntity> = ArrayList()
        set(value) {
            field = value
            rebuildPackages()
            notifyDataSetChanged()
            notifyStateChanged()
        }
        get() = field

    private var listener: DownloadChapterListener? = null

    private val packages = mutableListOf<ChapterPager>()

    /**
     * The page index is (sort - 1) / PAGE_SIZE, so sorts 1 to 20 go to page 0 and sort 21 opens
     * page 1. A new page opens only when that index grows, so chapters are expected in ascending
     * sort order. A chapter whose index is lower than the current page joins the current page.
     * Chapters with no sort, even after the toChapterVo fallback, are left out.
     */
    private fun rebuildPackages() {
        packages.clear()
        var currentPage = -1L
        var pager: ChapterPager? = null
        chapters.forEach {
            if (it.sort == null) {
                it.sort = it.toChapterVo()!!.sort
            }
            if (it.sort == null) {
                return@forEach
            }
            // A jump in sort, such as from 5 to 65, goes straight from page 0 to page 3; no empty
            // pages are created in between.
            if ((it.sort!! - 1) / PAGE_SIZE > currentPage) {
                // 遇到了跨页
                if (currentPage != -1L) {
                    // 保存之前的那一页
                    packages.add(pager!!)
                }
                // 开启一个新的页面
                currentPage = (it.sort!! - 1) / PAGE_SIZE
                pager = ChapterPager().also { p ->
                    p.pageIndex = currentPage
                }
            }
            pager!!.addItem(it)
        }

        // The last open page is added only after the loop and is the only page flagged
        // lastPageMode. With no usable chapters, pager stays null and packages stays empty.
        pager?.apply {
            // 补充之前跳过的最后一页
            lastPageMode = true
            packages.add(pager!!)
        }
    }

    /**
     * Example with page counts 3 and 5: positions 0 to 2 fall in the first page. Position 4 passes
     * the first page (sumPkg becomes 3) and lands in the second at offset 4 - 3 = 1. The position
     * must be below getItemCount(), or pager stays null and the !! throws. Each call scans the
     * pages from the start.
     */
    private fun getChapterInPkg(pos: Int): ChapterInPkg {
        var pager: ChapterPager? = null
        // 累计Pkg位置
        var sumPkg = 0
        var inPkg = 0
        for (index in packages.indices) {
            if (pos + 1 > sumPkg && pos + 1 <= sumPkg + packages[index].getCount()) {
                inPkg = pos - sumPkg
                pager = packages[index]
                break
            }
            sumPkg += packages[index].getCount()
        }
        return ChapterInPkg(pager!!, inPkg)
    }

    fun getSelectedChapters(): List<DownloadChapterEntity> {
        val chapters = mutableListOf<DownloadChapterEntity>()
        packages.forEach { pager ->
            pager.selectedIndexes.forEach {
                chapters.add(pager.items[it])
            }
        }
        return chapters
    }

    fun hasAnySelected(): Boolean {
        packages.forEach { pager ->
            if (pager.hasSelection()) {
                return true
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        var count = 0
        packages.forEach { pager ->
            count += pager.getCount()
        }
        return count
    }

    /**
     * The layout resource ids double as view types, and onCreateViewHolder compares against them
     * to choose the holder.
     */
    override fun getItemViewType(position: Int): Int {
        val chapterInPkg = getChapterInPkg(position)
        return if (chapterInPkg.getPosition() == 0) {
            R.layout.item_download_chapter_title
        } else {
            R.layout.item_download_chapter_content
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chapterInPkg = getChapterInPkg(position)
        if (holder is TitleViewHolder) {
            holder.binding.tvTitle.text = chapterInPkg.getPackage().getRangeLabel()
            holder.binding.imgStatus.status = chapterInPkg.getPackage().hasMore
            if (editMode) {
                holder.binding.viewSelectIcon.visibility = View.VISIBLE
                holder.binding.viewSelectIcon.status = chapterInPkg.getPackage().isAllSelected()
            } else {
                holder.binding.viewSelectIcon.visibility = View.GONE
            }
            holder.binding.root.setOnClickListener {
                // The click flips the page's hasMore flag, which imgStatus shows on the next bind,
                // and rebinds every row.
                chapterInPkg.getPackage().hasMore = !chapterInPkg.getPackage().hasMore
                notifyDataSetChanged()
            }

            holder.binding.viewSelectIcon.setOnClickListener {
                chapterInPkg.getPackage().toggleSelectAll()
                notifyDataSetChanged()
                notifyStateChanged()
            }
        } else if (holder is ContentViewHolder) {
            // Offset minus one gives the index within the page, because offset 0 is the title.
            val chapter = chapterInPkg.getPackage().getItem(chapterInPkg.getPosition() - 1)
            holder.binding.tvTitle.text = chapter.toChapterVo()!!.name
            // Chapters without a sort never reach a page, so the number shown here is always set.
            holder.binding.tvId.text = chapter.sort.toString()
            if (editMode) {
                holder.binding.viewSelectIcon.visibility = View.VISIBLE
                holder.binding.viewSelectIcon.status =
                    chapterInPkg.getPackage().isSelected(
                        chapterInPkg.getPosition() - 1
                    )
            } else {
                holder.binding.viewSelectIcon.visibility = View.GONE
            }
            holder.binding.viewSelectIcon.setOnClickListener {
                chapterInPkg.getPackage().toggleSelect(
                    chapterInPkg.getPosition() - 1
                )
                // Besides the tapped row, position - offset is the page's title row, so its
                // page-wide checkbox is refreshed too. For example, position 12 at offset 4
                // refreshes row 8.
                notifyItemChanged(position)
                notifyItemChanged(
                    position -
                        chapterInPkg.getPosition()
                )
                notifyStateChanged()
            }
            holder.binding.root.setOnClickListener {
                // In edit mode a tap on the row body does nothing; selection changes only through
                // the icon.
                if (!editMode) {
                    listener?.onChapterClick(chapter.novelId, chapter.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_download_chapter_title) {
            TitleViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_download_chapter_title, parent, false
                )
            )
        } else {
            ContentViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_download_chapter_content, parent, false
                )
            )
        }
    }

    interface DownloadChapterListener {
        fun onSelectAllChanged(selected: Boolean)

        fun onTitleSelectAllChanged(selected: Boolean)

        fun onChapterClick(bookId: Long, chapterId: Long)
    }

    class ContentViewHolder(val binding: ItemDownloadChapterContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: ItemDownloadChapterTitleBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    fun setListener(listener: DownloadChapterListener?) {
        this.listener = listener
    }

    /**
     * updateAllSelected must run first so onSelectAllChanged receives the fresh flag.
     * onTitleSelectAllChanged receives whether any chapter in any page is selected.
     */
    private fun notifyStateChanged() {
        updateAllSelected()
        listener?.onTitleSelectAllChanged(hasAnySelected())
        listener?.onSelectAllChanged(allSelected)
    }

    /**
     * Acts as a toggle: when every page is already fully selected, all selections are cleared;
     * otherwise every page is selected.
     */
    fun selectAll() {
        if (allSelected) {
            packages.forEach {
                it.clearSelection()
            }
        } else {
            packages.forEach {
                it.selectAll()
            }
        }
        notifyDataSetChanged()
        notifyStateChanged()
    }

    fun updateAllSelected() {
        // The flag is true only if every page reports isAllSelected. With no pages the loop finds
        // nothing, so the flag becomes true.
        packages.forEach {
            if (!it.isAllSelected()) {
                allSelected = false
                return
            }
        }
        allSelected = true
    }

    companion object {
        // 每页20章
        private const val PAGE_SIZE = 20L
    }
}
