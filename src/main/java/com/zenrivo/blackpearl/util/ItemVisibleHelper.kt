/*
 * Compares each scroll's first and last visible adapter positions with the range it saw before,
 * and reports the difference to a listener. setRecyclerScrollListener hooks the scroll events,
 * setOnScrollStatusListener supplies the listener and the list, and update keeps the last range in
 * first and last. The two subclasses only fix the element type.
 */
package com.zenrivo.blackpearl.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.RecListVo

/**
 * Tells a listener which items of a RecyclerView (with a LinearLayoutManager) scroll into view
 * and which scroll out, by adapter position, together with the list the positions index into.
 */
open class VisibleItemsHelper<T> {
    interface Listener<T> {
        fun onSelectEnterPosition(position: Int, list: List<T>?)
        fun onSelectExitPosition(position: Int, list: List<T>?)
    }

    private var listener: Listener<T>? = null
    private var list: List<T>? = null
    private var first = RecyclerView.NO_POSITION
    private var last = RecyclerView.NO_POSITION

    fun setRecyclerScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager and passes this cast; any other
                // manager is ignored.
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                update(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
            }
        })
    }

    fun setOnScrollStatusListener(listener: Listener<T>, list: List<T>?) {
        this.listener = listener
        this.list = list
    }

    private fun update(newFirst: Int, newLast: Int) {
        if (newFirst == RecyclerView.NO_POSITION) return
        // With no listener the range is not stored, so the first update after a listener is set
        // reports every visible item as entered.
        val l = listener ?: return
        if (first != RecyclerView.NO_POSITION) {
            // Example: an old range of 2..5 and a new one of 4..7 report 2 and 3 as exited here,
            // then 6 and 7 as entered below.
            for (p in first..last) {
                if (p < newFirst || p > newLast) l.onSelectExitPosition(p, list)
            }
        }
        for (p in newFirst..newLast) {
            if (first == RecyclerView.NO_POSITION || p < first || p > last) l.onSelectEnterPosition(p, list)
        }
        first = newFirst
        last = newLast
    }
}

/** The floors of the store page. */
class ItemVisibleHelper : VisibleItemsHelper<DiscoverListVo>() {
    interface OnScrollStatusListener : Listener<DiscoverListVo>
}

/** The books inside one floor. */
class ItemsVisibleHelper : VisibleItemsHelper<RecListVo>() {
    interface OnScrollStatusListener : Listener<RecListVo>
}
