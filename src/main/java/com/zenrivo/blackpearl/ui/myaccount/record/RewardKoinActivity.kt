/*
 * Shows reward coin records in a paged list with pull-to-refresh and load-more. The view model
 * loads a page and publishes it. onDataLoaded then appends the non-null records to dataList,
 * advances the view model's page and hands the whole list to the adapter. A refresh resets the
 * page to 1 and sets needRefresh, so the next result replaces the list instead of extending it.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.ActivityRewardKoinBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class RewardKoinActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivityRewardKoinBinding

    /**
     * This is set by a refresh and cleared once the next successful result has emptied dataList.
     */
    private var needRefresh: Boolean = false

    private val viewModelLazy = lazy { obtainViewModel(RewardKoinViewModel::class.java) }

    override val viewModel: RewardKoinViewModel get() {
        return viewModelLazy.value
    }

    private val adapter: RewardKoinAdapter = RewardKoinAdapter()
    /**
     * Accumulates every page loaded since the last refresh; the adapter is handed this same list
     * each time.
     */
    private val dataList: ArrayList<ConsumeRecordVo> = ArrayList()
    private var hasMore: Boolean = true

    override fun observeViewModel() {
        super.observeViewModel()
        // Every published value goes to onDataLoaded, including the null from a failed load.
        viewModel.records.observe(this, Observer {
            onDataLoaded(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardKoinBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The first page is requested here, and its result reaches the list through the records
        // observer.
        viewModel.loadIncomeRecords()
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        binding.rcv.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.rcv)
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setEmptyView(emptyView)
        initListeners()
    }

    private fun initListeners() {
        adapter.setEnableLoadMore(false)
        binding.viewRefresh.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        needRefresh = true
        viewModel.page = 1
        hasMore = true
        viewModel.loadIncomeRecords()
    }

    /**
     * Asks for the next page while hasMore holds; otherwise tells the adapter that no more pages
     * follow.
     */
    override fun onLoadMoreRequested() {
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
        }
        if (hasMore) {
            viewModel.loadIncomeRecords()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * A null list means the load failed. The data and the page are then left as they are; the
     * spinner stops either way.
     */
    private fun onDataLoaded(list: List<ConsumeRecordVo>?) {
        if (binding.viewRefresh.isRefreshing) {
            binding.viewRefresh.setRefreshing(false)
        }
        if (list != null) {
            adapter.loadMoreEnd()
            adapter.loadMoreComplete()
            if (needRefresh) {
                dataList.clear()
                needRefresh = false
            }
            // Only a full page of 10 records means another page may follow
            if (list.filterNotNull().size != 10) {
                hasMore = false
            } else if (list.filterNotNull().size == 10) {
                hasMore = true
            }
            val recordList = list.filterNotNull()
            dataList.addAll(recordList)
            // The page advances only here, after a successful result. For example, if page 2
            // fails, the next request asks for page 2 again.
            viewModel.page += 1
            adapter.setNewData(dataList)
        }
    }
}
