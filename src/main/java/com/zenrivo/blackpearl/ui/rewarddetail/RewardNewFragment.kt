/*
 * Shows the reward users of one chapter in a paged list, using BaseQuickAdapter's load-more and a
 * swipe-to-refresh. The chapter id read from the arguments drives every request through
 * loadChapterRewardUsers, and results come back on chapterLiveData. Each result is added to
 * rewardList, and the view model's chapterPage is advanced by one. A pull-to-refresh sets
 * chapterPage back to 1 and raises the refresh flag, so the next result replaces the list instead
 * of extending it. hasMore decides whether a load-more request asks for another page.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.FragmentRewardNewBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RewardUserVo

class RewardNewFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    // Each instance keeps the ids of its own arguments
    private var chapterId = 0L
    private var bookId = 0L

    private lateinit var binding: FragmentRewardNewBinding

    /**
     * Lazy, so the view model is created the first time the fragment uses it.
     */
    override val viewModel: RewardViewModel by lazy { obtainViewModel(RewardViewModel::class.java) }

    override fun getPageName() = "RewardNewFragment"

    private val adapter = RewardNewAdapter()

    /**
     * Set by a pull-to-refresh and cleared by the next non-null result, which empties rewardList
     * before adding its rows.
     */
    private var refresh = false
    private var hasMore = true

    /**
     * Holds every page loaded so far and is given to the adapter in full each time.
     */
    private var rewardList = arrayListOf<RewardUserVo>()

    private var rankRewards: ArrayList<RewardUserVo> = ArrayList()

    private var totalRewards: ArrayList<RewardUserVo> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardNewBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initList()
        setupRefresh()
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.chapterLiveData.observe(this, Observer {
            updateRewards(it)
        })
    }

    private fun initList() {
        // Expects both ids in the arguments and reads them before the first request.
        bookId = arguments?.getLong("bookId") as Long
        chapterId = arguments?.getLong("chapterId") as Long

        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        // Load-more starts disabled.
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())

        viewModel.loadChapterRewardUsers(chapterId)
    }

    private fun setupRefresh() {
        adapter.setEnableLoadMore(false)
        binding.swipeRefreshLayout.setOnRefreshListener { onPullRefresh() }
    }

    private fun onPullRefresh() {
        refresh = true
        // chapterPage goes back to 1 before the request, so the reload starts from the first page.
        viewModel.chapterPage = 1
        hasMore = true
        viewModel.loadChapterRewardUsers(chapterId)
    }

    /**
     * A null result is ignored completely, so the spinner and the load-more footer stay as they
     * were.
     */
    private fun updateRewards(rewardUsers: List<RewardUserVo>?) {
        rewardUsers?.let {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // loadMoreEnd runs after loadMoreComplete, so every result leaves the footer in its
            // end state.
            adapter.loadMoreComplete()
            adapter.loadMoreEnd()
            if (refresh) {
                rewardList.clear()
                refresh = false
            }

            // A full page of 10 means there may be more to load
            if (rewardUsers.filterNotNull().size == 10) {
                if (rewardUsers.filterNotNull().size == 10) {
                    hasMore = true
                }
            } else {
                hasMore = false
            }

            rewardList.addAll(rewardUsers.filterNotNull())
            // Advanced after each non-null result, so after the first page the next request asks
            // for page 2.
            viewModel.chapterPage = viewModel.chapterPage.plus(1)
            adapter.setNewData(rewardList)

        }
    }

    override fun onLoadMoreRequested() {
        // Fewer than 10 rows in total closes the footer. Whether a request is sent still depends
        // only on hasMore.
        if (adapter.data.size < 10) {
            adapter.loadMoreComplete()
        }
        if (hasMore) {
            viewModel.loadChapterRewardUsers(chapterId)
        } else {
            adapter.loadMoreComplete()
        }
    }
}
