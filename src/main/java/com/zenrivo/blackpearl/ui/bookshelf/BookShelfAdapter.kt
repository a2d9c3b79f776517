/*
 * Renders a bookshelf grid from a shared shelf list plus a local list of recommended books, and
 * reports taps to a listener. Outside edit mode, recommendations come first, then shelf books,
 * then one add tile at the end. In edit mode only shelf books show, so adapter position equals
 * shelf index. View types are layout ids, so getItemViewType and onCreateViewHolder must agree on
 * them. Selected ids are cleared on every mode change and after removal, and each change is
 * reported through onSelectionChanged.
 */
package com.zenrivo.blackpearl.ui.bookshelf

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.databinding.ItemAddBookBinding
import com.zenrivo.blackpearl.databinding.ItemBookShelfBinding
import com.zenrivo.blackpearl.databinding.ItemBookShelfRecommendBinding
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.TimeUtil
import com.lovenovel.read.R

import java.util.Collections

class BookShelfAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var editMode = false
    /**
     * Scratch value for the progress percentage of the book being bound; each bind overwrites it,
     * so it carries nothing between calls.
     */
    private var readProgress: Double = 0.0
    /**
     * Ids in this list get the download marker; null or an empty list marks none.
     */
    private var filteredBooks: List<NovelVo>? = null
    private var recommendBooks = mutableListOf<NovelVo>()
    private val selectedIds = mutableListOf<Long>()
    private var listener: Listener? = null

    interface Listener {
        fun onBookTapped(book: NovelVo)
        fun onSelectionChanged(hasSelection: Boolean)
        fun onAddRequested()
        fun onLongPress()

        fun onRecommendTapped(book: NovelVo, pos: Int)
    }

    class BookViewHolder(val binding: ItemBookShelfBinding) : RecyclerView.ViewHolder(binding.root)
    class RecommendViewHolder(val binding: ItemBookShelfRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddViewHolder(val binding: ItemAddBookBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * pos is a shelf index, not an adapter position; onBindViewHolder subtracts the recommendation
     * count before passing it in.
     */
    private fun handleItemTap(pos: Int) {
        if (editMode) {
            val id = Constant.getShelf().value!![pos].id
            if (selectedIds.contains(id)) selectedIds.remove(id)
            else selectedIds.add(id)
            listener?.onSelectionChanged(selectedIds.isNotEmpty())
            notifyItemChanged(pos)
        } else {
            listener?.onBookTapped(Constant.getShelf().value!![pos])
            // Move the tapped book to the front of the shelf
            for (i in 1..pos) {
                // Each swap moves the tapped book one step toward index 0. For pos 3 the swaps are
                // (2,3), (1,2), (0,1), so books 0 to 2 shift right by one; pos 0 gives an empty
                // range.
                Collections.swap(Constant.getShelf().value!!, pos - i, pos - i + 1)
            }
        }
    }

    fun removeSelectedBooks() {
        for (id in selectedIds) {
            // The index is looked up again each round because every removeAt shifts the later
            // indices.
            val index = indexOfShelfBook(id)
            // An id missing from the shelf ends the loop, and any selected ids after it are not
            // removed.
            if (index == -1) break
            Constant.getShelf().value!!.removeAt(index)
            // Assigns the already changed list back to its holder after each removal, so the
            // setter runs once per removed book.
            Constant.getShelf().value = Constant.getShelf().value
        }
        selectedIds.clear()
        listener?.onSelectionChanged(selectedIds.isNotEmpty())
    }

    /**
     * Linear scan that returns the first index whose id matches, or -1 when none does.
     */
    private fun indexOfShelfBook(id: Long): Int {
        val shelf = Constant.getShelf().value!!
        for (i in 0 until shelf.size) {
            val book = shelf[i]
            if (book.id == id) return i
        }
        return -1
    }

    fun getRecommendBooks() = recommendBooks
    /**
     * Returns the internal list itself, so callers see and can change the live selection.
     */
    fun getSelectedIds() = selectedIds

    override fun getItemCount(): Int {
        // Example outside edit mode: 2 recommendations and 3 shelf books give 6 items, with
        // positions 0-1 recommended, 2-4 shelf books and 5 the add tile.
        return if (editMode) Constant.getShelf().value!!.size
        else Constant.getShelf().value!!.size + 1 + recommendBooks.size
    }

    /**
     * The order of checks matters: edit mode overrides the rest, and recommendations are tested
     * before the last-position add tile.
     */
    override fun getItemViewType(position: Int) = when {
        editMode -> R.layout.item_book_shelf
        position < recommendBooks.size -> R.layout.item_book_shelf_recommend
        position == itemCount - 1 -> R.layout.item_add_book
        else -> R.layout.item_book_shelf
    }

    fun setFilteredBooks(books: List<NovelVo>?) {
        filteredBooks = books
    }

    private fun isInFilteredBooks(id: Long): Boolean {
        filteredBooks?.forEach {
            if (id == it.id) return true
        }
        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            var pos = position
            // Skips past the recommendation rows; in the example above, position 3 becomes shelf
            // index 1.
            if (!editMode) pos -= recommendBooks.size

            if (Constant.getShelf().value != null && !TextUtils.isEmpty(Constant.getShelf().value!![pos].coverUrl)) {
                Glide.with(MyApplication.instance)
                    .load(Constant.getShelf().value!![pos].coverUrl)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(15))
                    ) // 圆角 15px
                    .placeholder(R.mipmap.bg_default_cover)
                    .into(holder.binding.imgCover)
            } else {
                // Cancels any load still pending on this recycled view, so an earlier book's cover
                // cannot land on it.
                Glide.with(MyApplication.instance).clear(holder.binding.imgCover)
                holder.binding.imgCover.setImageResource(R.mipmap.bg_default_cover)
            }
            holder.binding.tvTitle.text = Constant.getShelf().value!![pos].name

            if (Constant.getShelf().value!![pos].lastReadChapter != null) {
                // A missing or zero total gives 0 instead of dividing by zero.
                if ((Constant.getShelf().value!![pos].totalChapters != null) && Constant.getShelf().value!![pos].totalChapters!!.toInt() != 0) {
                    // lastReadChapter is counted from zero: chapter 4 of 10 gives (4 + 1) / 10 *
                    // 100 = 50.
                    readProgress =
                        ((Constant.getShelf().value!![pos].lastReadChapter!!.toFloat() + 1) / Constant.getShelf().value!![pos].totalChapters!!.toInt() * 100).toDouble()
                    holder.binding.readProgress.progress = readProgress.toInt()
                } else {
                    readProgress = 0.0
                    holder.binding.readProgress.progress = readProgress.toInt()
                }
            } else {
                readProgress = 0.0
                holder.binding.readProgress.progress = readProgress.toInt()
            }
            // 书籍是否有更新
            holder.binding.updateIcon.visibility = View.GONE
            // The icon is hidden first because holders are reused; a null updated flag counts as
            // not updated.
            val updated = Constant.getShelf().value!![pos].updated
            if (updated != null && updated) {
                holder.binding.updateIcon.visibility = View.VISIBLE
            }

            // 当设置为可编辑模式时
            if (editMode) {
                holder.binding.viewSelectIcon.setStatus(
                    Constant.getShelf().value!![pos].id in selectedIds
                )
                holder.binding.bgSelect.visibility = View.VISIBLE
            } else {
                holder.binding.bgSelect.visibility = View.GONE
            }

            if (isInFilteredBooks(Constant.getShelf().value!![pos].id)) {
                holder.binding.viewDownload.visibility = View.VISIBLE
            } else {
                holder.binding.viewDownload.visibility = View.GONE
            }

            // The listener captures pos from this bind; a later rebind replaces it with the
            // current index.
            holder.binding.root.setOnClickListener { handleItemTap(pos) }
            holder.binding.root.setOnLongClickListener {
                listener?.onLongPress()
                true
            }

        } else if (holder is AddViewHolder) {

            holder.binding.root.setOnClickListener { listener?.onAddRequested() }

        } else if (holder is RecommendViewHolder) {
            // Recommendation rows use position directly, since they fill the first
            // recommendBooks.size positions.
            Glide.with(MyApplication.instance)
                .load(recommendBooks[position].coverUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15))) // 圆角 15px
                .placeholder(R.mipmap.bg_default_cover)
                .into(holder.binding.imgCover)

            holder.binding.tvTitle.text = recommendBooks[position].name

            holder.binding.root.setOnClickListener {
                // The action event is sent only when the stored DayTime equals today's date in
                // yyyy-MM-dd form. The flag and deep keys are added only when their stored strings
                // are non-empty.
                val sp = MyApplication.instance.getSharedPreferences("visitorLogin", Context.MODE_PRIVATE)
                val DayTime = sp?.getString("DayTime","").toString()
                val Identity = sp?.getString("identity","").toString()
                // 仅在当天记录的日期下上报点击行为
                if (DayTime == TimeUtil.currentTimeFormat("yyyy-MM-dd")){
                    val hashMap = hashMapOf<String, String>()
                    hashMap.putAll(Constant.CommonEven())
                    if (Identity.isNotEmpty()){
                        hashMap["flag"] = Identity
                    }
                    val preferences = MyApplication.instance.getSharedPreferences("DeepLinkUser", Context.MODE_PRIVATE)
                    val LinkUser = preferences?.getString("LinkUser","").toString()
                    if (LinkUser.isNotEmpty()) {
                        hashMap["deep"] = LinkUser
                    }
                    hashMap["act"]  = "1"
                    hashMap["value"] = recommendBooks[position].rec_id.toString()
                    NetRequest.getNewActionEvent(hashMap)
                }

                // The recommendation event is sent on every tap, whatever the date check above
                // decided, and before the listener is told.
                val hashMap = hashMapOf<String, String>()
                hashMap.putAll(Constant.CommonEven())
                hashMap["tid"] = recommendBooks[position].rec_id.toString()
                hashMap["bid"] = recommendBooks[position].id.toString()
                hashMap["tpage"] = "2"
                NetRequest.getRecommendEvent(hashMap)

                listener?.onRecommendTapped(recommendBooks[position], position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Layout ids double as view types; any type other than the add and recommend layouts
            // inflates a shelf book row.
            R.layout.item_add_book -> AddViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_add_book, parent, false
                )
            )
            R.layout.item_book_shelf_recommend -> RecommendViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_book_shelf_recommend, parent, false
                )
            )
            else -> BookViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_book_shelf, parent, false
                )
            )
        }

    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller refreshes the view
     * after changing it.
     */
    fun setRecommendBooks(books: MutableList<NovelVo>) {
        recommendBooks = books
    }

    /**
     * Clears the selection and reports it empty. The item count and view types also depend on this
     * flag, so the caller must refresh the view.
     */
    fun setEditMode(setEdit: Boolean) {
        editMode = setEdit
        selectedIds.clear()
        listener?.onSelectionChanged(selectedIds.isNotEmpty())
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
