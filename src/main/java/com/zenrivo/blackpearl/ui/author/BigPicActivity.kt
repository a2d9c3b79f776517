/*
 * Shows a single picture sized to the full screen width after its binding is inflated; the close
 * handler finishes the activity.
 */
package com.zenrivo.blackpearl.ui.author

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import com.zenrivo.blackpearl.databinding.ActivityBigPicBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity

class BigPicActivity : BaseActivity() {

    private lateinit var binding: ActivityBigPicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBigPicBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setupImageSize()
    }

    // Full screen width, height kept at a 498:312 ratio
    private fun setupImageSize() {
        val display = DisplayMetrics()
        // If windowManager or defaultDisplay is null, the metrics stay at zero and the image gets
        // 0 by 0.
        windowManager?.defaultDisplay?.getMetrics(display)
        val screenWidth = display.widthPixels

        val layoutParams = binding.img.layoutParams
        // Multiplying before dividing keeps the precision. With a width of 1080, 1080*312/498
        // gives 676, whereas 1080/498 first would give 2 and then 624.
        layoutParams.height = screenWidth * 312 / 498
        layoutParams.width = screenWidth
        binding.img.layoutParams = layoutParams
    }

    fun close(view: View) {
        finish()
    }
}
