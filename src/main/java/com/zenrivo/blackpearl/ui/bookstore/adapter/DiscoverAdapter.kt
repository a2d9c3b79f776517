/*
 * Shows a book-store discovery screen built from floors. A list of type codes sets how many rows
 * exist and which layout each row uses, while a parallel DiscoverListVo list supplies each row's
 * title, rec_id and entries. Binding usually gives a floor a nested RecyclerView with a
 * DiscoverRVAdapter and a custom line or grid layout manager, whose visibility callbacks feed card
 * and activity exposure tracking. Floor, card and activity payloads are placed on Constant before
 * EventTracker is called by name, and two id lists block repeats until updateData clears them. A
 * main-thread Handler sends a delayed page exposure report after nested scrolling leaves an item,
 * and every click handler cancels pending reports before forwarding the click.
 */
package com.zenrivo.blackpearl.ui.bookstore.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.ui.customview.layoutmanager.NA_CustomGridLayoutManager
import com.zenrivo.blackpearl.ui.customview.layoutmanager.NA_CustomLineLayoutManager
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ItemsVisibleHelper
import com.zenrivo.blackpearl.util.LogUtils
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.imageloader.GlideUtil
import com.lovenovel.read.R
import com.youth.banner.Banner

/**
 * mTitle becomes tab_bar2 on every floor, card and activity exposure. discoverList may be null;
 * binding then fills nothing, while the exposure helpers catch the failure inside their own try
 * blocks.
 */
class DiscoverAdapter(val mContext: Context, private var mTitle: String, private var discoverList: List<DiscoverListVo>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the list currently backing the floors, which is whatever the constructor or the last
     * updateData call supplied.
     */
    fun getDiscoverList(): List<DiscoverListVo>? {
        return discoverList
    }

    /**
     * Only getItemViewType writes this, with the last mapped type; codes that reach the else
     * branch return without touching it.
     */
    private var viewType = 100
    private var menuId: String = "2"
    /**
     * Holds the rec_id of the nested entry most recently entered while scrolling, as set by
     * scrollListener; reportExposureEvent sends it as tid when it is not empty.
     */
    private var recId: String = ""
    /**
     * Only updateData clears this. trackItemExposure adds the entry's id, while trackExposureRange
     * adds its novel_id.
     */
    private val exposedCardIds = mutableListOf<Long>() // 已上报过曝光的卡片id
    /**
     * Both tracking methods key this by the entry's id, and an id is added only when
     * advertise_type is "2" or "3".
     */
    private val exposedActiveIds = mutableListOf<Long>() // 已上报过曝光的活动id

    /**
     * Runs on the main looper, so the delayed report fires on the UI thread. Message 2 is the only
     * code acted on, and removeExposureCallbacks empties the whole queue.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // scrollListener.onSelectExitPosition queues this code after Constant.COUNTDOWN
                // milliseconds.
                2 -> {
                    reportExposureEvent()
                }
            }
        }
    }

    /**
     * Appends one floor type code and rebinds every row. Each call adds one row, so discoverList
     * must hold an entry at every index that has a code, because binding reads
     * discoverList[position] with no bounds check.
     */
    fun addItem(bean: String, menuid: String) {
        itemTypes.add(bean)
        menuId = menuid
        // A full rebind runs bind-time exposure again, for example banner slide 0, and the id
        // lists drop the repeats.
        notifyDataSetChanged()
    }


    /**
     * Counts type codes rather than discoverList entries, so after update() this is zero even
     * though discoverList still holds data.
     */
    override fun getItemCount(): Int {
        return itemTypes.size
    }

    /**
     * Maps server type codes to view types 0–9 in holder-class order. For example, "11" gives 7,
     * which onCreateViewHolder turns into ViewHolderEight, bound with a grid manager built from 2,
     * and "9" gives 9. Codes that are not listed, such as "1" or "8", return 8000000 and fall
     * through to the empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        viewType = when {
            "0" == itemTypes[position] -> {
                0
            }

            "2" == itemTypes[position] -> {
                1
            }

            "3" == itemTypes[position] -> {
                2
            }

            "4" == itemTypes[position] -> {
                3
            }

            "5" == itemTypes[position] -> {
                4
            }

            "6" == itemTypes[position] -> {
                5
            }

            "7" == itemTypes[position] -> {
                6
            }

            "11" == itemTypes[position] -> {
                7
            }

            "12" == itemTypes[position] -> {
                8
            }

            "9" == itemTypes[position] -> {
                9
            }

            else -> {
                return 8000000
            }
        }
        return viewType
    }


    /**
     * Installs a new title and list and forgets which cards and activities were reported, so
     * entries seen earlier can be reported again. itemTypes is kept, so the number of rows does
     * not change.
     */
    fun updateData(mTitle: String, discoverList: List<DiscoverListVo>?) {
        this.mTitle = mTitle
        this.discoverList = discoverList
        // Both lists are cleared before the rebind, so bind-time reports made during that rebind
        // are not filtered against the old list.
        exposedCardIds.clear()
        exposedActiveIds.clear()
        notifyDataSetChanged()
    }

    /**
     * 重新上报指定位置楼层中可见item的曝光
     */
    fun restartAutoScroll(floorIndex: Int, recyclerView: RecyclerView) {
        // Re-sends exposure for the visible items of floor floorIndex. This happens only if that floor's
        // view is currently laid out; otherwise nothing is sent. Carousel floors (type 0) and
        // empty floors are not handled.
        val itemView = recyclerView.layoutManager!!.findViewByPosition(floorIndex)
        if (itemView != null) {
            // The holder is looked up from the laid-out child, so it is the holder currently shown
            // at floorIndex.
            val viewHolder = recyclerView.getChildViewHolder(itemView)
            // The view type comes from the child view rather than from itemTypes, so the branch
            // matches the holder class created for it.
            val type = recyclerView.layoutManager!!.getItemViewType(itemView)
            when (type) {
                1 -> {
                    // The cast depends on onCreateViewHolder pairing view type 1 with
                    // ViewHolderTwo. The type check means only the custom manager's dispatch is
                    // called.
                    val lm: RecyclerView.LayoutManager =
                        (viewHolder as ViewHolderTwo).recyclerView.layoutManager!!
                    if (lm is NA_CustomLineLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }

                2 -> {
                    val lm: RecyclerView.LayoutManager =
                        (viewHolder as ViewHolderThree).recyclerView.layoutManager!!
                    if (lm is NA_CustomLineLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }

                3 -> {
                    val lm: RecyclerView.LayoutManager =
                        (viewHolder as ViewHolderFour).recyclerView.layoutManager!!
                    if (lm is NA_CustomGridLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }

                4 -> {
                    // Type 4 floors have no nested list, only one image, so entry 0 alone is
                    // reported (range 0 to 0). The size check keeps floorIndex inside
                    // discoverList.
                    if (discoverList != null && discoverList!!.size > floorIndex) {
                        trackExposureRange(floorIndex, 0, 0)
                    }
                }

                5 -> {
                    val lm: RecyclerView.LayoutManager =
                        (viewHolder as ViewHolderSix).recyclerView.layoutManager!!
                    if (lm is NA_CustomLineLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                    // Type 5 also shows entry 0 in its separate book block, so it is reported in
                    // addition to what the nested manager dispatches; exposedCardIds drops the
                    // repeat.
                    if (discoverList != null && discoverList!!.size > floorIndex) {
                        trackExposureRange(floorIndex, 0, 0)
                    }
                }

                6 -> {
                    // From here on the manager is read as nullable, so a holder without one skips
                    // dispatch.
                    val lm: RecyclerView.LayoutManager? =
                        (viewHolder as ViewHolderSeven).recyclerView.layoutManager
                    if (lm is NA_CustomLineLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }

                7 -> {
                    val lm: RecyclerView.LayoutManager? =
                        (viewHolder as ViewHolderEight).recyclerView.layoutManager
                    if (lm is NA_CustomLineLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }

                8 -> {
                    val lm: RecyclerView.LayoutManager? =
                        (viewHolder as ViewHolderNine).recyclerView.layoutManager
                    if (lm is NA_CustomGridLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }

                9 -> {
                    val lm: RecyclerView.LayoutManager? =
                        (viewHolder as ViewHolderTen).recyclerView.layoutManager
                    if (lm is NA_CustomGridLayoutManager) {
                        lm.dispatchVisibleItems()
                    }
                }
            }
        }
    }

    /*
    上报可见加载的数据
     */
    fun reportExposureEvent() {
        // Starts from the shared parameters in Constant.CommonEven(), then sets tpage to "1",
        // replacing any tpage those parameters carried.
        val map: MutableMap<String, String> = HashMap()
        map.putAll(Constant.CommonEven())
        map["tpage"] = "1"
        // tid is omitted until some nested entry has been entered. A null rec_id was already
        // turned into the text "null" by the template in scrollListener, which counts as non-empty
        // here.
        if (!TextUtils.isEmpty(recId)) {
            map["tid"] = recId
        }
        NetRequest.getExposureEvent(map)
    }

    /**
     * Binds only when discoverList has data; otherwise the holder keeps its inflated or recycled
     * content. Every closure below captures this position and reads whatever entry sits at that
     * index when it runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (discoverList != null && discoverList!!.isNotEmpty()) {
            // A new helper is made on each bind and given the floor's nested RecyclerView and the
            // shared scrollListener, which drive recId and the delayed page report.
            val itemsVisibleHelper = ItemsVisibleHelper()
            when (holder) {
                is ViewHolderOne -> {
                    // Collects one recimg per entry, in list order, so slide i matches list[i] in
                    // the later exposure and click calls. The floor's list must not be null.
                    val images: MutableList<String?> = ArrayList()
                    for (i in discoverList!![position].list!!.indices) {
                        images.add(discoverList!![position].list!![i].recimg)
                    }

                    // The loader, images and settings are applied before start(), so start() uses
                    // them for this bind.
                    holder.banner.setImageLoader(BannerImageLoader())
                    holder.banner.setImages(images)
                    // Each slide is shown for 3000 ms; autoplay and manual swiping are both
                    // enabled.
                    holder.banner.setDelayTime(3000)
                    holder.banner.isAutoPlay(true)
                    holder.banner.setViewPagerIsScroll(true)
                    holder.banner.setIndicatorGravity(6)
                    holder.banner.start()
                    // pos is the slide index and position is the floor; they are passed as row and
                    // column. Pending page reports are cancelled first, and setItemClickListener
                    // must already have been called, or the !! throws.
                    holder.banner.setOnBannerListener { pos: Int ->
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(holder.banner, pos, position, discoverList!![position])
                    }
                    // 首个轮播图都要曝光
                    if (discoverList!![position].list!!.isNotEmpty()) {
                        // This runs on every bind, and the id lists drop repeats of the same
                        // slide.
                        trackItemExposure(position, 0)
                    }

                    holder.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(index: Int) {
                            // index是轮播图中的位置
                            if (CommonUtil.getLocalVisibleRect(mContext, holder.banner, 0)) {
                                // A slide selected while CommonUtil.getLocalVisibleRect returns
                                // false for the banner is not reported.
                                trackItemExposure(position, index)
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                }

                is ViewHolderTwo -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.setOnClickListener {
                        removeExposureCallbacks()
                        // A "more" tap passes the floor position as both row and column.
                        itemClickListener!!.onItemClick(holder.moreView, position, position, discoverList!![position])
                    }
                    // Horizontal line manager; its onItemVisible reports each entry of this floor
                    // as it becomes visible, through trackExposureRange.
                    val lineLayoutManager = createLineManager(holder.recyclerView, RecyclerView.HORIZONTAL, position)
                    holder.recyclerView.layoutManager = lineLayoutManager
                    // Fixed size means adapter changes do not trigger a new size measure of the
                    // nested list, and a null animator turns off change animations.
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    // The second argument equals this floor's view type; the other floors pass 2,
                    // 3 or 5–9 in the same way. Templates turn rec_id and title into strings, so
                    // null values arrive as "null".
                    val adapter = DiscoverRVAdapter(mContext,
                        1,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            // Forwards the nested entry's click with the floor position appended,
                            // after cancelling pending reports.
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                        }
                    })
                    // The helper watches this nested list's scrolling and calls scrollListener
                    // with this floor's entries.
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderThree -> {
                    holder.titleView.text = discoverList!![position].title
                    // Type 2 floors hide the more button and set no listener on it.
                    holder.moreView.visibility = View.GONE
                    val lineLayoutManager = createLineManager(holder.recyclerView, RecyclerView.HORIZONTAL, position)
                    holder.recyclerView.layoutManager = lineLayoutManager
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    // Same wiring as type 1, with style 2 and the more button hidden.
                    val adapter = DiscoverRVAdapter(mContext,
                        2,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderFour -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.setOnClickListener {
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(holder.moreView, position, position, discoverList!![position])
                    }
                    // Grid manager built from 3 with horizontal orientation; each visible cell is
                    // reported like the line floors.
                    val gridLayoutManager = createGridManager(holder.recyclerView, 3, position)
                    holder.recyclerView.layoutManager = gridLayoutManager
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    // Style 3 floors keep the more button and its click handler.
                    val adapter = DiscoverRVAdapter(mContext,
                        3,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderFive -> {
                    // Shows only entry 0 as one large image, so the floor's list needs at least
                    // one entry.
                    val vo = discoverList!![position].list!![0]
                    val imageView: ImageView = holder.bannerImage
                    // The cache lookup runs only when the response has no recimg; with an image
                    // present, it loads directly with the "<novel_id>single_banner" key.
                    if (TextUtils.isEmpty(vo.recimg)) {
                        // 加载缓存的网络图片url
                        val app = MyApplication.instance
                        // Reads a URL saved under "<novel_id>single_banner" through SPUtils, with
                        // "" as the default.
                        val cacheImageUrl: String? =
                            SPUtils.getString(app, "${vo.novel_id}single_banner", "")
                        // Keeps the text before the first "&": "img1&v=2" gives "img1", and a
                        // value without "&" is kept whole.
                        val cacheHaderUrl = cacheImageUrl?.substringBefore("&")
                        if (!TextUtils.isEmpty(cacheImageUrl) && !TextUtils.isEmpty(cacheHaderUrl)) {
                            // Inside this branch recimg is empty, so this prefix is null or empty
                            // as well.
                            val responseHaderUrl =
                                vo.recimg?.substringBefore("&")
                            // When the response has no image or the prefixes match, the cached URL
                            // is loaded with an empty key.
                            // Every other path loads recimg with the "<novel_id>single_banner"
                            // key.
                            if (TextUtils.isEmpty(responseHaderUrl) || cacheHaderUrl == responseHaderUrl)
                                GlideUtil.recommentLoad(mContext,
                                    "",
                                    cacheImageUrl, vo.recimg,
                                    R.mipmap.bg_default_cover,
                                    imageView)
                            else
                                GlideUtil.recommentLoad(mContext,
                                    "${vo.novel_id}single_banner",
                                    vo.recimg, vo.recimg,
                                    R.mipmap.bg_default_cover,
                                    imageView)
                        } else {
                            GlideUtil.recommentLoad(mContext,
                                "${vo.novel_id}single_banner",
                                vo.recimg, vo.recimg,
                                R.mipmap.bg_default_cover,
                                imageView)
                        }

                    } else {
                        GlideUtil.recommentLoad(mContext,
                            "${vo.novel_id}single_banner",
                            vo.recimg, vo.recimg,
                            R.mipmap.bg_default_cover,
                            imageView)
                    }

                    // A tap on the image passes row 0 and the floor as column.
                    imageView.setOnClickListener {
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(imageView, 0, position, discoverList!![position])
                    }
                }

                is ViewHolderSix -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.setOnClickListener {
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(holder.moreView, position, position, discoverList!![position])
                    }
                    // Entry 0 is the featured book in bookLayout. The nested row receives the full
                    // list, entry 0 included, so the list needs at least one entry.
                    val vo = discoverList!![position].list!![0]
                    if (TextUtils.isEmpty(vo.recimg)) {
                        // 加载缓存的网络图片url
                        val app = MyApplication.instance
                        // Same cache lookup as the single-banner floor, but under the
                        // "<novel_id>small" key.
                        val cacheImageUrl: String? =
                            SPUtils.getString(app, "${vo.novel_id}small", "")
                        val cacheHaderUrl = cacheImageUrl?.substringBefore("&")
                        if (!TextUtils.isEmpty(cacheImageUrl) && !TextUtils.isEmpty(cacheHaderUrl)) {
                            // The response prefix is null unless recimg has text, and the cached
                            // URL is used only when the two prefixes are equal.
                            val responseHaderUrl =
                                if (!TextUtils.isEmpty(vo.recimg))
                                    vo.recimg?.substringBefore("&") else null
                            if (cacheHaderUrl == responseHaderUrl)
                                GlideUtil.recommentLoad(mContext,
                                    "",
                                    cacheImageUrl, vo.recimg,
                                    R.mipmap.bg_default_cover,
                                    holder.coverView)
                            else
                                GlideUtil.recommentLoad(mContext,
                                    "${vo.novel_id}small",
                                    vo.recimg, vo.recimg,
                                    R.mipmap.bg_default_cover,
                                    holder.coverView)
                        } else {
                            GlideUtil.recommentLoad(mContext,
                                "${vo.novel_id}small",
                                vo.recimg, vo.recimg,
                                R.mipmap.bg_default_cover,
                                holder.coverView)
                        }
                    } else {
                        GlideUtil.recommentLoad(mContext,
                            "${vo.novel_id}small",
                            vo.recimg, vo.recimg,
                            R.mipmap.bg_default_cover,
                            holder.coverView)
                    }
                    holder.bookNameView.text = vo.title
                    holder.bookInfoView.text = vo.description
                    holder.authorView.text = vo.author
                    // Both branches set visibility because a recycled holder may arrive with the
                    // label hidden.
                    if (TextUtils.isEmpty(vo.sortname)) {
                        holder.sortNameView.visibility = View.GONE
                    } else {
                        holder.sortNameView.visibility = View.VISIBLE
                        holder.sortNameView.text = vo.sortname
                    }
                    // A tap on the featured book passes row 0 and the floor as column.
                    holder.bookLayout.setOnClickListener {
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(holder.bookLayout, 0, position, discoverList!![position])
                    }
                    // The nested row is wired after the book block and uses style 5.
                    val lineLayoutManager = createLineManager(holder.recyclerView, RecyclerView.HORIZONTAL, position)
                    holder.recyclerView.layoutManager = lineLayoutManager
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    val adapter = DiscoverRVAdapter(mContext,
                        5,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderSeven -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.setOnClickListener {
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(holder.moreView, position, position, discoverList!![position])
                    }
                    // Vertical line manager for style 6. Auto-measure is switched off after the
                    // manager is attached.
                    val lineLayoutManager = createLineManager(holder.recyclerView, RecyclerView.VERTICAL, position)
                    holder.recyclerView.layoutManager = lineLayoutManager
                    lineLayoutManager.isAutoMeasureEnabled = false
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    val adapter = DiscoverRVAdapter(mContext,
                        6,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            // Logs the tapped entry's name and floor; vo must not be null here.
                            Log.e("mSevenRecyclerView",
                                "onItemClick  " + vo!!.name + "  " + position)
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })

                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderEight -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.visibility = View.GONE
                    // Type 7 floors hide the more button and use a horizontal grid built from 2.
                    val gridLayoutManager = createGridManager(holder.recyclerView, 2, position)
                    holder.recyclerView.layoutManager = gridLayoutManager
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    val adapter = DiscoverRVAdapter(mContext,
                        7,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderNine -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.visibility = View.GONE
                    // Same grid as type 7, but the layout comes from discover_item instead of
                    // discover_item_one.
                    val gridLayoutManager = createGridManager(holder.recyclerView, 2, position)
                    holder.recyclerView.layoutManager = gridLayoutManager
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    // This is the only floor that passes a tag list, taken from entry 0, so its
                    // list must not be empty.
                    val adapter = DiscoverRVAdapter(mContext,
                        8,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        discoverList!![position].list!![0].tag_list)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

                is ViewHolderTen -> {
                    holder.titleView.text = discoverList!![position].title
                    holder.moreView.setOnClickListener {
                        removeExposureCallbacks()
                        itemClickListener!!.onItemClick(holder.moreView, position, position, discoverList!![position])
                    }
                    // Style 9 keeps the more button and uses a grid built from 2.
                    val gridLayoutManager = createGridManager(holder.recyclerView, 2, position)
                    holder.recyclerView.layoutManager = gridLayoutManager
                    holder.recyclerView.setHasFixedSize(true)
                    holder.recyclerView.itemAnimator = null
                    val adapter = DiscoverRVAdapter(mContext,
                        9,
                        "${discoverList!![position].rec_id}",
                        "${discoverList!![position].title}",
                        discoverList!![position].list,
                        null)
                    holder.recyclerView.adapter = adapter
                    adapter.setItemClickListener(object : DiscoverRVAdapter.ItemClickListener {
                        override fun onItemClick(view: View, tid: String, vo: RecListVo?, index: Int, recName: String) {
                            removeExposureCallbacks()
                            itemClickListener!!.onRecItemClick(view, tid, vo, index, recName, position)
                          
                        }
                    })
                    itemsVisibleHelper.setRecyclerScrollListener(holder.recyclerView)
                    itemsVisibleHelper.setOnScrollStatusListener(scrollListener, discoverList!![position].list)
                }

            }
        }
    }

    /**
     * Each view type gets its own holder class. Types 1–3, 5–7 and 9 share discover_item_one and
     * differ only in binding; type 8 uses discover_item, type 4 discover_item_four, type 0
     * discover_item_zero, and any other type the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Logs each holder creation at error level.
        Log.e("DiscoverAdapter", "onCreateViewHolder: 执行")
        when (type) {
            0 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_zero, parent, false)
                holder = ViewHolderOne(view)
                return holder
            }

            1 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderTwo(view)
                return holder
            }

            2 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderThree(view)
                return holder
            }

            3 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderFour(view)
                return holder
            }

            4 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_four, parent, false)
                holder = ViewHolderFive(view)
                return holder
            }

            5 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderSix(view)
                return holder
            }

            6 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderSeven(view)
                return holder
            }

            7 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderEight(view)
                return holder
            }

            8 -> {
                val view: View =
                    LayoutInflater.from(mContext).inflate(R.layout.discover_item, parent, false)
                holder = ViewHolderNine(view)
                return holder
            }

            9 -> {
                val view: View =
                    LayoutInflater.from(mContext).inflate(R.layout.discover_item_one, parent, false)
                holder = ViewHolderTen(view)
                return holder
            }

            else -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.discover_empty_item, parent, false)
                holder = ViewHolderEmpty(view)
                return holder
            }
        }
    }

    /**
     * Sends a floor exposure the first time each floor entry is attached. hasShow is stored on the
     * DiscoverListVo, so detaching, rebinding and recycling do not resend it, and nothing in this
     * adapter clears the flag.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 when the holder has no position. The check below covers that case
        // and also a discoverList shorter than itemTypes.
        val position = holder.adapterPosition
        // 防止数据不对报错
        if ((discoverList?.size ?: 0) > position && position >= 0) {
            val discover: DiscoverListVo = discoverList!![position]
            if (discover.hasShow) {
                return
            }
            discover.hasShow = true

            val otherInfoVo = OtherInfoVo()
            otherInfoVo.exposure_content = "floor"
            otherInfoVo.content_details = discover.title // 推荐位名称
            otherInfoVo.operate_position = discover.title // 推荐位名称
            // Both ID fields stay unset when rec_id is null or empty.
            if (!TextUtils.isEmpty(discover.rec_id)) {
                otherInfoVo.content_ID = discover.rec_id// 推荐位ID
                otherInfoVo.operate_position_ID = discover.rec_id//推荐位ID
            }
            otherInfoVo.tab_bar1 = "home_page"
            otherInfoVo.tab_bar2 = mTitle
            // Floor order is one-based: the first floor is sent as 1.
            otherInfoVo.operate_position_sort = position + 1 //	推荐位排序
            // The tracking call takes only an event name, so the payload is handed over through
            // Constant first; keep this order.
            Constant.setOtherInfoVo(otherInfoVo)
            EventTracker.getInstance().trackEvent("otherExposure")
        }
    }

    /**
     * Host callbacks. In every call shown, onItemClick's column is the floor position and its row
     * is a slide index, 0 or the floor again. onRecItemClick carries a nested entry, with
     * mposition as its floor.
     */
    interface DiscoverItemListener {
        fun onItemClick(view: View, row: Int, column: Int, item: DiscoverListVo?)
        fun onRecItemClick(
            view: View,
            tid: String,
            vo: RecListVo?,
            index: Int,
            recName: String,
            mposition: Int,
        )
    }

    /**
     * Must be set before the first tap, since every click handler uses it with !!.
     */
    private var itemClickListener: DiscoverItemListener? = null

    /**
     * Replaces any earlier listener; passing null makes later clicks throw.
     */
    fun setItemClickListener(listener: DiscoverItemListener?) {
        itemClickListener = listener
    }

    /**
     * Removes every type code, so no rows are shown. discoverList and both id lists are left
     * untouched.
     */
    fun update() {
        itemTypes.clear()
        notifyDataSetChanged()
    }

    /**
     * Holds one code per floor in display order and is the only source for getItemCount and
     * getItemViewType.
     */
    private val itemTypes: MutableList<String> = ArrayList()


    /**
     * 在ScrollStatusListener中回调
     */
    private val scrollListener: ItemsVisibleHelper.OnScrollStatusListener =
        object : ItemsVisibleHelper.OnScrollStatusListener {
            // Records the rec_id of the entry just entered when the index is inside the list; the
            // list itself must not be null.
            override fun onSelectEnterPosition(postion: Int, list: List<RecListVo>?) {
                if (postion < list!!.size) {
                    recId = "${list[postion].rec_id}"
                }
            }

            // Each exit queues another report after Constant.COUNTDOWN ms. Several exits within
            // that delay send several reports, unless a click clears them first.
            override fun onSelectExitPosition(postion: Int, list: List<RecListVo>?) {
                mHandler.sendEmptyMessageDelayed(2,
                    Constant.COUNTDOWN.toLong())
            }

        }

    /**
     * Holds only the banner of a type 0 floor.
     */
    class ViewHolderOne(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner = itemView.findViewById(R.id.banner)
    }

    class ViewHolderTwo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderThree(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderFour(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderFive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerImage: ImageView = itemView.findViewById(R.id.banner_img)
    }

    /**
     * Holder for type 5 floors: a featured book block above a nested row.
     */
    class ViewHolderSix(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val bookLayout: LinearLayout = itemView.findViewById(R.id.ll_book)

        /**
         * Must stay below bookLayout's declaration, because initializers run in declaration order
         * and the property has to be assigned first.
         */
        init {
            bookLayout.visibility = View.VISIBLE
        }

        val coverView: ImageView = itemView.findViewById(R.id.cover)
        val bookNameView: MediumTextView = itemView.findViewById(R.id.book_name)
        val bookInfoView: RegularTextView = itemView.findViewById(R.id.book_info)
        val authorView: RegularTextView = itemView.findViewById(R.id.book_author)
        val sortNameView: RegularTextView = itemView.findViewById(R.id.sort_name)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderSeven(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderEight(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderNine(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    class ViewHolderTen(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MediumTextView = itemView.findViewById(R.id.tv_name)
        val moreView: LinearLayout = itemView.findViewById(R.id.more)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcv_content)

    }

    /**
     * Holder for unknown type codes.
     */
    class ViewHolderEmpty(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val emptyLayout: LinearLayout = itemView.findViewById(R.id.layout_empty)

        /**
         * Hides the layout_empty child, so unknown codes render as a blank row.
         */
        init {
            emptyLayout.visibility = View.GONE
        }
    }

    /**
     * Loads each banner slide through Glide with bg_default_banner as the placeholder; an empty
     * URL skips loading and leaves the view as created.
     */
    private class BannerImageLoader : com.youth.banner.loader.ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // The banner's image list is built from recimg values, so each path is cast to String.
            val url: String = path as String
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url)
                        .placeholder(R.mipmap.bg_default_banner)
                    .into(imageView)
            }
        }

        /**
         * Each slide gets a plain new ImageView.
         */
        override fun createImageView(context: Context): ImageView {
            return ImageView(context)
        }
    }

    /**
     * Removes every pending message and callback, which cancels any queued page report. Each click
     * handler calls this before forwarding.
     */
    private fun removeExposureCallbacks() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Reports one banner slide. Any exception ends the method without reporting, including a
     * missing or non-numeric novel_id, a missing id or an index outside the list.
     */
    private fun trackItemExposure(position: Int, index: Int) {
        try {
            // 上报item曝光
            // novel_id不是数字时不上报
            discoverList!![position].list?.get(index)?.novel_id!!.toLong()
            // A missing novel_name leaves the card name as "" instead of stopping the report.
            var name = ""
            try {
                name = discoverList!![position].list?.get(index)?.novel_name!!.toString()
            } catch (e: Exception) {
            }

            // 如果是活动
            val type = "${discoverList!![position].list?.get(index)?.advertise_type}"
            // Both id lists are keyed by the entry's id here, so an id is sent at most once as a
            // card and once as an activity.
            val activeID = discoverList!![position].list?.get(index)?.id!!.toLong()
            if (!exposedActiveIds.contains(activeID)) {
                // 上报活动曝光
                if ("2" == type || "3" == type) {
                    // Only ids with advertise_type "2" or "3" enter exposedActiveIds, so other ids
                    // are checked on each call but never added.
                    exposedActiveIds.add(activeID)
                    val aVo = ActiveInfoVo()
                    aVo.active_type = ""// 	广告或活动块类型
                    aVo.active_name = "${discoverList!![position].list?.get(index)?.title}" // 	广告或活动块名称
                    aVo.active_ID = discoverList!![position].list?.get(index)?.id // 	广告或活动ID
                    aVo.tab_bar1 = "home_page" // 书城一级Tab
                    aVo.tab_bar2 = mTitle // 书城二级Tab
                    aVo.exposure_way = "floor" // 曝光方式
                    aVo.pop_window_ID = ""
                    aVo.pop_window_name = ""
                    aVo.operate_position_ID = "${discoverList!![position].rec_id}" // 推荐位ID
                    aVo.operate_position = "${discoverList!![position].title}" // 推荐位名称
                    aVo.exposure_position = "home_page"
                    Constant.setActiveInfoVo(aVo)
                    EventTracker.getInstance().trackActiveInfo("activeExposure")
                }
            }
            // 上报卡片曝光
            if (!exposedCardIds.contains(activeID)) {
                // The id is recorded before the event is built, so a failure later in this block
                // still counts the card as sent.
                exposedCardIds.add(activeID)
                val cVo = CardInfoVo()
                cVo.card_ID = activeID.toString()
                cVo.card_name = name
                cVo.tab_bar1 = "home_page"
                cVo.tab_bar2 = mTitle
                cVo.operate_position = "${discoverList!![position].title}"
                cVo.operate_position_ID = "${discoverList!![position].rec_id}"
                // Both orders are one-based: slide 2 of the fourth floor sends
                // operate_position_sort 4 and exposure_position_sort 2.
                cVo.operate_position_sort = position + 1
                cVo.exposure_position_sort = index + 1
                Constant.setCardInfoVo(cVo)
                // The entry itself is passed with the event; the payload set on Constant just
                // above must come before this call.
                EventTracker.getInstance().trackCardEvent("cardExposure",
                    discoverList!![position].list?.get(index),
                    null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports entries startIndex through endIndex inclusive. Every caller in this adapter passes
     * equal bounds, so (floor, 3, 3) reports entry 3 only.
     */
    private fun trackExposureRange(position: Int, startIndex: Int, endIndex: Int) {
        try {
            // The try surrounds the whole loop, so a failure at one index skips every later index
            // in the range.
            for (index in startIndex..endIndex) {
                // 上报item曝光
                val id = discoverList!![position].list?.get(index)?.novel_id!!.toLong()
                // Unlike trackItemExposure, a missing novel_name or non-numeric novel_id here
                // aborts the call.
                val name = discoverList!![position].list?.get(index)?.novel_name!!.toString()

                // 如果是活动
                val type = "${discoverList!![position].list?.get(index)?.advertise_type}"
                // Falls back to the novel id when the entry's own id is missing or not numeric.
                val activeID = try {
                    discoverList!![position].list?.get(index)?.id!!.toLong()
                } catch (e: Exception) {
                    id
                }
                if (!exposedActiveIds.contains(activeID)) {
                    // 上报活动曝光
                    if ("2" == type || "3" == type) {
                        // The activity check uses activeID, so an entry that fell back to its
                        // novel id is tracked under that number.
                        exposedActiveIds.add(activeID)
                        val aVo = ActiveInfoVo()
                        aVo.active_type = ""// 广告或活动块类型
                        aVo.active_name = "${discoverList!![position].list?.get(index)?.title}" // 	广告或活动块名称
                        aVo.active_ID = discoverList!![position].list?.get(index)?.id // 	广告或活动ID
                        aVo.tab_bar1 = "home_page" // 书城一级Tab
                        aVo.tab_bar2 = mTitle // 书城二级Tab
                        aVo.exposure_way = "floor" // 	曝光方式
                        aVo.pop_window_ID = ""
                        aVo.pop_window_name = ""
                        aVo.operate_position_ID = "${discoverList!![position].rec_id}" // 推荐位ID
                        aVo.operate_position = "${discoverList!![position].title}" // 推荐位名称
                        aVo.exposure_position = "home_page"
                        Constant.setActiveInfoVo(aVo)
                        EventTracker.getInstance().trackActiveInfo("activeExposure")
                    }
                }
                // 上报卡片曝光
                if (!exposedCardIds.contains(id)) {
                    // Cards are filtered by novel id here, while card_ID below carries activeID.
                    exposedCardIds.add(id)
                    val cVo = CardInfoVo()
                    cVo.card_ID = activeID.toString()
                    cVo.card_name = name
                    cVo.tab_bar1 = "home_page"
                    cVo.tab_bar2 = mTitle
                    cVo.operate_position = "${discoverList!![position].title}"
                    cVo.operate_position_ID = "${discoverList!![position].rec_id}"
                    cVo.operate_position_sort = position + 1
                    // exposure_position_sort is index + 1, so entry 0 is sent as 1.
                    cVo.exposure_position_sort = index + 1
                    Constant.setCardInfoVo(cVo)
                    EventTracker.getInstance().trackCardEvent("cardExposure",
                        discoverList!![position].list?.get(index),
                        null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the horizontal grid manager for view types 3, 7, 8 and 9, passing i straight through.
     * position is captured, so the callbacks always refer to the floor index this manager was
     * bound for.
     */
    private fun createGridManager(recyclerView: RecyclerView, i: Int, position: Int): NA_CustomGridLayoutManager {
        return NA_CustomGridLayoutManager(mContext, i, RecyclerView.HORIZONTAL, false, recyclerView, object : NA_CustomLineLayoutManager.OnVisibleItemsListener {
            // Only logs the range; exposure is sent per item from onItemVisible.
            override fun onVisibleRangeChanged(first: Int, last: Int) {
                // The size check guards only the log line; trackExposureRange handles a bad floor
                // or index inside its own try block.
                if (discoverList!!.size > position) {
                    LogUtils.e("positions == " + position + " " + discoverList!![position].title + " GridLayoutManager ===== " + "$first=== " + last)
                }
            }

            override fun onItemVisible(itemPosition: Int) {
                if (discoverList!!.size > position) {
                    LogUtils.e("reallyShowPostion positions == " + position + " " + discoverList!![position].title + " GridLayoutManager ===== " + itemPosition)
                }
                // Single-item range, so each cell is reported as it becomes visible, and the id
                // lists drop repeats.
                trackExposureRange(position, itemPosition, itemPosition)

            }
        })
    }

    /**
     * Same callbacks as the grid version, used for view types 1, 2, 5 and 6.
     */
    private fun createLineManager(recyclerView: RecyclerView, orientation: Int, position: Int): NA_CustomLineLayoutManager {
        val manager = NA_CustomLineLayoutManager(mContext, recyclerView, object : NA_CustomLineLayoutManager.OnVisibleItemsListener {
            override fun onVisibleRangeChanged(first: Int, last: Int) {
                if (discoverList!!.size > position) {
                    LogUtils.e("positions == " + position + " " + discoverList!![position].title + " LineLayoutManager ===== " + "$first=== " + last)
                }
            }

            override fun onItemVisible(itemPosition: Int) {
                if (discoverList!!.size > position) {
                    LogUtils.e("reallyShowPostion positions == " + position + " " + discoverList!![position].title + " LineLayoutManager ===== " + itemPosition)
                }
                trackExposureRange(position, itemPosition, itemPosition)
            }
        })
        // Orientation is set after construction, before the caller attaches the manager to the
        // nested list.
        manager.setOrientation(orientation)
        return manager
    }

    companion object

}
