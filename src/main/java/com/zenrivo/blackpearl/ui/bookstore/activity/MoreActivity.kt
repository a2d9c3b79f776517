/*
 * Shows a paged list of books for one recommendation slot and category, both taken from the
 * launching Intent. onCreate reads the extras and wires up MoreAdapter and pull-to-refresh. It
 * then calls reload, which sets the shared page back to 1 and requests it through
 * BookStoreViewModel. Results arrive through the title and book-list LiveData: the title fills the
 * header and the page-view tracking record, and each book list goes to the adapter, replacing old
 * rows on the first page. The adapter asks for later pages through onLoadMore, and tapping an item
 * records a card event and opens that book's detail screen.
 */
package com.zenrivo.blackpearl.ui.bookstore.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityMoreBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookstore.BookStoreViewModel
import com.zenrivo.blackpearl.ui.bookstore.adapter.MoreAdapter
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.obtainViewModel

class MoreActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {

    private lateinit var binding: ActivityMoreBinding
    private var recId: String? = null
    private var itemId: String? = null
    private var categoryTitle: String? = null //分类的标题
    private var tabTitle: String? = null
    private var fromSource: String? = null
    /**
     * This is a zero-based slot position from the Intent, defaulting to 0. Tracking records send
     * it plus one, so slot 0 is reported as 1.
     */
    private var positionSort: Int? = null
    /**
     * The view model is resolved only when viewModel is first read.
     */
    private val viewModelLazy = lazy { obtainViewModel(BookStoreViewModel::class.java) }
    private lateinit var adapter: MoreAdapter
    /**
     * One record, reused by onTitleChanged and onResume to describe this page for tracking.
     */
    private val pageInfo = OtherInfoVo()
    private val otherInfo = OtherInfoVo()

    private fun submitBooks(list: List<RecListVo>) {
        // a full page of 10 means more may follow
        adapter.addData(list, list.size >= 10)
    }

    private fun onRefresh() {
        reload()
    }

    private fun reload() {
        viewModel.page = 1
        // After onCreate, itemId is at least "0", because empty ids are replaced there.
        viewModel.loadMore(recId.toString(), itemId.toString())
    }

    private fun onTitleChanged(s: String?) {
        s?.let {
            binding.tvTitle.text = it
            // The page name is the title with "_list" appended, so "Romance" becomes
            // "Romance_list".
            pageInfo.page_name = viewModel.titleLiveData.value.plus("_list")
            pageInfo.page_details = viewModel.titleLiveData.value
            pageInfo.page_ID = recId
            pageInfo.exposure_content = "category"
            pageInfo.content_details = categoryTitle
            pageInfo.content_ID = itemId

            if ("home_page" == fromSource) {
                pageInfo.tab_bar1 = "home_page"
            }
            if (!TextUtils.isEmpty(tabTitle)) {
                pageInfo.tab_bar2 = tabTitle
            }
            pageInfo.operate_position = viewModel.titleLiveData.value
            pageInfo.operate_position_ID = recId
            pageInfo.operate_position_sort = positionSort?.plus(1)

            // The record is stored through Constant before trackOtherPageViews is called.
            // onDestroy sets it back to null.
            Constant.setOtherInfoVo(pageInfo)
            // Tracking exceptions are caught here so they do not escape the LiveData observer.
            try {
                EventTracker.getInstance().trackOtherPageViews()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onBooksChanged(list: List<RecListVo>?) {
        //set states
        if (list == null) {
            // Null from the view model means the request failed. The footer shows an error and the
            // rows already listed stay.
            adapter.setFooterError()
        } else {
            // Page reads 2 only right after the first page loads: reload sets it to 1 and the
            // success callback adds one before posting. Clearing here drops the rows that were
            // shown before a refresh.
            if (viewModel.page == 2) {
                adapter.clearData()
            }
            submitBooks(list)
        }
        // Both the full-screen loading started in onCreate and the pull-to-refresh spinner end
        // here, whether the load succeeded or failed.
        dismissLoading()
        binding.viewRefresh.isRefreshing = false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.titleLiveData.observe(this, { onTitleChanged(it) })
        viewModel.recListLiveData.observe(this, { onBooksChanged(it) })
    }

    override val viewModel: BookStoreViewModel get() {
        return viewModelLazy.value
    }

    /**
     * This is called by the adapter for the next page. It uses the page number the previous
     * success left behind, without resetting it.
     */
    override fun onLoadMore() {
        viewModel.loadMore(recId.toString(), itemId.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        recId = intent.getStringExtra("rec_id")
        itemId = intent.getStringExtra("id")
        // An empty or missing id is replaced by "0", so the request carries an id.
        if (TextUtils.isEmpty(itemId)) {
            itemId = "0"
        }
        categoryTitle = intent.getStringExtra("categoryTitle")
        tabTitle = intent.getStringExtra("tabTitle")
        fromSource = intent.getStringExtra("from")
        // getIntExtra falls back to 0, so positionSort holds a number once onCreate has run.
        positionSort = intent.getIntExtra("position_sort", 0)

        setContentView(binding.root)

        adapter = MoreAdapter()
        adapter.loadMoreListener = this
        adapter.setItemClickListener(object : MoreAdapter.OnItemClickListener2 {
            override fun onItemClick(item: RecListVo, position: Int) {
                try {
                    val cardInfo = CardInfoVo()
                    cardInfo.card_ID = recId
                    cardInfo.card_name = viewModel.titleLiveData.value
                    cardInfo.operate_position = viewModel.titleLiveData.value
                    cardInfo.operate_position_ID = item.rec_id
                    cardInfo.operate_position_sort = positionSort?.plus(1)
                    // Adapter positions are zero-based, so the first row is reported as 1.
                    cardInfo.exposure_position_sort = position + 1
                    Constant.setCardInfoVo(cardInfo)
                    /**CardClick*/
                    EventTracker.getInstance().trackCardEvent("cardClick", item, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The detail screen is opened even if building the tracking record threw an
                // exception above.
                val intent = Intent(this@MoreActivity, BookDetailActivity::class.java)
                intent.putExtra("bookId", item.novel_id?.toLong())
                intent.putExtra("key_from", "value_more")
                startActivity(intent)
            }
        })
        binding.rcvContent.adapter = adapter
        binding.viewRefresh.setOnRefreshListener { onRefresh() }

        showLoading()
        // Requests the first page. The results come back through the observers registered in
        // observeViewModel.
        reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared page record that onTitleChanged and onResume set.
        Constant.setOtherInfoVo(null)
    }

    override fun onResume() {
        super.onResume()
        // This runs only after a title has loaded. On returning to the screen it rebuilds the page
        // record as onTitleChanged does, without the exposure and content fields, and tracks
        // another page view.
        viewModel.titleLiveData.value?.let {
            pageInfo.page_name = viewModel.titleLiveData.value.plus("_list")
            pageInfo.page_details = viewModel.titleLiveData.value
            pageInfo.page_ID = recId

            if ("home_page" == fromSource) {
                pageInfo.tab_bar1 = "home_page"
            }
            if (!TextUtils.isEmpty(tabTitle)) {
                pageInfo.tab_bar2 = tabTitle
            }
            pageInfo.operate_position = viewModel.titleLiveData.value
            pageInfo.operate_position_ID = recId
            pageInfo.operate_position_sort = positionSort?.plus(1)

            Constant.setOtherInfoVo(pageInfo)
            try {
                EventTracker.getInstance().trackOtherPageViews()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
