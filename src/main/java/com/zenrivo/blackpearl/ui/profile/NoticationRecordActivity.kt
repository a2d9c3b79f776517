/*
 * Shows the notice records in a paged list. onCreate inflates the layout, attaches the adapter,
 * registers the activity as its load-more listener and asks the view model to mark all notices
 * read. Each load-more request calls loadNotices. Results come back through the notices LiveData
 * observed in observeViewModel, which either shows a footer error or appends a page.
 */
package com.zenrivo.blackpearl.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrivo.blackpearl.databinding.ActivityNoticationRecordBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.util.obtainViewModel

class NoticationRecordActivity : BaseActivity(),PageAdapter.OnLoadMoreListener {
    companion object IntentFactory {
        fun createIntent(ctx: Context) = Intent(ctx, NoticationRecordActivity::class.java)
    }


    override fun observeViewModel() {
        super.observeViewModel()

        // Read again each time observeViewModel runs; a missing key counts as 1.
        auditMode = getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE)
            .getInt("isAudit", 1)
        viewModel.notices.observe(this){ result ->
            if(result == null){//加载失败
                // A null result marks a failed load.
                adapter.setFooterError()
            }else{
                if(auditMode == 1){
                    // Adds nothing and reports no more pages, so paging stops.
                    adapter.addData(listOf(),false)
                }else{
                    // A page of 10 or more items keeps paging open; a page of 7 ends it.
                    adapter.addData(result,result.size>=10)
                }
            }
        }
    }

    override val viewModel :NoticationRecordViewModel by lazy {
        obtainViewModel(NoticationRecordViewModel::class.java)
    }

    private val adapter = NoticationRecordAdapter()
    private lateinit var binding : ActivityNoticationRecordBinding

    /**
     * isAudit flag from the startup config; 1 shows an empty notice list
     * */
    private var auditMode = 1
    override fun onLoadMore() {
        // The next batch arrives through viewModel.notices, not as a return value.
        viewModel.loadNotices()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNoticationRecordBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        binding.rcvContent.adapter = adapter
        adapter.loadMoreListener = this

        // Runs on every onCreate, after the adapter and its listener are set.
        viewModel.markAllRead()

    }
}
