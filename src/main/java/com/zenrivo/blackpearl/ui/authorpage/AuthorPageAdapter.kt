/*
 * Shows the author page as one list: position 0 is the author header, positions 1 to n are the n
 * novels, and position n+1 is the footer. The list therefore always has n+2 rows, even with no
 * novels. Each view type is the layout resource id itself, so onCreateViewHolder switches directly
 * on layout ids. setData appends novels and replaces the author, and clearNovels empties the list;
 * the activity calls clearNovels before setData.
 */
package com.zenrivo.blackpearl.ui.authorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ItemAuthorBookBinding
import com.zenrivo.blackpearl.databinding.ItemAuthorInfoBinding
import com.zenrivo.blackpearl.databinding.ViewFooterBinding
import com.zenrivo.blackpearl.ui.customview.FooterViewHolder
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.lovenovel.read.R

class AuthorPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val novels: MutableList<NovelVo> = ArrayList()
    private var clickListener: NovelClickListener? = null
    private var authorInfo: AuthorNovelVo? = null
    private val novelCount: Int
        get() = novels.size

    /**
     * Appends to the current novels rather than replacing them, so callers must call clearNovels
     * first to avoid duplicates.
     */
    fun setData(data: List<NovelVo>, authorNovelVo: AuthorNovelVo) {
        novels.addAll(data)
        authorInfo = authorNovelVo
        notifyDataSetChanged()
    }

    /**
     * The footer sits right after the last novel: with 3 novels it is at position 4, and with none
     * it is at position 1.
     */
    fun refreshFooter() {
        val footerIndex = novelCount + 1
        notifyItemChanged(footerIndex)
    }

    fun clearNovels() {
        novels.clear()
        notifyDataSetChanged()
    }

    fun setClickListener(listener: NovelClickListener?) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        // The 2 extra rows are the header and the footer, so an empty list still has 2 rows.
        return novelCount + 2
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return R.layout.item_author_info
        }
        // With 3 novels, position 0 is the header, positions 1 to 3 are books, and position 4 is
        // the footer.
        return if (position == novelCount + 1) {
            R.layout.view_footer
        } else R.layout.item_author_book
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no novels nothing is bound at all, so the header stays blank even if authorInfo is
        // set. For the same reason, the footer below is only ever bound when novelCount > 0 is
        // true.
        if (novelCount <= 0) {
            return
        }
        if (position == 0) {
            val authorViewHolder = holder as AuthorViewHolder
            authorViewHolder.binding.author = authorInfo
        } else if (position == novelCount + 1) {
            val footerHolder = holder as FooterViewHolder
            footerHolder.showState(FooterViewHolder.STATE_COMPLETE, novelCount > 0)
        } else {
            val book = novels[position - 1]
            // Writes the type name into the stored novel's authorName, so the card's author slot
            // shows the type; this changes the shared NovelVo object.
            book.authorName = book.typeName
            val viewHolder = holder as BookViewHolder
            viewHolder.binding.bookView.setNovel(book)
            // The click handler keeps the position from bind time and looks up the novel again
            // only when the row is clicked.
            viewHolder.binding.root.setOnClickListener { view: View? ->
                clickListener?.onNovelClick(novels[position - 1])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.item_author_info -> {
                val authorBinding = DataBindingUtil.inflate<ItemAuthorInfoBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                )
                holder = AuthorViewHolder(authorBinding)
            }
            R.layout.view_footer -> {
                val footer = DataBindingUtil.inflate<ViewFooterBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                )
                holder = FooterViewHolder(footer, true, true)
            }
            else -> {
                val bookBinding = DataBindingUtil.inflate<ItemAuthorBookBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_author_book, parent, false
                )
                holder = BookViewHolder(bookBinding)
            }
        }
        return holder
    }

    interface NovelClickListener {
        fun onNovelClick(book: NovelVo)
    }

    class AuthorViewHolder(val binding: ItemAuthorInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BookViewHolder(val binding: ItemAuthorBookBinding) :
        RecyclerView.ViewHolder(binding.root)
}
