/*
 * Shows a paged list of NovelVo results followed by one footer row that reports the paging state,
 * and asks its SearchListener for more results when that footer is bound. appendItems adds each
 * page and sets loadState from hasMore, showLoadFailed and resetItems move the state, and
 * onBindViewHolder turns a CAN_LOAD footer into a load request. The footer exists only while items
 * is non-empty and always sits at position items.size. After a failed load, tapping the footer
 * calls onLoadMore again.
 */
package com.zenrivo.blackpearl.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemSearchBinding
import com.zenrivo.blackpearl.databinding.ViewSearchFooterBinding
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val STATE_CAN_LOAD = 0
        const val STATE_LOADING = 1
        const val STATE_NO_MORE = 2
        const val STATE_LOAD_FAILED = 3
        const val STATE_LOAD_DEFAULT = 4
    }

    private var listener: SearchListener? = null
    private var items = mutableListOf<NovelVo>()
    /**
     * Decides both the footer text and whether binding the footer starts a load. The starting
     * DEFAULT state shows a blank footer and never triggers a load.
     */
    private var loadState = STATE_LOAD_DEFAULT

    fun appendItems(data: List<NovelVo>, hasMore: Boolean) {
        val initSize = items.size
        items.addAll(data)
        loadState = if (hasMore) STATE_CAN_LOAD else STATE_NO_MORE
        if (data.isEmpty()) {
            // No new rows: only the footer at the old end is rebound, so it shows the new state,
            // such as no more.
            notifyItemChanged(initSize)
        } else if (initSize == 0) {
            // An empty list shows no footer: the rows come in with the footer after them.
            notifyItemRangeInserted(0, items.size + 1)
        } else {
            // The footer's row takes the first new row; the others, the footer last, go in after it.
            notifyItemChanged(initSize)
            // For example, 3 items plus 2 new: the count goes from 4 to 6, row 3 changes from
            // footer to item, and rows 4 and 5 (the last new item and the footer) are inserted.
            notifyItemRangeInserted(initSize + 1, data.size)
        }
    }

    fun showLoadFailed() {
        loadState = STATE_LOAD_FAILED
        // Rebinds only the footer, which then reads load failed; a tap on it after that retries.
        notifyItemChanged(items.size)
    }

    fun resetItems() {
        // With no items getItemCount is 0, so the footer disappears too until the next append.
        loadState = STATE_LOAD_DEFAULT
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (items.size > 0) items.size + 1 else 0 // + 1 for footer

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The footer's view type is a layout id used only as a key; onCreateViewHolder
            // inflates view_search_footer for it.
            items.size -> R.layout.view_footer
            else -> R.layout.item_search
        }
    }

    class ViewHolder(val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(val binding: ViewSearchFooterBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * onLoadMore asks for the next page, either from a footer bind or a retry tap; onItemClick
     * gets a tapped result with its adapter position.
     */
    interface SearchListener {
        fun onLoadMore()
        fun onItemClick(item: NovelVo, position: Int)
    }

    fun setListener(listener: SearchListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Binding the footer while more results exist starts the next page. The state flips to
        // LOADING before the call, so later rebinds of the footer don't request the same page
        // again, and the footer bound below already reads loading.
        if (position >= items.size && loadState == STATE_CAN_LOAD) {
            loadState = STATE_LOADING
            listener?.onLoadMore()
        }

        if (viewHolder is ViewHolder) {
            viewHolder.binding.novel = items[position]
            viewHolder.binding.root.setOnClickListener {
                // The position captured here is the one passed to the listener.
                onItemClick(position,it)
            }
        } else if (viewHolder is FooterViewHolder) {
            when (loadState) {
                // CAN_LOAD and DEFAULT both leave the footer blank.
                STATE_CAN_LOAD -> {
                    viewHolder.binding.tvBottomStatus.text = ""
                }
                STATE_LOADING -> {
                    viewHolder.binding.tvBottomStatus.text = CommonUtil.getString(R.string.loading)
                }
                STATE_NO_MORE -> {
                    viewHolder.binding.tvBottomStatus.text = CommonUtil.getString(R.string.no_more)
                }
                STATE_LOAD_FAILED -> {
                    viewHolder.binding.tvBottomStatus.text = CommonUtil.getString(R.string.load_failed)
                }
                STATE_LOAD_DEFAULT -> {
                    viewHolder.binding.tvBottomStatus.text = ""
                }
            }

            viewHolder.binding.root.setOnClickListener {
                onFooterClick(it)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View) {
        listener?.onItemClick(items[position], position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private fun onFooterClick(view: View) {
        // Only a failed load is retried on tap; in any other state the tap is just recorded. The
        // footer is rebound after the state change, so it shows loading.
        if (loadState == STATE_LOAD_FAILED) {
            listener?.onLoadMore()
            loadState = STATE_LOADING
            notifyItemChanged(items.size)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type gets a result row.
        return if (viewType == R.layout.view_footer) {
            val binding: ViewSearchFooterBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.view_search_footer,
                            parent,
                            false
                    )
            FooterViewHolder(binding)
        } else {
            val binding: ItemSearchBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_search,
                            parent,
                            false
                    )
            ViewHolder(binding)
        }
    }
}
