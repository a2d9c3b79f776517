package com.zenrivo.blackpearl.ui.customview.menudialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxSourceEventBean
import com.zenrivo.blackpearl.databinding.ViewMenuDialogBinding
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.lovenovel.read.R

/**
 * Full-screen dialog that shows a book's chapters or its bookmarks in a single list, switching the
 * list's adapter by tab. The host supplies the data and receives the user's choices through
 * callback, which must be set before onCreate because bindNovelInfo dereferences it with !!.
 */
class CatalogDialog(context: Context) : Dialog(context, R.style.MenuDialogStyle), PageAdapter.OnLoadMoreListener {
    private lateinit var binding: ViewMenuDialogBinding
    var callback: Callback? = null
    private var reverseOrder = false
    /**
     * Becomes true only at the end of onCreate; until then binding is uninitialised, so methods
     * that touch views or notify adapters check this flag first.
     */
    private var created = false
    /**
     * Last list given to updateChapters; bindNovelInfo seeds the adapter from it, and toggleOrder
     * reverses it locally instead of asking the host to reload.
     */
    private var chapters: List<ChapterVoModel>? = null
    private val TAB_CATALOG = 1
    val tabCatalog: Int
        get() = TAB_CATALOG
    private val TAB_BOOKMARKS = 2
    val tabBookmarks: Int
        get() = TAB_BOOKMARKS
    /**
     * Observable so the bound layout can react to it through binding.model = this; it holds 1 or 2
     * and starts on the catalog tab.
     */
    val tabState = ObservableInt(TAB_CATALOG)
    /**
     * Remembered so that an applyTheme call made before creation takes effect when onCreate
     * replays it.
     */
    private var lightTheme = true
    /**
     * Throws ClassCastException if the dialog is built from a non-Activity context; openBookDetail
     * finishes this activity.
     */
    private val activity: Activity = context as Activity
    val contentAdapter = ContentAdapter()
    private val bookmarkAdapter = BookmarkAdapter()

    /**
     * Runs at construction, before onCreate, and makes the window fill the screen with no decor
     * padding.
     */
    init {
        val window = window
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
    }

    private fun bindNovelInfo() {
        binding.cancelText.text = callback?.novel?.name
        val chapterVos = chapters
        var loadUrl: String?
        if (callback!!.isLoaded || chapterVos == null) {
            loadUrl = callback?.novel?.coverUrl
            Glide.with(context)
                .load(loadUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                .placeholder(R.mipmap.bg_default_cover)
                .into(binding.shareImage)
        } else {
            loadUrl = callback?.coverUrl
            Glide.with(context)
                .load(loadUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                .placeholder(R.mipmap.bg_default_cover)
                .into(binding.shareImage)
            contentAdapter.setChapters(chapterVos)
            contentAdapter.setCharged(true)
            contentAdapter.addData(chapterVos, false, false)
        }
    }

    /**
     * Only hides the host's progress indicator; no data is requested here.
     */
    override fun onLoadMore() {
        callback?.setProgressVisible(false)
    }

    fun setBookmarks(bookmarks: List<BookmarkVo>?) {
        // A null list is treated as a failed load: the error footer is shown and existing
        // bookmarks are kept.
        if (bookmarks == null) {
            bookmarkAdapter.setFooterError()
            return
        }
        bookmarkAdapter.clearData()
        bookmarkAdapter.addData(bookmarks, false)
    }

    fun setChapters(chapterVos: List<ChapterVoModel>, append: Boolean) {
        // The locally seeded list is replaced once: the first host call clears it and drops the
        // flag, and later calls add or append normally.
        if (contentAdapter.isCharged()) {
            contentAdapter.setCharged(false)
            contentAdapter.clearData()
        }
        contentAdapter.addData(chapterVos, append)
    }

    /**
     * For each id every item is compared, so the cost is ids times items, and a duplicate id just
     * sets the status again. Every item is cast to ChapterVoModel, so the adapter must hold only
     * those. Rows are redrawn only after creation.
     */
    fun markChaptersCharged(ids: List<Long>) {
        for (id in ids) {
            val size = contentAdapter.items.size
            var i = 0
            while (i < size) {
                if ((contentAdapter.items.get(i) as ChapterVoModel).id == id) {
                    (contentAdapter.items.get(i) as ChapterVoModel).chargeStatus = 2
                    if (created) {
                        contentAdapter.notifyItemChanged(i)
                    }
                }
                i++
            }
        }
    }

    /**
     * Reads binding, so the dialog must already be created; both theme branches set the same
     * icons. With local chapters the list is rebuilt in place, e.g. chapters 1, 2, 3 become 3, 2,
     * 1. Otherwise the list is emptied and the host reloads it via setOrderReversed.
     */
    fun toggleOrder() {
        reverseOrder = !reverseOrder
        if (lightTheme) {
            if (reverseOrder) {
                binding.moreImage.setImageResource(R.mipmap.icon_order_reverse)
            } else {
                binding.moreImage.setImageResource(R.mipmap.icon_order_normal)
            }
        } else {
            if (reverseOrder) {
                binding.moreImage.setImageResource(R.mipmap.icon_order_reverse)
            } else {
                binding.moreImage.setImageResource(R.mipmap.icon_order_normal)
            }
        }
        if (contentAdapter.isCharged()) {
            // With no local list it returns after the icon update and leaves the adapter
            // unchanged.
            val currentChapters = chapters ?: return
            if (reverseOrder) {
                contentAdapter.clearData()
                contentAdapter.addData(currentChapters.reversed(), false)
            } else {
                contentAdapter.clearData()
                contentAdapter.addData(currentChapters, false)
            }
        } else {
            contentAdapter.clearData()
            callback?.setOrderReversed(reverseOrder)
        }
    }

    /**
     * The early return keeps the click event from being logged again for a tab already shown.
     * Switching hides the top layout and swaps the adapter, so binding must exist.
     */
    fun showBookmarks() {
        if (tabState.get() == TAB_BOOKMARKS) {
            return
        }
        DeepLinkUtil.addPermanent(
            MyApplication.instance, "event_katalog_popup_click_bookmark", "点击书签",
            "阅读页目录弹窗", "", "", "", "", "", ""
        )
        binding.topLayout.visibility = View.GONE
        tabState.set(TAB_BOOKMARKS)
        binding.menuList.adapter = bookmarkAdapter
        bookmarkAdapter.notifyDataSetChanged()
    }

    /**
     * Mirror of showBookmarks, but without event logging.
     */
    fun showCatalog() {
        if (tabState.get() == TAB_CATALOG) {
            return
        }
        binding.topLayout.visibility = View.VISIBLE
        tabState.set(TAB_CATALOG)
        binding.menuList.adapter = contentAdapter
        contentAdapter.notifyDataSetChanged()
    }

    /**
     * The error footer is set only for host-provided lists; the locally seeded list is never
     * marked.
     */
    fun loadMoreChapters() {
        if (!contentAdapter.isCharged()) {
            contentAdapter.setFooterError()
        }
    }

    /**
     * Finishes the current activity and posts RxSourceEventBean(false) on the bus before launching
     * the detail screen with this novel's id.
     */
    fun openBookDetail() {
        activity.finish()
        RxBus.getDefault().post(RxSourceEventBean(false))
        val intent = Intent(context, BookDetailActivity::class.java)
        intent.putExtra("bookId", callback?.novel?.id)
        intent.putExtra("key_from", "value_read_content")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Stores the list for bindNovelInfo and toggleOrder and hands it to the adapter; a null
     * argument clears the stored list. It notifies only after creation.
     */
    fun updateChapters(chapterList: List<ChapterVoModel>?) {
        chapters = chapterList
        contentAdapter.setChapters(chapterList)
        if (created) {
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters: the binding is inflated and its model set before the adapters are attached.
     * bindNovelInfo runs before created is set. applyTheme comes last, after created is true,
     * since it returns early until then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.view_menu_dialog, null, false
        )
        setContentView(binding.root)
        setCancelable(true)
        binding.model = this
        contentAdapter.loadMoreListener = this
        binding.menuList.adapter = contentAdapter
        contentAdapter.setOnChapterClickListener(object : ContentAdapter.ChapterClickListener {
            override fun onChapterClick(chapterVo: ChapterVoModel, chapter: ChapterVoModel) {
                try {
                    // A tracking failure is caught and printed so it never blocks the selection
                    // below. The second argument is tracked, while the first is passed to the
                    // callback.
                    if (callback?.novel != null && chapter != null && chapter.chargeStatus != 1) {
                        EventTracker.getInstance().trackReadChapter("endReadChapter", chapter, callback?.novel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback?.onChapterSelected(chapterVo)
            }
        })
        contentAdapter.notifyDataSetChanged()
        bookmarkAdapter.setOnBookmarkClickListener(object : BookmarkAdapter.BookmarkListener {
            override fun onBookmarkClick(bookmark: BookmarkVo) {
                callback?.onBookmarkSelected(bookmark)
            }
        })
        bookmarkAdapter.notifyDataSetChanged()
        bindNovelInfo()
        created = true
        applyTheme(lightTheme)
    }

    fun selectChapter(chapterId: Long) {
        scrollToChapter(chapterId, true)
    }

    /**
     * The target id is stored in the adapter even before creation, so the highlight applies later;
     * scrolling happens only when the binding exists and scroll is true.
     */
    fun scrollToChapter(chapterId: Long, scroll: Boolean) {
        contentAdapter.setChapterId(chapterId)
        var index = contentAdapter.findSelectedIndex()
        // Clamps the index: with 10 items, 15 becomes 9 and a negative result such as -1 becomes
        // 0.
        if (index > contentAdapter.itemCount) {
            index = contentAdapter.itemCount - 1
        }
        if (index < 0) {
            index = 0
        }
        // The binding only exists once the dialog has been created
        if (::binding.isInitialized && binding.menuList != null && scroll) {
            binding.menuList.scrollToPosition(index)
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The flag is always stored, but views change only after creation, and onCreate reapplies it.
     * Both adapters receive the same flag through updateHasMore.
     */
    fun applyTheme(light: Boolean) {
        lightTheme = light
        if (!created) return
        binding.backImage.setStatus(light)
        contentAdapter.updateHasMore(light)
        bookmarkAdapter.updateHasMore(light)
        if (light) {
            binding.cancelText.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
            binding.titleText.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
            binding.bottomLayout.setBackgroundColor(CommonUtil.getColor(R.color.colorReadTitleLight))
            if (reverseOrder) {
                binding.moreImage.setImageResource(R.mipmap.icon_order_reverse)
            } else {
                binding.moreImage.setImageResource(R.mipmap.icon_order_normal)
            }
        } else {
            binding.cancelText.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
            binding.titleText.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
            binding.bottomLayout.setBackgroundColor(CommonUtil.getColor(R.color.colorBlack))
            if (reverseOrder) {
                binding.moreImage.setImageResource(R.mipmap.icon_order_reverse)
            } else {
                binding.moreImage.setImageResource(R.mipmap.icon_order_normal)
            }
        }
    }

    /**
     * novel and coverUrl feed the header, and isLoaded picks the cover and whether local chapters
     * are shown. The remaining methods report user choices or drive the host's progress indicator.
     */
    interface Callback {
        val novel: NovelVo?
        val coverUrl: String?
        fun onChapterSelected(currentChapter: ChapterVoModel)
        fun onBookmarkSelected(bookmarkVo: BookmarkVo)
        fun setOrderReversed(reverse: Boolean)
        val isLoaded: Boolean
        fun setProgressVisible(visible: Boolean)
    }
}
