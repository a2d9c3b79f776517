/*
 * A LinearLayout that inflates a data-bound layout into itself when it is built. Its single setter
 * passes a NovelVo to the binding, and the layout's binding expressions decide what is shown.
 */
package com.zenrivo.blackpearl.ui.customview.bookcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenrivo.blackpearl.databinding.BookContentVerBigBinding
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.lovenovel.read.R

class BookContentVerBigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: BookContentVerBigBinding

    init {
        // attachToRoot is true, so this view becomes the parent. The cast throws if the layout
        // resource generates any binding class other than BookContentVerBigBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_book_content_ver_big, this, true) as BookContentVerBigBinding
    }

    fun setNovel(novelVo: NovelVo) {
        binding.novel = novelVo
    }
}
