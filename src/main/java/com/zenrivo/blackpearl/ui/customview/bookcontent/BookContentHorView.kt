/*
 * Custom LinearLayout that inflates the horizontal book item layout into itself through data
 * binding and exposes one setter, so callers only supply a NovelVo for the layout to render.
 */
package com.zenrivo.blackpearl.ui.customview.bookcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ItemBookContentHorBinding
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.lovenovel.read.R

class BookContentHorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true makes the inflated layout a child of this view, so
     * nothing else has to be added.
     */
    private val binding: ItemBookContentHorBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_book_content_hor,
            this, true
        )

    fun setNovel(novelVo: NovelVo) {
        binding.novel = novelVo
    }

}
