package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A refresh container whose spinner the screen stops with finish() once its list has answered.
 */
class FlushLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    fun finish() {
        isRefreshing = false
    }
}
