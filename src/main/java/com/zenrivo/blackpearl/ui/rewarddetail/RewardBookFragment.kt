/*
 * Shows the paginated list of users who rewarded one book, using the bookId it receives in its
 * arguments. initRecyclerView reads the ids and requests the first page for that book. Each
 * non-null page on novelLiveData is appended to dataList, advances novelPage on the view model,
 * and is shown through the adapter. Pull-to-refresh resets novelPage to 1 and sets refreshing so
 * the next page replaces the old rows, and hasMore, decided by whether the last page held exactly
 * 10 non-null entries, controls whether load-more asks for another page.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.FragmentRewardBookBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RewardUserVo

class RewardBookFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by pull-to-refresh and cleared by the next delivered page, which first empties dataList.
     */
    private var refreshing: Boolean = false
    private lateinit var binding: FragmentRewardBookBinding
    private val rewardViewModel by lazy { obtainViewModel(RewardViewModel::class.java) }
    private val adapter = RewardNewAdapter()
    private var hasMore: Boolean = true
    private var dataList = arrayListOf<RewardUserVo>()
    // Each instance keeps the ids of its own arguments
    private var bookId: Long = 0L
    private var chapterId: Long = 0L

    private fun initRecyclerView() {
        // getLong returns 0 for a missing key, and RewardActivity puts only bookId into this
        // fragment's bundle, so chapterId stays 0 here.
        bookId = arguments?.getLong("bookId") as Long
        chapterId = arguments?.getLong("chapterId") as Long
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())
        // Requests the first page for the book read just above; later pages reuse the stored
        // bookId.
        rewardViewModel.loadNovelRewardUsers(bookId)
    }

    private fun initListeners() {
        adapter.setEnableLoadMore(false)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshing = true
            hasMore = true
            // novelPage lives on the view model, so resetting it here makes the observer restart
            // at page 1 and then move it on to 2.
            rewardViewModel.novelPage = 1
            rewardViewModel.loadNovelRewardUsers(bookId)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewardBookBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initRecyclerView()
        initListeners()
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        rewardViewModel.novelLiveData.observe(this, {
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
                // Exactly 10 non-null entries keep hasMore true; any other count, such as 6 or 10
                // that include a null, sets it to false and ends paging.
                if (it.filterNotNull().size == 10) {
                    if (it.filterNotNull().size == 10) {
                        hasMore = true
                    }
                } else {
                    hasMore = false
                }
                // Nulls are filtered again before appending, so only real entries reach the shared
                // dataList that the adapter shows.
                dataList.addAll(it.filterNotNull())
                rewardViewModel.novelPage = rewardViewModel.novelPage + 1
                adapter.setNewData(dataList)
            }
        })
    }

    override fun onLoadMoreRequested() {
        // When fewer than 10 rows are shown the footer is ended, while the hasMore branch below
        // still decides whether to request another page for bookId.
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
        }
        if (hasMore) {
            rewardViewModel.loadNovelRewardUsers(bookId)
        } else {
            adapter.loadMoreEnd()
        }
    }
    override val viewModel: RewardViewModel get() = rewardViewModel

    override fun getPageName(): String {
        return "RewardBookFragment"
    }
}
