/*
 * Base RecyclerView adapter for paged lists: subclasses bind the data rows, and one footer row
 * sits at position dataCount. Binding that footer while it is idle switches it to loading and asks
 * loadMoreListener for the next page. The caller then passes the page to addData, which sets the
 * footer to idle or complete, or calls setFooterError, after which a footer tap retries. clearData
 * resets the footer to idle, so the next footer bind starts loading again.
 */
package com.zenrivo.blackpearl.ui.customview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.databinding.ViewFooterBinding
import com.lovenovel.read.R

/**
 * 分页数据加载适配器
 */
abstract class PageAdapter<T>(private val loadMoreEnabled: Boolean = true,
                              private val errorRetryEnabled:Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    val items = mutableListOf<T>()
    protected var hasMore: Boolean = true
        private set
    // footer state: 0 idle, 1 loading, 2 no more data, 3 load error
    private var footerState = FooterViewHolder.STATE_DEFAULT
    private var extraCount = 0

    val dataCount
        get() = if (items.size>2) items.size + extraCount else items.size

    private val footerViewType = 1

    var loadMoreListener: OnLoadMoreListener? = null

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * The hasMore argument only picks the footer state; the hasMore property changes only through
     * updateHasMore. With notify false the caller must notify the RecyclerView itself. Example: 10
     * items plus 5 new gives previousSize 10, row 10 changed and rows 11 to 15 inserted.
     */
    fun addData(data: List<T>, hasMore: Boolean, notify: Boolean = true) {
        val previousSize = dataCount
        items.addAll(data)
        footerState = if (hasMore) FooterViewHolder.STATE_DEFAULT else FooterViewHolder.STATE_COMPLETE
        if (!notify) {
            return
        }

        // RecyclerView throws IllegalStateException when notified while it computes layout or
        // scrolls; the exception is swallowed here and the items stay added.
        try {
            if (data.isEmpty()) {
                notifyItemChanged(previousSize)
            } else {
                // The footer's row takes the first new row; the others, the footer last, go in after it.
                notifyItemChanged(previousSize)
                notifyItemRangeInserted(previousSize + 1, data.size)
            }
        } catch (e: IllegalStateException) {

        }
    }

    open fun updateHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row for the footer, so an empty list still shows the footer at position 0.
        return dataCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            dataCount -> footerViewType
            else -> getDataItemViewType(position)
        }
    }

    /**
     * Subclasses overriding this must not return 1, which onCreateViewHolder treats as the footer
     * type.
     */
    open fun getDataItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun setFooterError() {
        footerState = FooterViewHolder.STATE_ERROR
        notifyItemChanged(dataCount)
    }

    fun clearData() {
        items.clear()
        footerState = FooterViewHolder.STATE_DEFAULT
        try {
            notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            DebugLogger.d("reset data error：${e.message}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previousSize = dataCount
        // Only the idle state triggers a load, so repeated binds while loading, complete or in
        // error do not call onLoadMore again.
        if (position >= previousSize && footerState == FooterViewHolder.STATE_DEFAULT) {
            footerState = FooterViewHolder.STATE_LOADING
            loadMoreListener?.onLoadMore()
        }

        when (position) {
            dataCount -> (holder as FooterViewHolder).showState(footerState, dataCount > 0,this.hasMore)
            else -> onBindItemViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == footerViewType) {
            val binding = DataBindingUtil.inflate<ViewFooterBinding>(
                LayoutInflater.from(parent.context), R.layout.view_footer,
                parent, false
            )
            val holder = FooterViewHolder(binding,loadMoreEnabled,errorRetryEnabled)

            holder.callback = (object : FooterViewHolder.ActionCallback {
                override fun onAction() {
                    // Taps act only in the error state, turning a failed page into a retry.
                    if (footerState == FooterViewHolder.STATE_ERROR) {
                        loadMoreListener?.onLoadMore()
                        footerState = FooterViewHolder.STATE_LOADING
                        notifyItemChanged(dataCount)
                    }
                }
            })
            return holder
        }
        return onCreateItemViewHolder(parent, viewType)
    }


    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

}
