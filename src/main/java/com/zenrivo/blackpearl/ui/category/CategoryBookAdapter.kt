/*
 * Binds each NovelVo into an item_category_book row through data binding and sends row taps to one
 * listener. The listener is set separately and may be null.
 */
package com.zenrivo.blackpearl.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemCategoryBookBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.lovenovel.read.R

/**
 * The paged book grid of the category screen.
 */
class CategoryBookAdapter : PageAdapter<NovelVo>() {

    /**
     * While this is null, taps on rows do nothing.
     */
    private var clickListener: OnItemClickListener2? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCategoryBookBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_category_book,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        // executePendingBindings applies the new book immediately, so a recycled row does not
        // briefly show the old one.
        vh.binding.setNovel(items[position])
        vh.binding.executePendingBindings()
        // The position is the one captured at bind time, and items is read at the moment of the
        // click.
        vh.binding.root.setOnClickListener {
            clickListener?.onItemClick(items[position], position)
        }
    }

    fun setClickListener(listener: OnItemClickListener2?) {
        clickListener = listener
    }

    class ViewHolder(val binding: ItemCategoryBookBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener2 {
        fun onItemClick(novel: NovelVo, position: Int)
    }
}
