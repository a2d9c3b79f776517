package com.zenrivo.blackpearl.util

import androidx.recyclerview.widget.RecyclerView

open class OnItemClickListener {
    // Does nothing by default; subclasses override it
    open fun onItemClick(viewHolder: RecyclerView.ViewHolder) {}
}
