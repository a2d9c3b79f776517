/*
 * Acts as a CoordinatorLayout behavior that tracks an AppBarLayout. Each time the bar moves, it
 * reports to an optional OffsetListener whether the bar's y is exactly zero.
 */
package com.zenrivo.blackpearl.ui.bookstore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class PosBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private var offsetListener: OffsetListener? = null

    /**
     * Only an AppBarLayout sibling causes onDependentViewChanged to run.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    // Reports whether the app bar sits at its top position
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Uses an exact float comparison, so any partial scroll such as y = -0.5 counts as not at
        // the top.
        if(dependency.y == 0f) {
            offsetListener?.onOffsetChanged(true)
        } else {
            offsetListener?.onOffsetChanged(false)
        }
        return true
    }

    interface OffsetListener {
        fun onOffsetChanged(atTop: Boolean)
    }
}
