/*
 * Shows a paged list of income records in RewardKoinAdapter, with pull-to-refresh and load-more.
 * The view model's loadData is called on create, on each swipe refresh and on each load-more
 * request while more pages are allowed. Results arrive through returnStatus and are handled by
 * RewardKoinObserver, registered in observeData. The hasMore flag decides whether a load-more
 * request fetches another page.
 */
package com.zenrivo.blackpearl.ui.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.ActivityRewardKoinBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.DefaultItemAnimation
import com.zenrivo.novel.server.api.vo.IncomeRecordVo
import com.lovenovel.read.R

class RewardKoinActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivityRewardKoinBinding
    /**
     * Set true only by a swipe refresh; nothing in this class clears it.
     */
    private var refreshing = false
    override val viewModel by lazy { ViewModelProviders.of(this).get(RewardKoinViewModel::class.java) }
    private val adapter = RewardKoinAdapter()
    private var dataList: ArrayList<IncomeRecordVo> = ArrayList()
    private var hasMore = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardKoinBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.loadData()
        val view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        binding.rcv.adapter = adapter
        adapter.a(this, binding.rcv)
        adapter.c(false)
        adapter.a(DefaultItemAnimation())
        adapter.d(view)
        initRefresh()
    }
    private fun initRefresh() {
        adapter.c(false)
        binding.swipeRefresh.setOnRefreshListener {
            refreshing = true
            // A refresh resets hasMore, so paging is allowed again after reaching the end.
            hasMore = true
            adapter.c(false)
            viewModel.loadData()
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.returnStatus.observe(this, RewardKoinObserver(this))
    }

    override fun onLoadMoreRequested() {
        // With fewer than 10 records in the adapter, no further page is requested and adapter.t()
        // ends loading.
        if(adapter.f().size<10){hasMore = false}
        // Once hasMore is false, only a swipe refresh sets it back; for example, 25 records with
        // hasMore true requests another page.
        if (hasMore) {
            viewModel.loadData()
        } else {
            adapter.t()
        }
    }

}
