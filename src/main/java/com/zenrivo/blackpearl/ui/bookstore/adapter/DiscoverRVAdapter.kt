/*
 * Shows a list of recommendation items in a RecyclerView, drawing every row with the one layout
 * picked by the constructor's layoutType rather than with per-row view types. onCreateViewHolder
 * maps layoutType to one of eight holder classes, and onBindViewHolder branches on the holder's
 * class to fill that holder's views from the RecListVo at the bound position. Each branch first
 * reads a saved string through SPUtils under an id-plus-suffix key, then compares its part before
 * the first "&" with the same part of the item's recimg to choose what to pass to
 * GlideUtil.recommentLoad. setItemClickListener must be called before any row is tapped, because
 * the click handler dereferences the listener with !!.
 */
package com.zenrivo.blackpearl.ui.bookstore.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.TagListVo
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.imageloader.GlideUtil
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * tid and recTitle are handed back unchanged on every click. recList supplies the data for every
 * bound row, while tagList only affects the row count.
 */
class DiscoverRVAdapter(private val context: Context,
                        private val layoutType: Int,
                        private val tid: String,
                        private val recTitle: String,
                        private val recList: List<RecListVo>?,
                        private val tagList: List<TagListVo>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setItemClickListener is called. The handler installed in onBindViewHolder
     * fails on a tap while it is still null.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * Replaces any earlier listener. Handlers that are already installed read this field at tap
     * time, so they pick up the new listener without a rebind.
     */
    fun setItemClickListener(itemClickLisenter: ItemClickListener) {
        this.itemClickListener = itemClickLisenter
    }


    /**
     * The count comes from tagList when it is non-null and non-empty, and from recList otherwise.
     * For example, 3 tags and 10 recs give 3 rows, while a null or empty tagList with 10 recs
     * gives 10. A null recList with no tags throws.
     */
    override fun getItemCount(): Int {
        return if (tagList != null && !tagList.isEmpty()) {
            tagList!!.size
        } else {
            recList!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder type reads recList here, even when tagList set the count. So recList must
        // be non-null and hold at least getItemCount() items.
        val vo = recList!![position]
        if (holder is ViewHolderTwo) {
            // An empty or null recimg skips the saved-string comparison and goes straight to the
            // loader with the keyed arguments.
            if (!TextUtils.isEmpty(vo.recimg)) {
                // The "small" suffix is shared by ViewHolderTwo, ViewHolderFour, ViewHolderSix and
                // ViewHolderBase, so one novel_id reads the same saved entry in all four layouts.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.novel_id + "small", "")
                // substringBefore returns the whole string when there is no "&". For example,
                // "a.jpg&v=2" gives "a.jpg" and "a.jpg" stays "a.jpg".
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                // Both the saved string and its prefix must be non-empty. A saved value such as
                // "&v=1" has an empty prefix, so it takes the fresh-load branch.
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    // The comparison ignores everything after "&". A saved "a.jpg&v=1" against a
                    // recimg of "a.jpg&v=2" counts as unchanged, while "b.jpg&v=1" counts as
                    // changed.
                    if (striCache == coverPrefix) {// 封面未更新
                        // On a match, the loader gets an empty key and the saved string as its
                        // source, with recimg as the third argument.
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    } else {// 封面已更新
                        // On a mismatch, the loader gets the id-plus-suffix key and the current
                        // recimg.
                        GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                }
            }else{
                // This branch still calls the loader, passing the empty recimg, so the holder's
                // cover gets a new request and the default cover resource.
                GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
            }
            holder.bookName.setText(vo.title)
            // 当0不显示
            if("0" == vo.config_num) {
                // Only the exact string "0" hides the count. A null value or "00" keeps the layout
                // visible, with that value as the text.
                holder.hotLayout.visibility = View.GONE
            } else {
                // Visibility is set on both branches, so a recycled holder that was hidden for an
                // earlier item shows again.
                holder.hotLayout.visibility = View.VISIBLE
                holder.readNum.text = vo.config_num
            }
        } else if (holder is ViewHolderThree) {
            if (!TextUtils.isEmpty(vo.recimg)) {
                // The banner layout keeps its saved strings under the separate "banner_rec"
                // suffix, so they never collide with the "small" entries for the same novel.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.novel_id + "banner_rec", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.novel_id + "banner_rec", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.novel_id + "banner_rec", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                }
            }else{
                GlideUtil.recommentLoad(context, vo.novel_id + "banner_rec", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
            }
        } else if (holder is ViewHolderFour) {// 排行
            if (!TextUtils.isEmpty(vo.recimg)) {
                // This uses the same "small" key and the same four-way choice as ViewHolderTwo.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.novel_id + "small", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                }
            }else{
                GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
            }
            // Positions 0–2 show rank images with their number; later rows show position + 1, so
            // position 3 shows "4". Text and background are set on every branch so a recycled
            // holder does not keep the previous rank.
            when (position) {
                0 ->{
                    holder.sort.text = (position + 1).toString()
                    holder.sort.setBackgroundResource(R.mipmap.ranking_one)
                }
                1 ->{
                    holder.sort.text = (position + 1).toString()
                    holder.sort.setBackgroundResource(R.mipmap.ranking_two)
                }
                2 ->{
                    holder.sort.text = (position + 1).toString()
                    holder.sort.setBackgroundResource(R.mipmap.ranking_three)
                }
                else ->{
                    holder.sort.text = (position + 1).toString()
                    holder.sort.setBackgroundResource(R.mipmap.ranking_other)
                }
            }
            // Author and description are set only in this branch and in ViewHolderBase, the two
            // holders that have views for them.
            holder.name.text = vo.title
            holder.author.text = vo.author
            holder.info.text = vo.description
            // 当0不显示
            if("0" == vo.config_num) {
                holder.hotLayout.visibility = View.GONE
            } else {
                holder.hotLayout.visibility = View.VISIBLE
                holder.readNum.text = vo.config_num
            }
        } else if (holder is ViewHolderSix) {
            // 封面
            if (!TextUtils.isEmpty(vo.recimg)) {
                // This layout also reads the shared "small" key.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.novel_id + "small", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                }
            }else{
                GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
            }
            // 隐藏第一个条目
            val lp = holder.itemView.layoutParams
            // The cast works because onCreateViewHolder inflates with the RecyclerView as the
            // parent. The parent then generates RecyclerView.LayoutParams, which extend
            // MarginLayoutParams.
            var itemParams: ViewGroup.MarginLayoutParams = lp as RecyclerView.LayoutParams
            // Position 0 is collapsed to zero size and zero right margin as well as GONE, so it
            // leaves no gap or margin at the start of the list.
            if (position == 0) {
                holder.itemView.visibility = View.GONE
                itemParams.height = 0
                itemParams.width = 0
                itemParams.rightMargin = 0
                // The params are reassigned so the view requests a new layout with the changed
                // size.
                holder.itemView.setLayoutParams(itemParams)
            } else {
                // Later positions restore the size and margin saved when the holder was created.
                // Without this, a holder recycled from position 0 would stay collapsed.
                holder.itemView.visibility = View.VISIBLE
                itemParams.height = holder.defaultHeight
                itemParams.width = holder.defaultWidth
                itemParams.rightMargin = holder.defaultRightMargin
                holder.itemView.setLayoutParams(itemParams)
            }
            holder.bookName.text = vo.title
        } else if (holder is ViewHolderEight) {// 分类展示
            // 封面
            if (!TextUtils.isEmpty(vo.recimg)) {
                // Genre rows key on vo.id rather than novel_id, with the "genres" suffix and the
                // banner placeholder instead of the cover one.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.id + "genres", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.id + "genres", vo.recimg, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.id + "genres", vo.recimg, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
                }
            }else{
                GlideUtil.recommentLoad(context, vo.id + "genres", vo.recimg, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
            }
            holder.genre.text = vo.title
        } else if (holder is ViewHolderNine) {
            // The tag background is applied on every bind, not once at creation.
            holder.tag.setBackgroundResource(R.drawable.bg_genre)
            // 封面
            if (!TextUtils.isEmpty(vo.recimg)) {
                // Tag rows key on vo.id with the "tag" suffix. The same id therefore has different
                // saved entries here and in the genre layout.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.id + "tag", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.id + "tag", vo.recimg, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.id + "tag", vo.recimg, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
                }
            }else{
                GlideUtil.recommentLoad(context, vo.id + "tag", vo.recimg, vo.recimg, R.mipmap.bg_default_banner, holder.cover)
            }
            holder.tag.text = vo.title
        } else if (holder is ViewHolderTen) {
            // 封面
            if (!TextUtils.isEmpty(vo.recimg)) {
                // The "two_small" suffix keeps this layout's saved strings apart from the "small"
                // entries for the same novel.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.novel_id + "two_small", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.novel_id + "two_small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.novel_id + "two_small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                }
            }else{
                GlideUtil.recommentLoad(context, vo.novel_id + "two_small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
            }
            holder.bookName.text = vo.title
            // 当0不显示
            if("0" == vo.config_num) {
                holder.hotLayout.visibility = View.GONE
            } else {
                holder.hotLayout.visibility = View.VISIBLE
                holder.readNum.text = vo.config_num
            }
        } else if (holder is ViewHolderBase) {
            // 封面
            if (!TextUtils.isEmpty(vo.recimg)) {
                // ViewHolderBase serves every layoutType not matched in onCreateViewHolder, and it
                // reads the shared "small" key.
                val cacheString = SPUtils.getString(MyApplication.instance,
                        vo.novel_id + "small", "")
                val striCache = if (cacheString == null) null else cacheString.substringBefore("&")
                if (!TextUtils.isEmpty(cacheString) && !TextUtils.isEmpty(striCache)) {//非空,取缓存
                    val coverPrefix = vo.recimg?.substringBefore("&")
                    if (striCache == coverPrefix) {// 封面未更新
                        GlideUtil.recommentLoad(context, "", cacheString!!, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    } else {// 封面已更新
                        GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                    }
                } else {// 为空，取原图
                    GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
                }
            } else{
                GlideUtil.recommentLoad(context, vo.novel_id + "small", vo.recimg, vo.recimg, R.mipmap.bg_default_cover, holder.cover)
            }
            holder.bookName.text = vo.title
            holder.bookAuthor.text = vo.author
            holder.bookInfo.text = vo.description
            // An empty or null sortname removes the label entirely (GONE). A non-empty value shows
            // it again on recycled holders.
            if (TextUtils.isEmpty(vo.sortname)) {
                holder.sortName.visibility = View.GONE
            } else {
                holder.sortName.visibility = View.VISIBLE
                holder.sortName.text = vo.sortname
            }
            // 当0不显示
            if("0" == vo.config_num) {
                // INVISIBLE rather than GONE keeps the icon's and count's space, so the row's
                // layout does not shift between items with and without a count.
                holder.hotImage.visibility = View.INVISIBLE
                holder.readNum.visibility = View.INVISIBLE
            } else {
                holder.hotImage.visibility = View.VISIBLE
                holder.readNum.visibility = View.VISIBLE
                holder.readNum.text = vo.config_num
            }
        }

        // 添加点击事件
        holder.itemView.setOnClickListener {
            // The handler is reinstalled on each bind and uses the position and holder captured
            // then. It passes the adapter's tid and recTitle with recList's item at that position.
            itemClickListener!!.onItemClick(holder.itemView, tid, recList!![position], position, recTitle)
            // The analytics helper is called after the listener returns, so an exception thrown by
            // the listener skips it.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * viewType is ignored and only layoutType is switched on, so one adapter instance creates a
     * single holder class for all its rows.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (layoutType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_read_item, viewGroup, false)
                return ViewHolderTwo(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_hot_item, viewGroup, false)
                return ViewHolderThree(view)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_grid_item, viewGroup, false)
                return ViewHolderFour(view)
            }
            // Values 4 and 6 are not listed and, like any other unmatched value, get
            // discover_best_item with ViewHolderBase.
            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_read_new_item, viewGroup, false)
                return ViewHolderSix(view)
            }
            7 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_genre_item, viewGroup, false)
                return ViewHolderEight(view)
            }
            8 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_tag_item, viewGroup, false)
                return ViewHolderNine(view)
            }
            9 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.discover_read_two_item, viewGroup, false)
                return ViewHolderTen(view)
            }
            else -> {
                // This fallback covers every layoutType other than 1, 2, 3, 5, 7, 8 and 9.
                val view = LayoutInflater.from(context).inflate(R.layout.discover_best_item, viewGroup, false)
                return ViewHolderBase(view)
            }
        }
    }

    /**
     * Holds the fullest row: cover, title, author, description, category label and a count with
     * its icon. Each view is looked up once at creation and reused on every bind.
     */
    internal class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView
        val bookName: MediumTextView
        val hotImage: ImageView
        val readNum: RegularTextView
        val bookAuthor: RegularTextView
        val bookInfo: RegularTextView
        val sortName: RegularTextView

        init {
            cover = itemView.findViewById(R.id.cover)
            bookName = itemView.findViewById(R.id.book_name)
            hotImage = itemView.findViewById(R.id.img_hot)
            readNum = itemView.findViewById(R.id.read_num)
            bookAuthor = itemView.findViewById(R.id.book_author)
            bookInfo = itemView.findViewById(R.id.book_info)
            sortName = itemView.findViewById(R.id.sort_name)
        }
    }

    /**
     * Used for layoutType 1. It holds the cover, title, and count views that onBindViewHolder
     * toggles together through hotLayout.
     */
    internal class ViewHolderTwo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView
        val bookName: RegularTextView
        val hotLayout: LinearLayout
        val readNum: RegularTextView

        init {
            cover = itemView.findViewById(R.id.cover)
            bookName = itemView.findViewById(R.id.book_name)
            hotLayout = itemView.findViewById(R.id.ll_hot)
            readNum = itemView.findViewById(R.id.read_num)
        }
    }

    /**
     * Used for layoutType 2. It only has a cover, so that branch sets no text.
     */
    internal class ViewHolderThree(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView

        init {
            cover = itemView.findViewById(R.id.cover)
        }
    }

    /**
     * Used for layoutType 3. sort is the rank badge whose text and background are reset on every
     * bind.
     */
    internal class ViewHolderFour(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView
        val hotLayout: LinearLayout
        val readNum: RegularTextView
        val sort: RegularTextView
        val name: MediumTextView
        val author: RegularTextView
        val info: RegularTextView

        init {
            cover = itemView.findViewById(R.id.cover)
            hotLayout = itemView.findViewById(R.id.ll_hot)
            readNum = itemView.findViewById(R.id.read_num)
            sort = itemView.findViewById(R.id.sort)
            name = itemView.findViewById(R.id.tv_name)
            author = itemView.findViewById(R.id.tv_author)
            info = itemView.findViewById(R.id.tv_info)
        }
    }

    /**
     * Used for layoutType 5. Its saved size and margin let onBindViewHolder collapse position 0
     * and restore every other position.
     */
    internal class ViewHolderSix(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView
        val bookName: RegularTextView
        /**
         * These three values are read from the layout params at construction, before any bind can
         * have collapsed the view, so they hold the inflated layout's own size and margin.
         */
        val defaultWidth: Int = itemView.layoutParams.width
        val defaultHeight: Int = itemView.layoutParams.height
        val defaultRightMargin: Int = (itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin

        init {
            cover = itemView.findViewById(R.id.cover)
            bookName = itemView.findViewById(R.id.book_name)
        }
    }

    /**
     * Used for layoutType 7, where title is shown in the genre text view over a banner-style
     * cover.
     */
    internal class ViewHolderEight(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView
        val genre: MediumTextView

        init {
            cover = itemView.findViewById(R.id.cover)
            genre = itemView.findViewById(R.id.tv_genre)
        }
    }

    /**
     * Used for layoutType 8, where tag gets its background and title on each bind.
     */
    internal class ViewHolderNine(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutTags: RelativeLayout
        val cover: ImageView
        val tag: RegularTextView

        init {
            layoutTags = itemView.findViewById(R.id.layout_tags)
            cover = itemView.findViewById(R.id.cover)
            tag = itemView.findViewById(R.id.tv_tag)
        }
    }

    /**
     * Used for layoutType 9. It has the same four views as ViewHolderTwo, but its cover key uses
     * the "two_small" suffix.
     */
    internal class ViewHolderTen(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView
        val bookName: RegularTextView
        val hotLayout: LinearLayout
        val readNum: RegularTextView

        init {
            cover = itemView.findViewById(R.id.cover)
            bookName = itemView.findViewById(R.id.book_name)
            hotLayout = itemView.findViewById(R.id.ll_hot)
            readNum = itemView.findViewById(R.id.read_num)
        }
    }

    /**
     * The callback receives the tapped row's view, the adapter's tid, the recList item at the
     * bound position, that position and the adapter's recTitle.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, tid: String, vo: RecListVo?, position: Int, recTitle: String)
    }
}
