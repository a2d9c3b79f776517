/*
 * Shows a work's income rows as a paged list. onCreate reads the work id from the intent and asks
 * the view model for the first page. IncomeStateObserver appends each page that viewModel.state
 * delivers to incomeList and hands the list to the adapter. A page of fewer than 10 rows, or no
 * page at all, clears isAutoLoad, and after that load-more requests only end loading. A page of 10
 * or more marks loading complete, so the next scroll asks for another page.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.ActivityWorksIncomeBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.DefaultItemAnimation
import com.zenrivo.novelme.author.api.vo.IncomeVO

/**
 * Load-more listener: only loadMore(workId) fetches rows; the other paths call adapter.loadMoreEnd()
 * instead.
 */
class WorksIncomeActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivityWorksIncomeBinding
    override val viewModel: WorksIncomeViewModel by lazy {
        ViewModelProviders.of(this).get(WorksIncomeViewModel::class.java)
    }
    /**
     * Stays -1 until onCreate reads the extra, and stays -1 if the intent carries no workId.
     */
    private var workId: Long = -1

    private var isAutoLoad = true

    /**
     * Grows with every page received. setNewData is given this same list each time, so the adapter
     * shows all pages in the order they came.
     */
    private var incomeList = ArrayList<IncomeVO>()

    private val adapter = IncomeAdapter()

    companion object {
        fun createIntent(ctx: Context, workId: Long?) = Intent(ctx, WorksIncomeActivity::class.java).apply {
            putExtra("workId", workId)
        }
    }

    override fun onLoadMoreRequested() {

        // With fewer than 10 rows shown, adapter.loadMoreEnd() runs before the isAutoLoad branch, so it may
        // be called twice here.
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
        }

        if (isAutoLoad) {
            viewModel.loadMore(workId)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksIncomeBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@WorksIncomeActivity
        }
        workId = intent.getLongExtra("workId", -1)
        setContentView(binding.root)
        binding.rcvContent.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.rcvContent)
        adapter.setEnableLoadMore(false)
        adapter.openLoadAnimation(DefaultItemAnimation())
        // This requests the first page. Later pages come from onLoadMoreRequested, and only while
        // isAutoLoad is still true.
        viewModel.loadMore(workId)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer keeps the activity and is bound to its lifecycle through this.
        viewModel.state.observe(this, IncomeStateObserver(this))
    }

    /**
     * Adds each page to the list; a short, empty or failed page ends the loading.
     */
    class IncomeStateObserver(private val activity: WorksIncomeActivity) : Observer<List<IncomeVO>?> {
        override fun onChanged(value: List<IncomeVO>?) {
            if (value != null) {
                activity.incomeList.addAll(value)
                activity.adapter.setNewData(activity.incomeList)
            }
            // Example: a page of 10 rows calls loadMoreComplete and paging goes on. A page of 7
            // rows, or a null value, clears isAutoLoad and ends loading for the rest of the
            // screen's life.
            if (value == null || value.size < 10) {
                activity.isAutoLoad = false
                activity.adapter.loadMoreEnd()
            } else {
                activity.adapter.loadMoreComplete()
            }
        }
    }
}
