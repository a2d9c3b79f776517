/*
 * Shows reward users in one list fed by three LiveData streams from RewardViewModel, passing each
 * stream's rows to RewardRecyclerAdapter with type 0, 1 or 2. The current tab comes from
 * RewardActivity.getRewardCount(). Refresh and load-more both branch on that tab to pick the id
 * they send to the view model: the chapter id, the book id or 0. Paging counters live in the view
 * model, and appendRewards reads them to decide whether a result is a first page. Binding and
 * adapter are lateinit and assigned in onCreateView, so every update and refresh path relies on
 * that having run.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.databinding.FragmentRewardBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RewardUserVo

/**
 * Registered with the adapter in onCreateView, so the adapter's load-more and item-click events
 * come back to this fragment.
 */
class RewardFragment : BaseFragment(), RewardRecyclerAdapter.RewardListener {

    companion object {
    }

    /**
     * Also handed to the layout as rewardFragment, so the layout can call public members of this
     * fragment.
     */
    lateinit var binding: FragmentRewardBinding

    // 数据
    lateinit var adapter: RewardRecyclerAdapter

    /**
     * Assigned in onCreate before super.onCreate, so it is already set if BaseFragment's onCreate
     * reads it.
     */
    override lateinit var viewModel: RewardViewModel

    override fun getPageName() = "RewardFragment"

    private fun onRefresh() = refreshCurrentTab()


    /**
     * Always stops the refresh spinner. A non-null list is appended as type 0. A null list shows
     * the load-failed footer only past page 1: with chapterPage 3 and null it shows the footer,
     * and with chapterPage 1 and null nothing changes.
     */
    private fun updateFirstTabList(chapterList: List<RewardUserVo>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        chapterList?.let {
            // An empty second page adds nothing
            if (viewModel.chapterPage == 2 && chapterList.isEmpty()) {
            } else {
                appendRewards(chapterList, 0)
            }
        } ?: run {
            if (viewModel.chapterPage != 1) {
                adapter.showLoadFailed()
            }
        }
    }

    /**
     * Same rules as the first tab, driven by novelPage and appended as type 1.
     */
    private fun updateSecondTabList(novelList: List<RewardUserVo>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        novelList?.let {
            if (viewModel.novelPage == 2 && novelList.isEmpty()) {
            } else {
                appendRewards(novelList, 1)
            }
        } ?: run {
            if (viewModel.novelPage != 1) {
                adapter.showLoadFailed()
            }
        }
    }

    /**
     * Same rules as the first tab, driven by allPage and appended as type 2.
     */
    private fun updateThirdTabList(allList: List<RewardUserVo>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        allList?.let {
            if (viewModel.allPage == 2 && allList.isEmpty()) {
            } else {
                appendRewards(allList, 2)
            }
        } ?: run {
            if (viewModel.allPage != 1) {
                adapter.showLoadFailed()
            }
        }
    }

    /**
     * Clears the adapter's list for the current tab, then asks the view model to reset paging for
     * that tab's id. A count outside 0 to 2 only stops the spinner.
     */
    fun refreshCurrentTab() {
        when (RewardActivity.getRewardCount()) {
            0 -> {
                adapter.allUsers.clear()
                viewModel.resetPage(RewardActivity.getRewardCount(), RewardActivity.getChapterId())
            }
            1 -> {
                adapter.chapterUsers.clear()
                viewModel.resetPage(RewardActivity.getRewardCount(), RewardActivity.getBookId())
            }
            2 -> {
                adapter.novelUsers.clear()
                viewModel.resetPage(RewardActivity.getRewardCount(), 0)
            }
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = obtainViewModel(RewardViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewardBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.rewardFragment = this

        adapter = RewardRecyclerAdapter().apply {
            binding.recyclerView.adapter = this
        }

        // A pull-to-refresh reloads only the tab returned by getRewardCount() at that moment.
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        adapter.setListener(this)

        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.chapterLiveData.observe(this, Observer {
            updateFirstTabList(it)
        })

        viewModel.novelLiveData.observe(this, Observer {
            updateSecondTabList(it)
        })

        viewModel.allLiveData.observe(this, Observer {
            updateThirdTabList(it)
        })

    }

    /**
     * first is true when the current tab's page counter is 1. The third argument tells the adapter
     * whether more may follow: 10 rows gives true and 7 gives false. Counts outside 0 to 2 always
     * pass first as false.
     */
    fun appendRewards(data: List<RewardUserVo>, type: Int) {
        val first = when (RewardActivity.getRewardCount()) {
            0 -> {
                viewModel.chapterPage == 1
            }
            1 -> {
                viewModel.novelPage == 1
            }
            2 -> {
                viewModel.allPage == 1
            }
            else -> {
                false
            }
        }

        adapter.setData(data, type, data.size >= 10, first)

    }

    /**
     * Uses the same tab-to-id choice as refreshCurrentTab but calls onRewardReset and leaves the
     * adapter's lists in place.
     */
    override fun onLoadMore() {
        val count = RewardActivity.getRewardCount()
        when (count) {
            0 -> {
                viewModel.onRewardReset(RewardActivity.getRewardCount(), RewardActivity.getChapterId())
            }
            1 -> {
                viewModel.onRewardReset(RewardActivity.getRewardCount(), RewardActivity.getBookId())
            }
            2 -> {
                viewModel.onRewardReset(RewardActivity.getRewardCount(), 0)
            }

        }

        binding.swipeRefreshLayout.isRefreshing = false


    }

    override fun onItemClick(userVo: RewardUserVo) {
    }

}
