/*
 * Binds HistoryEntity items into item_history rows for a PageAdapter. A tap posts a "history"
 * event on RxBus, starts XReadActivity with the book id, the from-shelf marker, an optional
 * chapter id and the last read position, and reports the click to Sensors analytics. A long press
 * is handed to the OnItemLongClickListener, which HistoryActivity registers through setListener.
 */
package com.zenrivo.blackpearl.ui.history

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.data.RxHistoryEventBean
import com.zenrivo.blackpearl.databinding.ItemHistoryBinding
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.RxBus
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HistoryAdapter : PageAdapter<HistoryEntity>() {
    /**
     * Stays null until setListener is called; while it is null, long presses are consumed but do
     * nothing.
     */
    private var listener: OnItemLongClickListener? = null
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemHistoryBinding>(LayoutInflater.from(parent.context), R.layout.item_history, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.setHistory(items[position])
        // The click lambdas read items at the position captured at bind time, not when the click
        // happens.
        holder.binding.root.setOnClickListener{ view ->
            RxBus.getDefault().post(RxHistoryEventBean("history"))
        val intent = Intent(holder.binding.root.context, XReadActivity::class.java).apply {
            putExtra("bookId", this@HistoryAdapter.items[position].id)
            putExtra("key_from", "value_shelf")
            // chapterId is only added when lastPos is a non-null ChapterVoModel.
            val vo = this@HistoryAdapter.items[position].lastPos as? ChapterVoModel
            vo?.let { putExtra("chapterId", it.id) }
            // The pos extra is null when lastPos itself is null.
            putExtra("pos", this@HistoryAdapter.items[position].lastPos?.lastPos)
        }
        holder.binding.root.context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
        holder.binding.root.setOnLongClickListener {
        listener?.onItemLongClick(items[position])
        // Returning true consumes the long press, so the normal click handler does not also fire.
        true
        }
    }

    fun setListener(listener: OnItemLongClickListener?) {
        this.listener = listener
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(history: HistoryEntity)
    }

    class ViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
