/*
 * Lists spending records page by page. The adapter requests more through onLoadMore, which calls
 * CostRecordViewModel.loadRecords. Each result returns through the records LiveData and is
 * appended, or turns the footer into an error. onCreate starts no load itself, so loading happens
 * only through onLoadMore.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import android.os.Bundle
import com.zenrivo.blackpearl.databinding.ActivityCostRecordBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.util.obtainViewModel

class CostRecordActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {
    private lateinit var binding: ActivityCostRecordBinding

    override val viewModel: CostRecordViewModel by lazy {
        obtainViewModel(CostRecordViewModel::class.java)
    }

    private val adapter = CostRecordAdapter()

    /**
     * Null comes from a failed or empty load and shows a footer error. A page of 10 or more items
     * marks that more may follow, while 7 items would end paging.
     */
    private fun updateRecords(records: List<ConsumeRecordVo>?) {
        if (records == null) {
            adapter.setFooterError()
        } else {
            adapter.addData(records, records.size >= 10)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.records.observe(this) {
            updateRecords(it)
        }
    }

    override fun onLoadMore() {
        viewModel.loadRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCostRecordBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.recordList.adapter = adapter
        // The listener is attached after the adapter is set on the list.
        adapter.loadMoreListener = this
    }

}
