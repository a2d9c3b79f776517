/*
 * Custom LinearLayout that inflates the more-books item layout into itself through data binding.
 * Callers pass a RecListVo, which goes to the binding's recList variable for the layout to render.
 */
package com.zenrivo.blackpearl.ui.customview.bookcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.databinding.ItemBookMoreBinding
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R

class BookMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is inflated and attached during construction, so setNovel can be called as soon as the
     * view exists.
     */
    private val binding: ItemBookMoreBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_book_more,
            this, true
        )

    fun setNovel(novelVo: RecListVo) {
        binding.setRecList(novelVo)
    }

}
