/*
 * Lists chapters in a paged RecyclerView list and styles each row from its locked and chargeStatus
 * values, whether its id equals the current chapterId, and the inherited hasMore flag that picks
 * light or dark colors. A click reports the tapped chapter together with the chapter at
 * selectedIndex, which findSelectedIndex sets by searching for chapterId. markPaidChapters moves
 * matching chapters from chargeStatus 1 to 2 and redraws them, and charged is a flag that callers
 * set and read.
 */
package com.zenrivo.blackpearl.ui.customview.menudialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemContentBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ContentAdapter : PageAdapter<ChapterVoModel>() {

    private var listener: ChapterClickListener? = null
    /**
     * Compared with each item id to highlight the current chapter. Set it and call
     * findSelectedIndex before clicks rely on selectedIndex.
     */
    private var chapterId: Long = 0
    /**
     * Stays 0 until findSelectedIndex finds a match, and keeps its previous value when none is
     * found.
     */
    private var selectedIndex: Int = 0
    private var charged: Boolean = false
    private var chapters: List<ChapterVoModel>? = null

    class ViewHolder(val binding: ItemContentBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnChapterClickListener(listener: ChapterClickListener?) {
        this.listener = listener
    }

    interface ChapterClickListener {
        fun onChapterClick(chapterVo: ChapterVoModel, selectedChapter: ChapterVoModel)
    }

    fun setChapterId(chapterId: Long) {
        this.chapterId = chapterId
    }

    fun setChapters(chapters: List<ChapterVoModel>?) {
        this.chapters = chapters
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = DataBindingUtil.inflate<ItemContentBinding>(
            LayoutInflater.from(parent.context), R.layout.item_content, parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * locked == 1 takes precedence over chargeStatus and shows the locked icon with colorGray text
     * and no current-chapter highlight. chargeStatus 1 shows the charge icon in the palette's
     * variant; otherwise the tag is hidden. In those last two cases the current chapter gets
     * colorSecondPrimary, and the others get colorDarkGray when hasMore is true or colorTranWhite
     * when it is false.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contentBinding = (holder as ViewHolder).binding
        contentBinding.tvOrder.text = items[position].name
        contentBinding.tvContent.text = items[position].sort.toString()
        if (items[position].locked == 1) {
            contentBinding.imgTag.visibility = View.VISIBLE
            contentBinding.imgTag.setImageResource(R.mipmap.icon_locked)
            contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorGray))
            contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorGray))
        } else if (items[position].chargeStatus == 1) {
            contentBinding.imgTag.visibility = View.VISIBLE
            if (hasMore) {
                contentBinding.imgTag.setImageResource(R.mipmap.icon_charge_dark)
                if (items[position].id == chapterId) {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                } else {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                }
            } else {
                contentBinding.imgTag.setImageResource(R.mipmap.icon_charge_light)
                if (items[position].id == chapterId) {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                } else {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                }
            }
        } else {
            contentBinding.imgTag.visibility = View.GONE
            if (hasMore) {
                if (items[position].id == chapterId) {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                } else {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                }
            } else {
                if (items[position].id == chapterId) {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
                } else {
                    contentBinding.tvOrder.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                    contentBinding.tvContent.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                }
            }
        }
        if (hasMore) {
            contentBinding.container.setBackgroundResource(R.drawable.bg_item_press_light)
        } else {
            contentBinding.container.setBackgroundResource(R.drawable.bg_item_press_dark)
        }
        contentBinding.root.setOnClickListener {
            // Any exception from the listener or from reading items[selectedIndex], for instance
            // on an empty list, is swallowed, and the click is still tracked.
            try {
                listener?.onChapterClick(items[position], items[selectedIndex])
            } catch (ex: Exception) {

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Loops over paid ids times items, so the cost grows with both sizes. Example: paidList [7]
     * and an item with id 7 and chargeStatus 1 turn that item's status to 2, and its next bind
     * falls to the last branch and hides the charge icon. Items with any other status are left
     * alone.
     */
    fun markPaidChapters(paidList: List<Long>) {
        for (each in paidList) {
            for (i in items.indices) {
                if (items[i].chargeStatus == 1 && items[i].id == each) {
                    items[i].chargeStatus = (2)
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Returns the first index whose id equals chapterId, or -1 if none matches.
     */
    fun findSelectedIndex(): Int {
        for (i in 0 until items.size) {
            if (items[i].id == chapterId) {
                selectedIndex = i
                return i
            }
        }
        return -1
    }

    /**
     * Only stored and returned here; the rendering in this adapter does not read it.
     */
    fun isCharged(): Boolean {
        return charged
    }

    fun setCharged(charged: Boolean) {
        this.charged = charged
    }
}
