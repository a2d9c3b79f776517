/*
 * Supplies an XFlowLayout with one chip per saved search history entry. Each call builds a new
 * single-line TextView that shows the entry's content and is styled with margins, padding, a text
 * appearance and a tag background. A tap reports the chip's position to listener and then to the
 * analytics tracker.
 */
package com.zenrivo.blackpearl.ui.search

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenrivo.blackpearl.persistence.SearchHistory
import com.zenrivo.blackpearl.util.DisplayUtils
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xugter.xflowlayout.XFlowLayout

class TagAdapter(private val context: Context) : XFlowLayout.Adapter() {
    var items: List<SearchHistory> = ArrayList()
        set(value) {
            // Every assignment runs notifyDataChanged(), including reassigning the same list.
            field = value
            notifyDataChanged()
        }
    var listener: OnTagClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Margins of 8 dp on each side leave 16 dp between neighboring chips; padding is 16 dp
     * horizontally and 6 dp vertically.
     */
    override fun getItemViewByPos(position: Int): View {
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val textView = TextView(context)
        textView.text = items[position].content
        textView.isSingleLine = true

        params.setMargins(DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 8f),
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 8f))
        textView.layoutParams = params
        textView.setPadding(DisplayUtils.dp2px(context, 16f), DisplayUtils.dp2px(context, 6f),DisplayUtils.dp2px(context, 16f), DisplayUtils.dp2px(context, 6f))
        textView.setTextAppearance(context, R.style.AppTheme_TextAppearance_NewMedium_DarkGray)
        textView.background = ContextCompat.getDrawable(context,R.drawable.bg_text_tag)
        // Together with single-line mode, long content is cut with an ellipsis at the end.
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setOnClickListener {
            // With no listener set, the tap is only tracked.
            listener?.onTagClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return textView
    }

    interface OnTagClickListener {
        fun onTagClick(position: Int)
    }
}
