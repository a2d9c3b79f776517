/*
 * Shows a category screen with a side list of categories, built from the view model's type list,
 * and a two-column grid of books for the selected tag, with paging and pull-to-refresh. The
 * selected tag is kept in tagId. The intent extra, category clicks and refresh all call
 * viewModel.loadNovels with page reset to 1, and the bookList observer appends each result to the
 * grid. Exposure data lives in one shared OtherInfoVo that is published to Constant after each
 * selection. A main-looper handler sends an exposure event Constant.SD_COUNTDOWN milliseconds
 * later; scrolling, clicks or destroy cancel it, and it is re-armed when scrolling stops.
 */
package com.zenrivo.blackpearl.ui.category

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityCategoryBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.search.SearchActivity
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class CategoryActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {

    private lateinit var binding: ActivityCategoryBinding
    private lateinit var bookAdapter: CategoryBookAdapter
    private lateinit var categoryAdapter: CategoryAdapter

    override val viewModel by lazy {
        obtainViewModel(CategoryViewModel::class.java)
    }

    private var tabTitle: String? = null
    private var contentId: String? = null
    private var contentDetails: String? = null

    /**
     * Selected category id. The values -1 and -2 are the fixed CATEGORY_ALL and CATEGORY_RANK
     * entries; any other value is an id from the type list.
     */
    private var tagId = -1L

    /**
     * One instance is reused for every exposure and click event: its fields are overwritten in
     * place, and it is published to Constant again after each change.
     */
    private val otherInfoVo = OtherInfoVo()

    // Reports the exposure of the current category once the countdown has elapsed
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message code 1 is handled. Clearing operate_position_sort drops any position
            // left by an earlier book click before the category exposure is sent.
            if (msg.what == 1) {
                try {
                    otherInfoVo.operate_position_sort = null
                    Constant.setOtherInfoVo(otherInfoVo)
                    EventTracker.getInstance().trackEvent("otherExposure")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Runs when the category list arrives; a null list is ignored.
        viewModel.typeList.observe(this) { list ->
            list?.let {
                categoryAdapter.items = list.toList()
                categoryAdapter.notifyDataSetChanged()

                // Only tagged launches load here, because the tag can only be matched to a row
                // once the type list exists; untagged launches already started loading in
                // onCreate.
                if(tagId != -1L) {
                    viewModel.page = 1
                    viewModel.loadNovels(tagId)
                    categoryAdapter.selectId(tagId)
                    // indexOfTag returns the index within the type list, and the adapter shows two
                    // fixed rows before it, hence the +2. For example, a tag at index 3 scrolls to
                    // row 5, and a tag that isn't found gives index 0, so row 2.
                    binding.categoryList.scrollToPosition(indexOfTag(tagId) + 2)
                }

                    updateTabLabel()


                    otherInfoVo.exposure_content = "category"
                    otherInfoVo.content_details = contentDetails
                    otherInfoVo.content_ID = contentId
                    otherInfoVo.tab_bar1 = "home_page"
                    if (!TextUtils.isEmpty(tabTitle)) {
                        otherInfoVo.tab_bar2 = tabTitle
                    }
                    Constant.setOtherInfoVo(otherInfoVo)

                    // Starts the first exposure countdown once the category list is shown.
                    handler.sendEmptyMessageDelayed(
                        1,
                        Constant.SD_COUNTDOWN.toLong()
                    )

                }
            }

            // If a pull-to-refresh is running, the old rows are cleared first so the refreshed
            // page replaces them. A null list shows an error footer; otherwise the books are
            // appended. The loading dialog is dismissed in both cases.
            viewModel.bookList.observe(this) { list ->
                if (binding.refreshLayout.isRefreshing) {
                    bookAdapter.clearData()
                    binding.refreshLayout.isRefreshing = false
                }
                if (list == null) {
                    bookAdapter.setFooterError()
                } else {
                    submitBooks(list)

                }
                dismissLoading()
            }
        }

    /**
     * The flag is true only for pages of 10 or more books; with 7 books it is false.
     */
    private fun submitBooks(list: List<NovelVo>) {
        bookAdapter.addData(
            list,
            list.size >= 10
        )
    }

    /**
     * Called through the adapter's load-more hook. The page is left as it is here, unlike a tag
     * change or refresh, which reset it to 1.
     */
    override fun onLoadMore() {
        viewModel.loadNovels(tagId)
    }

    /**
     * Takes a View so it can serve as a click handler. It records the search click with the
     * tracker and DeepLinkUtil, then opens search with from set to "category".
     */
    fun gotoSearch(view: View) {
        try {
            EventTracker.getInstance()
                .trackSearchButtonClick("category")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DeepLinkUtil.addPermanent(
            this,
            "event_search_in",
            "点击搜索按钮",
            "搜索页",
            "",
            "",
            "sort",
            "",
            "",
            "",
            ""
        )
        val intent = Intent(
            this,
            SearchActivity::class.java
        )
        intent.putExtra("from", "category")
        startActivity(intent)
    }


    /**
     * Startup order matters: without a "tag" extra the first load runs with the default tagId of
     * -1 (the "all" entry); a tagged launch instead loads its own books once the type list
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        bookAdapter = CategoryBookAdapter()
        categoryAdapter = CategoryAdapter()

        binding.contentList.adapter = bookAdapter
        binding.categoryList.adapter = categoryAdapter

        if (intent.hasExtra("tag")) {
            // The default of 0 applies only if the extra exists but isn't a long, since hasExtra
            // was checked first.
            tagId = intent.getLongExtra("tag", 0)
        } else {
            categoryAdapter.selectId(tagId)
            viewModel.page = 1
            viewModel.loadNovels(tagId)
        }

        if (intent.hasExtra("tabTitle")) {
            tabTitle = intent.getStringExtra("tabTitle")
        }
        bookAdapter.loadMoreListener = this

        val layoutManager = GridLayoutManager(this, 2)
        binding.contentList.layoutManager = layoutManager
        // The row at position items.size, and the only row when the list is empty, spans both
        // columns; each book takes one. For example, with 6 books, positions 0–5 span 1 and
        // position 6 spans 2.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (bookAdapter.items.size <= 0 || position == bookAdapter.items.size) {
                    2
                } else 1
            }
        }

        binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is counted only after the list comes to rest: going idle starts the
                // countdown, and any other scroll state removes every pending message.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.sendEmptyMessageDelayed(
                        1,
                        Constant.SD_COUNTDOWN.toLong()
                    )
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            }
        })

        categoryAdapter.setOnItemClickListener(object :
            CategoryAdapter.OnItemClickListener2 {
            override fun onItemClick(position: Int) {
                // Cancels any pending exposure for the old category before switching.
                handler.removeCallbacksAndMessages(null)
                // Maps adapter rows to tags: rows 0 and 1 are the fixed entries, and row n ≥ 2
                // reads type list index n − 2. For example, row 4 selects the type at index 2.
                tagId = when (position) {
                    0 -> {
                        contentId = CATEGORY_ALL.toString()
                        contentDetails = getString(R.string.all)
                        CATEGORY_ALL
                    }
                    1 -> {
                        contentId = CATEGORY_RANK.toString()
                        contentDetails = getString(R.string.star_rank)
                        CATEGORY_RANK
                    }
                    else -> {
                        contentId = viewModel.typeList.value!![position - 2].id.toString()
                        contentDetails = viewModel.typeList.value!![position - 2].name
                        viewModel.typeList.value!![position - 2].id!!
                    }
                }
                categoryAdapter.selectId(tagId)
                if (tagId != CATEGORY_ALL && tagId != CATEGORY_RANK) {
                    if (viewModel.typeList.value!![position - 2].name != null) {
                        viewModel.typeList.value!![position - 2].name!!
                    }
                }
                // Old books are cleared at once and the page is reset, so the new tag's results
                // start a fresh list.
                bookAdapter.clearData()
                viewModel.page = 1
                viewModel.loadNovels(tagId)
                // Updates the title and otherInfoVo for the new tag before the countdown restarts.
                updateTabLabel()


                handler.sendEmptyMessageDelayed(
                    1,
                    Constant.SD_COUNTDOWN.toLong()
                )
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }

        bookAdapter.setClickListener(object :
            CategoryBookAdapter.OnItemClickListener2 {
            override fun onItemClick(novel: NovelVo, position: Int) {
                // Cancels the pending category exposure before leaving for the book detail screen.
                handler.removeCallbacksAndMessages(null)
                val sourceInfoVo =
                    SourceInfoVo()
                sourceInfoVo.forward_source = "category"
                sourceInfoVo.operate_position_ID = contentId
                sourceInfoVo.exposure_operate_position = contentDetails
                Constant.setSourceInfoVo(sourceInfoVo)
                // The position is 1-based, so the first book reports 1. The handler clears it
                // again before the next category exposure.
                otherInfoVo.operate_position_sort = position + 1
                Constant.setOtherInfoVo(otherInfoVo)
                try {
                    EventTracker.getInstance().trackEvent(
                        "otherExposureClick"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(
                    this@CategoryActivity,
                    BookDetailActivity::class.java
                )
                intent.putExtra("bookId", novel.id)
                intent.putExtra("key_from", EXTRA_VALUE_FROM_CATEGORY)
                startActivity(intent)
            }
        })
    }

    /**
     * Passes true as a second argument, unlike the other loads. The bookList observer then clears
     * the old rows, because the refresh indicator is still showing.
     */
    private fun onRefreshRequested() {
        viewModel.page = 1
        viewModel.loadNovels(tagId, true)
    }

    /**
     * Linear search over the type list. It returns the list index, not the adapter row, and
     * returns 0 when nothing matches. The type list must already be loaded, or the !! throws.
     */
    private fun indexOfTag(tag: Long): Int {
        val viewModelTypeList = viewModel.typeList.value
        for (i in viewModelTypeList!!.indices) {
            if (viewModelTypeList[i].id == tag) {
                return i
            }
        }
        return 0
    }

    /**
     * Removes pending exposure messages so none fire after the activity is gone, and clears the
     * shared exposure info.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        Constant.setOtherInfoVo(null)
    }

    override fun onResume() {
        super.onResume()
    }

    // 更新标签文字
    private fun updateTabLabel() {
            // Each branch sets the title, contentId and contentDetails together, so the exposure
            // fields below always describe the visible tag. The else branch needs the type list
            // loaded; an unknown tag falls back to the first type through indexOfTag's 0.
            if (tagId == CATEGORY_ALL) {
                binding.titleText.text = getString(R.string.all)
                contentId = CATEGORY_ALL.toString()
                contentDetails = getString(R.string.all)
            } else if (tagId == CATEGORY_RANK) {
                binding.titleText.text = getString(R.string.star_rank)
                contentId = CATEGORY_RANK.toString()
                contentDetails = getString(R.string.star_rank)
            } else {
                binding.titleText.text = viewModel.typeList.value!![indexOfTag(tagId)].name
                contentId =
                    viewModel.typeList.value!![indexOfTag(tagId)].id.toString()
                contentDetails = viewModel.typeList.value!![indexOfTag(tagId)].name
            }
            otherInfoVo.exposure_content = "category"
            otherInfoVo.content_details = contentDetails
            otherInfoVo.content_ID = contentId
            otherInfoVo.tab_bar1 = "home_page"
            if (!TextUtils.isEmpty(tabTitle)) {
                otherInfoVo.tab_bar2 = tabTitle
            }
            Constant.setOtherInfoVo(otherInfoVo)
        }

        companion object {
            /**
             * The negative ids mark the two fixed rows and must match the values that
             * CategoryAdapter.indexOfId checks.
             */
            private const val EXTRA_VALUE_FROM_CATEGORY = "value_category"
            private const val CATEGORY_ALL = -1L
            private const val CATEGORY_RANK = -2L
        }
    }
