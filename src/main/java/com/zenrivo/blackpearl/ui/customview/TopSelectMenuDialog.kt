/*
 * Shows a dropdown at the top right built at runtime from a list of RankParamQuery items, and
 * reports selection, showing and dismissal to a SelectMenuListener. The init block positions the
 * window with the given y offset. onCreate inflates the layout and then adds one text row per
 * item, with dividers between rows. Tapping a row dismisses the dialog and then reports the item,
 * so onDismissed arrives before onItemSelected.
 */
package com.zenrivo.blackpearl.ui.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewTopSelectMenuDialogBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.novel.server.api.query.RankParamQuery
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TopSelectMenuDialog(
    context: Context,
    private val itemClickListener: SelectMenuListener,
    y: Int,
    private val menuItems: List<RankParamQuery>
) : Dialog(context, R.style.TopMenuDialogStyle) {

    /**
     * This is set in onCreate, and addMenuItems relies on it being assigned first.
     */
    private lateinit var binding: ViewTopSelectMenuDialogBinding

    init {
        this.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = this.window?.attributes
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // With TOP gravity, y shifts the window down by that many pixels from the top edge.
        layoutParams?.y = y
        this.window?.attributes = layoutParams
    }

    private fun addMenuItems() {
        // An empty list adds nothing; three items add five children: text, divider, text, divider,
        // text.
        for (i in 0 until menuItems.size) {
            val textItem = TextView(context)
            textItem.text = menuItems[i].value
            textItem.setPadding(0, DisplayUtils.dp2px(context, 8f), 0, DisplayUtils.dp2px(context, 8f))
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            textItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat())
            textItem.setTextColor(CommonUtil.getColor(R.color.dark_gray))
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            textItem.layoutParams = params
            binding.contentLayout.addView(textItem)
            // Divider line between items, none after the last one
            if (i != menuItems.size - 1) {
                val idView = View(context)
                idView.setBackgroundResource(R.color.light_gray)
                // The divider is 50 dp wide and 1 px tall, centered under its row.
                val params = LinearLayout.LayoutParams(DisplayUtils.dp2px(context, 50f), 1)
                idView.layoutParams = params
                params.gravity = Gravity.CENTER_HORIZONTAL
                binding.contentLayout.addView(idView)
            }
            // The lambda captures i, so each row reports its own item.
            textItem.setOnClickListener {
                dismiss()
                itemClickListener.onItemSelected(menuItems[i])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Every dismissal goes through here, including row taps, so onDismissed fires each time.
     */
    override fun dismiss() {
        super.dismiss()
        itemClickListener.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_top_select_menu_dialog,
            null,
            false
        )
        setContentView(binding.root)
        addMenuItems()
    }

    /**
     * onShown fires after super.show, by which point onCreate has already built the rows on the
     * first show.
     */
    override fun show() {
        super.show()
        itemClickListener.onShown()
    }

    interface SelectMenuListener {
        fun onItemSelected(option: RankParamQuery)

        fun onDismissed()

        fun onShown()
    }
}
