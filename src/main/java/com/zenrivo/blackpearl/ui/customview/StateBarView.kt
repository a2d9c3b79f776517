package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lovenovel.read.R
import com.zenrivo.blackpearl.ui.works.LoadState

/**
 * A bar telling a list's load state: "Loading…" while a page loads, hidden once it arrived, and
 * on failure the failure with a tap to retry.
 */
class StateBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun config(state: LoadState?, retry: () -> Unit) {
        when (state) {
            is LoadState.Start -> {
                text = context.getString(R.string.loading)
                setOnClickListener(null)
                visibility = View.VISIBLE
            }
            is LoadState.Fail -> {
                text = context.getString(R.string.read_tip_loaded_failed)
                setOnClickListener { retry() }
                visibility = View.VISIBLE
            }
            else -> {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }
    }
}
