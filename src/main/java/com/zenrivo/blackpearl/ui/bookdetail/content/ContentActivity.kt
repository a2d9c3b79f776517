/*
 * Shows a book's catalog and bookmarks as two switchable panes, and opens the reader when a
 * chapter or bookmark is tapped. onCreate reads the book's extras, then init wires the adapters
 * and requests bookmarks. Chapter pages are requested whenever an adapter calls onLoadMore, which
 * hands off to ContentViewModel. The view model first publishes chapters parsed from a downloaded
 * copy, which stay on screen while no server page has arrived, and then publishes server pages.
 * The first server page clears the list before its rows are appended. Sort order, page number and
 * paid-chapter ids live in the view model, so the activity resets page and order there before it
 * reloads.
 */
package com.zenrivo.blackpearl.ui.bookdetail.content

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.databinding.ActivityContentBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.TitleBehavior
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.customview.menudialog.BookmarkAdapter
import com.zenrivo.blackpearl.ui.customview.menudialog.ContentAdapter
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.BookmarkVo
import com.lovenovel.read.R

/**
 * Both the chapter adapter and the bookmark adapter use this as their load-more listener, so a
 * load-more from either one requests the next chapter page.
 */
class ContentActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {
    override val viewModel: ContentViewModel by lazy { obtainViewModel(ContentViewModel::class.java) }
    private lateinit var binding: ActivityContentBinding

    private lateinit var contentAdapter: ContentAdapter
    private lateinit var bookmarkAdapter: BookmarkAdapter
    /**
     * Book id from the "id" extra, or 0 when that extra is absent; it goes to every view-model
     * request and to the reader.
     */
    private var bookId: Long = 0

    //false: 正序  true: 逆序
    private var descending: Boolean = false

    private var bookUrl: String? = null
    private var bookName: String? = null
    /**
     * Passed unchanged to the reader on each chapter or bookmark tap.
     */
    private var tid = ""
    private fun init() {
        contentAdapter = ContentAdapter()
        bookmarkAdapter = BookmarkAdapter()
        // Paging starts at the first server page; fetchChapters increments this after each
        // successful page.
        viewModel.page = 1
        binding.contentList.adapter = contentAdapter
        binding.bookMarkList.adapter = bookmarkAdapter
        contentAdapter.loadMoreListener = this
        bookmarkAdapter.loadMoreListener = this
        // Each tap flips the order, updates the indicator and reloads from page 1; setting the
        // view model's order also asks its repository to cancel the outstanding chapter request.
        binding.orderIndicator.setOnClickListener { v ->
            if (descending) {
                binding.orderIndicator.setStatus(false)
                descending = false
                reloadChapters(descending)
            } else {
                binding.orderIndicator.setStatus(true)
                descending = true
                reloadChapters(descending)
            }
        }
        bookmarkAdapter.notifyDataSetChanged()
        // Bookmarks arrive through the bookmarks observer; visitors never receive a value, so
        // their list stays empty.
        viewModel.loadBookmarks(bookId)
    }

    private fun showBookmarks(list: List<BookmarkVo>) {
        // Clearing first makes a repeated bookmark load replace the list instead of appending to
        // it.
        bookmarkAdapter.clearData()
        bookmarkAdapter.addData(list, false)
    }

    private fun showChapters(chapters: List<ChapterVoModel>) {
        // Server pages use setCharged(false), while the local list is shown with setCharged(true).
        contentAdapter.setCharged(false)
        // The second argument is true only for a page of at least 10 chapters: 10 gives true, 9
        // gives false.
        contentAdapter.addData(chapters, chapters.size >= 10)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.chapterList.observe(this, Observer {
            // A null list means a failed server page; the footer error appears only after some
            // server page has loaded, so a failure while the local list is showing stays silent.
            if (it == null) {
                if (viewModel.chapterLoaded) {
                    contentAdapter.setFooterError()
                }
            } else {
                showChapters(it)
            }
        })
        viewModel.localChapters.observe(this, Observer {
            if (it != null) {
                // The adapter keeps the full local list through setChapters, even after server
                // pages are showing.
                contentAdapter.setChapters(it)
                contentAdapter.notifyDataSetChanged()
                // Until a server page arrives, the local list is shown whole in the current order;
                // for example, chapters 1..50 appear as 50..1 when descending.
                if (!viewModel.chapterLoaded) {
                    contentAdapter.clearData()
                    contentAdapter.setCharged(true)
                    if (!viewModel.descending) {
                        contentAdapter.addData(it, false)
                    } else {
                        contentAdapter.addData(it.reversed(), false)
                    }
                }
            }
        })
        // Fired just before the first server page is posted, so local rows or rows from the old
        // order are dropped before the new page is appended.
        viewModel.clearSignal.observe(this, Observer { contentAdapter.clearData() })
        // chargeChapterIds is only set from a successful callback with a non-null list, so the
        // assertion holds here.
        viewModel.chargeChapterIds.observe(this, Observer { contentAdapter.markPaidChapters(it!!) })
        viewModel.bookmarks.observe(this, Observer {
            if (it != null) {
                showBookmarks(it)
            } else {
                bookmarkAdapter.setFooterError()
            }
        })
        // A purchase of this same book, or a change of init info, refetches the paid ids, which
        // markPaidChapters then applies to the rows.
        Constant.getNovelPayed().observe(this, Observer {
            if (it != null && it == bookId) {
                reloadChargeChapters()
            }
        })
        Constant.getUpdateInitInfo().observe(this, Observer {
            reloadChargeChapters()
        })
    }

    override fun onLoadMore() {
        viewModel.requestChapters(bookId)
    }

    private fun reloadChargeChapters() {
        viewModel.loadChargeChapterIds(bookId)
    }


    /**
     * Resets paging, clears the rows and stores the order in the view model. Only while no server
     * page has loaded does it redraw the local list at once; otherwise nothing is requested here.
     */
    fun reloadChapters(descending: Boolean) {
        viewModel.page = 1
        contentAdapter.clearData()
        viewModel.descending = descending
        if (!viewModel.chapterLoaded && viewModel.localChapters.value != null) {
            contentAdapter.setCharged(true)
            val chapters = viewModel.localChapters.value!!
            if (!viewModel.descending) {
                contentAdapter.addData(chapters, false)
            } else {
                contentAdapter.addData(chapters.reversed(), false)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentBinding.inflate(layoutInflater)
        // Exposes this activity and lifecycle to the layout's binding expressions.
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        setContentView(binding.getRoot())
        bookId = intent.getLongExtra("id", 0)
        bookUrl = intent.getStringExtra("book_url")
        bookName = intent.getStringExtra("name")
        // Falls back to saved state only when "tid" was saved, otherwise to an empty string.
        tid = if (intent.hasExtra("tid")) {
            intent.getStringExtra("tid").toString()
        } else if (savedInstanceState != null && savedInstanceState.containsKey("tid")) {
            savedInstanceState.getString("tid") ?: ""
        } else {
            ""
        }
        binding.nameText.text = bookName
        binding.titleText.text = bookName
        // Must run after the extras are read, because init requests bookmarks with bookId.
        init()

        ImageLoader.with(this)
                .url(bookUrl)
                .placeHolder(R.mipmap.bg_default_cover)
                .into(binding.coverImage)
        contentAdapter.setOnChapterClickListener(object : ContentAdapter.ChapterClickListener {
            override fun onChapterClick(showData: ChapterVoModel, chapterData: ChapterVoModel) {
                val intent = Intent(this@ContentActivity, XReadActivity::class.java)
                intent.putExtra("bookId", bookId)
                intent.putExtra("chapterId", showData.id)
                // A chapter tap opens the reader at position 0 of the shown chapter's id;
                // chapterData is not used.
                intent.putExtra("pos", 0L)
                intent.putExtra("tid", tid)
                intent.putExtra("key_from", "value_novel_detail")
                startActivity(intent)
            }
        })
        bookmarkAdapter.setOnBookmarkClickListener(object : BookmarkAdapter.BookmarkListener {
            override fun onBookmarkClick(bookmark: BookmarkVo) {
                val intent = Intent(this@ContentActivity, XReadActivity::class.java)
                intent.putExtra("bookId", bookId)
                // Throws if the bookmark has no chapterId; readCount becomes the reader's start
                // position.
                intent.putExtra("chapterId", bookmark.chapterId!!)
                intent.putExtra("pos", bookmark.readCount)
                intent.putExtra("tid", tid)
                startActivity(intent)
            }
        })
        // Requires the title bar to sit in a CoordinatorLayout with a TitleBehavior; otherwise one
        // of the casts throws ClassCastException.
        var params: ViewGroup.LayoutParams = binding.titleBar.layoutParams
        params = params as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        (behavior as TitleBehavior).setListener(object : TitleBehavior.VisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                // The title text follows the visibility that the behavior reports.
                binding.titleText.visibility = visibility
            }
        })
    }

    fun showBookmarkTab() {
        // Logs the bookmark-tab event with this book's id; showCatalogTab logs nothing.
        DeepLinkUtil.addPermanent(this, "event_katalog_click_bookmark", "点击书签", "目录页", "", bookId.toString(), "", "", "", "")
        // The two panes are exclusive, and the label colors swap to mark the active tab.
        binding.coordinatorLayout.visibility = View.GONE
        binding.bookMarkLayout.visibility = View.VISIBLE
        binding.rightActionText.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
        binding.leftActionText.setTextColor(CommonUtil.getColor(R.color.colorFourthPrimary))
    }

    fun showCatalogTab() {
        binding.coordinatorLayout.visibility = View.VISIBLE
        binding.bookMarkLayout.visibility = View.GONE
        binding.rightActionText.setTextColor(CommonUtil.getColor(R.color.colorFourthPrimary))
        binding.leftActionText.setTextColor(CommonUtil.getColor(R.color.colorDarkGray))
    }
}
