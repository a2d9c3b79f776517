/*
 * Shows one day of the weekly sign-in row as a card with a day number, a star count, an icon and a
 * mask layer that is visible only for signed days. Two paths set the look. setCardStyle picks the
 * icon, the corner background and the mask for one of the three state constants. The state
 * property only toggles the mask and records the value. setCardStyle never writes state, so the
 * property keeps its own value until it is assigned directly. The binding is inflated in init, so
 * every setter can be called right after construction.
 */
package com.zenrivo.blackpearl.ui.customview.signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ItemSignInDayCardBinding
import com.lovenovel.read.R

class SignInDayCardView@JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The states are consecutive (0, 1, 2). SignInDialog compares with `state < STATE_SIGNED` to mean
         * "not yet signed", so keep this order.
         */
        const val STATE_LOCKED =0
        const val STATE_UNLOCKED = STATE_LOCKED+1
        const val STATE_SIGNED = STATE_UNLOCKED+1

    }

    /**
     * Filled by inflateBinding during init, before any setter can run; the state setter,
     * setCardStyle and the text setters all rely on it.
     */
    private lateinit var binding:ItemSignInDayCardBinding

    // Unknown values leave both the mask and the stored state untouched
    var state:Int = STATE_LOCKED
        set(value) {
            when(value){
                STATE_LOCKED ->{
                    binding.maskLayout.visibility = View.INVISIBLE
                    field = STATE_LOCKED
                }
                STATE_UNLOCKED ->{
                    binding.maskLayout.visibility = View.INVISIBLE
                    field = STATE_UNLOCKED
                }
                STATE_SIGNED ->{
                    binding.maskLayout.visibility = View.VISIBLE
                    field = STATE_SIGNED
                }
            }
        }

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout is added as a child of this FrameLayout
        // instead of being returned detached.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_sign_in_day_card, this, true)
    }

    fun setDayIndex(index:Int){
        binding.dayIndexText.text = index.toString()
    }

    fun setStarCount(count:Int){
        // The count is prefixed with an asterisk, so a count of 5 shows as *5.
        binding.starCountText.text = "*$count"
    }


    /**
     * type takes the same constants as state, and any other value leaves the card unchanged.
     * Locked uses the gray icon and gray corner. Unlocked and signed share the coloured images and
     * differ only in the mask. For example, (STATE_SIGNED, true) gives the coloured gift with the
     * mask shown.
     */
    fun setCardStyle(type: Int, isGiftCard:Boolean) {
        when(type){
            STATE_LOCKED -> {
                if (isGiftCard){
                    binding.starImage.setImageResource(R.mipmap.icon_gift_gray)
                }else{
                    binding.starImage.setImageResource(R.mipmap.icon_star_gray)
                }
                binding.cornerBg.setImageResource(R.mipmap.bg_corner_gray)
                binding.maskLayout.visibility = View.INVISIBLE
            }
            STATE_UNLOCKED -> {
                if (isGiftCard){
                    binding.starImage.setImageResource(R.mipmap.icon_gift)
                }else{
                    binding.starImage.setImageResource(R.mipmap.icon_star)
                }
                binding.cornerBg.setImageResource(R.mipmap.bg_corner)
                binding.maskLayout.visibility = View.INVISIBLE
            }
            STATE_SIGNED -> {
                if (isGiftCard){
                    binding.starImage.setImageResource(R.mipmap.icon_gift)
                }else{
                    binding.starImage.setImageResource(R.mipmap.icon_star)
                }
                binding.cornerBg.setImageResource(R.mipmap.bg_corner)
                binding.maskLayout.visibility = View.VISIBLE
            }
        }
    }


}
