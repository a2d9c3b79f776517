/*
 * Shows the user's block list in pages of ten, with pull-to-refresh, and unblocks a user when a
 * row is tapped. Each page result is appended to blockList, which also backs the adapter.
 * isRefreshing marks that the next result replaces the list instead of extending it. After a
 * successful unblock, the list reloads from page 1 and an RxBlockEventBean is posted on RxBus.
 */
package com.zenrivo.blackpearl.ui.block

import android.os.Bundle
import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.databinding.ActivityBlockListBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class BlockListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {


    override val viewModel: BlockListViewModel
        get() = viewModelLazy.value

    private lateinit var binding: ActivityBlockListBinding
    private val viewModelLazy = lazy { this.obtainViewModel(BlockListViewModel::class.java) }

    private val adapter = BlockListAdapter()

    private val blockList = ArrayList<BlockListVo>()

    private var isRefreshing: Boolean = false
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockListBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Loads page 1. The base onCreate registered the observers before binding existed, but
        // they only fire once the activity is started.
        viewModel.loadBlockList()
        val view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setEmptyView(view)
        setupRefresh()
        setupItemClick()

    }

    private fun setupItemClick() {
        // Unblocks with status 1, using the row's user_id and block_id. If either is null, the !!
        // throws.
        adapter.setOnItemClickListener { _, _, position ->
            // 解除屏蔽
            val vo = blockList[position]
            viewModel.blockUser2(blockList[position].user_id!!, 1, blockList[position].block_id!!)
        }
    }

    private fun setupRefresh() {
        adapter.setEnableLoadMore(false)
        binding.swipeRefreshLayout.setOnRefreshListener {
            isRefreshing = true
            viewModel.page = 1
            hasMore = true
            viewModel.loadBlockList()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.blockListLiveData.observe(this){
            // The spinner is stopped on every result, including the null posted on error. In that
            // case isRefreshing stays set, so the next successful load still replaces the list.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it != null){

                adapter.loadMoreEnd()
                adapter.loadMoreComplete()
                if(isRefreshing) {
                    blockList.clear()
                    isRefreshing = false
                }


                // A page of exactly 10 is taken to mean more may follow. Example with 23 blocked
                // users: pages 1 and 2 return 10 each, page 3 returns 3, which sets hasMore to
                // false and leaves page at 4.
                if(it.toList().size != 10){
                    hasMore = false
                }else if(it.toList().size == 10){
                    hasMore = true
                }
                blockList.addAll(it.toList())
                viewModel.page++
                adapter.setNewData(blockList)
            }
        }

        viewModel.blockResult.observe(this){
            if(it != null){
                if(it){
                    Toaster.toast(getString(R.string.block_remove))

                    // 请求屏蔽用户列表
                    isRefreshing = true
                    // Same reset as pull-to-refresh, so the reload replaces the list rather than
                    // appending to it.
                    viewModel.page = 1
                    hasMore = true

                    RxBus.getDefault().post(RxBlockEventBean("block"))
                    viewModel.loadBlockList()

                }else{
                    Toaster.toast(getString(R.string.block_remove_fail))
                }
            }
        }

    }

    override fun onLoadMoreRequested() {
        // With fewer than 10 rows the footer is ended first, but a load still starts when hasMore
        // is true.
        if (adapter.data.size < 10){
            adapter.loadMoreEnd()
        }
        if (hasMore) {
            viewModel.loadBlockList()
        } else {
            adapter.loadMoreEnd()
        }
    }
}
