/*
 * Shows the paginated list of users who gave rewards on the "all" tab. initRecyclerView requests
 * the first page, and every non-null page that arrives on allLiveData is appended to dataList and
 * handed to the adapter. Paging state is split between refreshing and hasMore, kept here, and
 * allPage, kept on the view model and advanced by the observer after each page. Pull-to-refresh
 * sets allPage back to 1 and marks the list so that the next page replaces the old rows.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.FragmentRewardAllBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RewardUserVo

class RewardAllFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by pull-to-refresh and cleared by the next page that is delivered, which first empties
     * dataList so the refreshed rows replace the old ones.
     */
    private var refreshing: Boolean = false
    private var hasMore: Boolean = true
    /**
     * The same list instance is reused, so each setNewData call shows every row gathered so far.
     */
    private var dataList = arrayListOf<RewardUserVo>()
    private lateinit var binding: FragmentRewardAllBinding
    private val rewardViewModel by lazy { obtainViewModel(RewardViewModel::class.java) }
    private val adapter = RewardNewAdapter()

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())
        rewardViewModel.loadAllRewardUsers()

    }

    private fun initListeners() {
        adapter.setEnableLoadMore(false)

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshing = true
            hasMore = true
            // Resetting to 1 before loading makes the observer start again at page 1 and then move
            // allPage on to 2.
            rewardViewModel.allPage = 1
            rewardViewModel.loadAllRewardUsers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewardAllBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initRecyclerView()
        initListeners()
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        rewardViewModel.allLiveData.observe(this, {
            it?.let {
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                adapter.loadMoreEnd()
                adapter.loadMoreComplete()
                if (refreshing) {
                    dataList.clear()
                    refreshing = false
                }
                // A page counts as full only when it holds exactly 10 non-null entries; for
                // example 10 items keep hasMore true, while 7, or 10 that include one null, set it
                // to false.
                if (it.filterNotNull().size == 10) {
                    if (it.filterNotNull().size == 10) {
                        hasMore = true
                    }
                } else {
                    hasMore = false
                }
                dataList.addAll(it.filterNotNull())
                // The page number advances only when a non-null list arrives, so a load that
                // delivers nothing leaves allPage unchanged.
                rewardViewModel.allPage = rewardViewModel.allPage + 1
                adapter.setNewData(dataList)
            }
        })
    }

    override fun onLoadMoreRequested() {

        // When fewer than 10 rows are shown the load-more footer is ended, but the hasMore check
        // below still runs on its own.
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
        }
        if (hasMore) {
            rewardViewModel.loadAllRewardUsers()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override val viewModel: RewardViewModel get() = rewardViewModel

    override fun getPageName(): String {
        return "RewardAllFragment"
    }
}
