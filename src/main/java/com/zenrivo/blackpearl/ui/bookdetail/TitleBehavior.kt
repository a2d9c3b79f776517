/*
 * Keeps a title in step with how far the AppBarLayout has scrolled. On every AppBarLayout move it
 * reports VISIBLE to the listener when the bar's top sits at minus its first child's height, and
 * GONE at any other offset. The listener is optional and set through setListener; with none set,
 * changes are dropped.
 */
package com.zenrivo.blackpearl.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lovenovel.read.R

class TitleBehavior(context: Context?, attributeSet: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attributeSet) {
    private var visibilityListener: VisibilityListener? = null

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Only AppBarLayout dependencies trigger onDependentViewChanged, which is why the cast
        // below holds.
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val height: Int = (dependency as AppBarLayout).getChildAt(0).height
        // With a first child 300 px high, a Y of -300 reports VISIBLE, while -299 or 0 reports
        // GONE.
        if (dependency.getY().toInt() == -height) {
            visibilityListener?.onVisibilityChanged(View.VISIBLE)
        } else {
            if (child.findViewById<View>(R.id.tv_title).visibility == View.VISIBLE) {
            }
            visibilityListener?.onVisibilityChanged(View.GONE)
        }
        return true
    }

    interface VisibilityListener {
        fun onVisibilityChanged(visibility: Int)
    }

    fun setListener(visibilityListener: VisibilityListener?) {
        this.visibilityListener = visibilityListener
    }
}
