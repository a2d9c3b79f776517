package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import com.zenrivo.blackpearl.databinding.ViewBottomContainerBinding
import com.lovenovel.read.R

/**
 * Bottom bar of the home screen: five tabs (view_bottom_container) whose highlight follows pos, and
 * red dots on the bookshelf and task tabs while any badge key is set for them.
 */
class BottomContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val POS_BOOKSHELF = 0
    val POS_BOOKSHORE = 1
    val POS_RANK = 2
    val POS_TASK = 3
    val POS_ME = 4

    /** The selected tab; the binding lights the tab whose position equals it. */
    val pos = ObservableInt(POS_BOOKSHELF)
    var posCallback: OnPosCallback? = null

    /** Moves the highlight without telling posCallback (the caller has switched the page itself). */
    var pos2: Int
        get() = pos.get()
        set(value) = pos.set(value)

    private val binding: ViewBottomContainerBinding
    private val shelfBadges = HashSet<String>()
    private val taskBadges = HashSet<String>()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bottom_container, this, true)
        binding.setContainer(this)
        updateBadges()
    }

    /** Called by the binding when a tab is clicked. */
    fun onTabSelected(position: Int) {
        pos.set(position)
        posCallback?.onPosSelected(position)
    }

    fun addShelfBadge(key: String) {
        shelfBadges.add(key)
        updateBadges()
    }

    fun removeShelfBadge(key: String) {
        shelfBadges.remove(key)
        updateBadges()
    }

    fun addTaskBadge(key: String) {
        taskBadges.add(key)
        updateBadges()
    }

    fun removeTaskBadge(key: String) {
        taskBadges.remove(key)
        updateBadges()
    }

    private fun updateBadges() {
        binding.redDotAuthor.visibility = if (shelfBadges.isEmpty()) View.GONE else View.VISIBLE
        binding.redDotTask.visibility = if (taskBadges.isEmpty()) View.GONE else View.VISIBLE
    }

    interface OnPosCallback {
        fun onPosSelected(pos: Int)
    }
}
