/*
 * Lists BookmarkVo items in a paged RecyclerView list and reports a tapped row to the registered
 * BookmarkListener, also logging the click through the analytics helper. Each bind styles the row
 * from two inputs. The inherited hasMore flag picks the light or dark palette and background, and
 * the item's nullable locked flag shows the lock icon and grays the text.
 */
package com.zenrivo.blackpearl.ui.customview.menudialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemBookmarkBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BookmarkAdapter : PageAdapter<BookmarkVo>() {

    /**
     * May stay null, in which case clicks are only tracked.
     */
    private var listener: BookmarkListener? = null

    class ViewHolder(val binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnBookmarkClickListener(listener: BookmarkListener?) {
        this.listener = listener
    }

    interface BookmarkListener {
        fun onBookmarkClick(bookmarkVo: BookmarkVo)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = DataBindingUtil.inflate<ItemBookmarkBinding>(
            LayoutInflater.from(parent.context), R.layout.item_bookmark, parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Every bind sets the lock visibility, both text colors and the background, so a recycled
     * holder carries no styling from a previous item. Example: hasMore false and locked null hide
     * the lock and use colorTranWhite text on the dark pressed background. locked true in either
     * palette shows the lock with colorDarkGray text.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bookmarkBinding = (holder as ViewHolder).binding
        bookmarkBinding.setBookmark(items[position])
        if (hasMore) {
            // A null locked is treated the same as unlocked.
            if (items[position].locked != null) {
                if (items[position].locked!!) {
                    bookmarkBinding.imgLock.visibility = View.VISIBLE
                    bookmarkBinding.tvChapterName.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                    bookmarkBinding.tvSort.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                } else {
                    bookmarkBinding.imgLock.visibility = View.GONE
                    bookmarkBinding.tvChapterName.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                    bookmarkBinding.tvSort.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                }
            } else {
                bookmarkBinding.imgLock.visibility = View.GONE
                bookmarkBinding.tvChapterName.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                bookmarkBinding.tvSort.setTextColor(CommonUtil.getColor(R.color.colorBlack))
            }
            bookmarkBinding.container.setBackgroundResource(R.drawable.bg_item_press_light)
        } else {
            if (items[position].locked != null) {
                if (items[position].locked!!) {
                    bookmarkBinding.imgLock.visibility = View.VISIBLE
                    bookmarkBinding.tvChapterName.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                    bookmarkBinding.tvSort.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
                } else {
                    bookmarkBinding.imgLock.visibility = View.GONE
                    bookmarkBinding.tvChapterName.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                    bookmarkBinding.tvSort.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                }
            } else {
                bookmarkBinding.imgLock.visibility = View.GONE
                bookmarkBinding.tvChapterName.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                bookmarkBinding.tvSort.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
            }
            bookmarkBinding.container.setBackgroundResource(R.drawable.bg_item_press_dark)
        }
        // The lambda reads items[position] at click time, using the position captured when the row
        // was bound.
        bookmarkBinding.root.setOnClickListener {
            listener?.onBookmarkClick(items[position])
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
