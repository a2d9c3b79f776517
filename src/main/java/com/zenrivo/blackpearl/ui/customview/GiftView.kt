/*
 * Shows one RewardPropVo as a gift card inside a FrameLayout that inflates view_gift. setData
 * stores the gift and fills in its icon, star count, name and price. updatePrice redraws the price
 * of the stored gift in one of two formats and remembers the choice for later setData calls. The
 * selection look is set from outside through updateSelectedBackground and updateTextColor. A tap
 * anywhere on the view reports the gift through itemClickCallback.
 */
package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ViewGiftBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.novel.server.api.vo.RewardPropVo
import com.lovenovel.read.R

class GiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var itemClickCallback: ItemClickCallback? = null
    /**
     * Stays null until setData runs, and updatePrice reads it to know what to redraw.
     */
    private var gift: RewardPropVo? = null
    private val binding: ViewGiftBinding
    /**
     * Starts in the money-unit format, so a gift set before any updatePrice call shows "<number>
     * <unit>".
     */
    private var useMoneyUnit = true

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_gift, this, true
        )
    }

    fun updatePrice(useMoneyUnit: Boolean) {
        // The whole body is inside let, so a call before setData does nothing at all, not even
        // saving the unit choice.
        gift?.let {
            this.useMoneyUnit = useMoneyUnit
            // This gives either "<formatted price> <book_money_unit>" or "Rp.<formatted price>",
            // the same two formats setData uses.
            if (useMoneyUnit) {
                binding.costText.text =
                    "${InniNumberFormat.getFormatNumber(it.price?.toDouble())} ${CommonUtil.getString(R.string.book_money_unit)}"
            } else {
                binding.costText.text = "Rp.${InniNumberFormat.getFormatNumber(it.price?.toDouble())}"
            }
        }
    }

    fun updateSelectedBackground(selected: Boolean) {
        if (selected) {
            binding.giftContainer.setBackgroundResource(R.drawable.bg_gift_item_selected)
        } else {
            binding.giftContainer.setBackgroundResource(R.drawable.bg_gift_item_unselected)
        }
    }

    fun updateTextColor(selected: Boolean) {
        // This only turns the text white for unselected items. Passing true leaves the colours
        // unchanged and does not restore a selected colour.
        if (!selected) {
            binding.starText.setTextColor(CommonUtil.getColor(R.color.colorWhite))
            binding.nameText.setTextColor(CommonUtil.getColor(R.color.colorWhite))
        }
    }

    fun setData(gift: RewardPropVo) {
        this.gift = gift
        ImageLoader.with(context).url(gift.icon).into(binding.giftImage)
        // A null or non-positive star count hides starView. For example, stars = 3 shows " x3".
        if (gift.stars != null && gift.stars!! > 0) {
            binding.starView.isVisible = true
            binding.starText.text = " x" + gift.stars
        } else {
            binding.starView.isVisible = false
        }
        binding.nameText.text = gift.name
        // Uses the unit choice last saved by updatePrice, or the default.
        if (useMoneyUnit) {
            binding.costText.text =
                "${InniNumberFormat.getFormatNumber(gift.price?.toDouble())} ${CommonUtil.getString(R.string.book_money_unit)}"
        } else {
            binding.costText.text = "Rp.${InniNumberFormat.getFormatNumber(gift.price?.toDouble())}"
        }
        // Each setData call replaces the listener with one bound to the new gift. The callback is
        // read at tap time, so it can be set after setData.
        setOnClickListener {
            itemClickCallback?.onItemClick(gift)
        }
    }

    interface ItemClickCallback {
        fun onItemClick(gift: RewardPropVo)
    }
}
