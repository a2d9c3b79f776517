/*
 * Shows RecListVo items as item_more rows using the item hooks of PageAdapter, and passes row taps
 * to an optional listener that callers set with setItemClickListener.
 */
package com.zenrivo.blackpearl.ui.bookstore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemMoreBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R

class MoreAdapter : PageAdapter<RecListVo>(false, true) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMoreBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_more,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Each bind sets the row's novel and replaces the root click listener. The listener looks up
     * items[position] using the position captured at bind time. If no listener is set, taps do
     * nothing.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateItemViewHolder always returning this adapter's ViewHolder.
        val vh = holder as ViewHolder
        vh.binding.bookMoreView.setNovel(items[position])
        vh.binding.root.setOnClickListener {
            itemClickListener?.onItemClick(items[position], position)
        }
    }

    private var itemClickListener: OnItemClickListener2? = null

    class ViewHolder(val binding: ItemMoreBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener2 {
        fun onItemClick(item: RecListVo, position: Int)
    }

    /**
     * Passing null removes the listener.
     */
    fun setItemClickListener(listener: OnItemClickListener2?) {
        itemClickListener = listener
    }

}
