/*
 * Lists recharge orders page by page, either regular or VIP orders, chosen by the "vip" extra that
 * the Launcher factories set. onLoadMore picks loadVipOrderRecords or loadOrderRecords by that
 * flag. Both paths publish into orderRecords, whose observer appends pages to the adapter or shows
 * a footer error on null. onCreate also initializes the Google Play and subscription helpers
 * through the view model.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrivo.blackpearl.databinding.ActivityRechargeRecordBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class RechargeRecordActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {
    private lateinit var binding: ActivityRechargeRecordBinding

    /**
     * This is read once in onCreate and stays false when the extra is absent.
     */
    private var vipMode = false

    override val viewModel: RechargeRecordViewModel by lazy {
        obtainViewModel(RechargeRecordViewModel::class.java)
    }

    private val adapter = RechargeRecordAdapter()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.orderRecords.observe(this) { records ->
            if (records == null) {
                adapter.setFooterError()
            } else {
                // A page of 10 or more items keeps paging open, the same threshold as the spending
                // list.
                adapter.addData(records, records.size >= 10)
            }
        }
    }

    override fun onLoadMore() {
        if (vipMode) {
            viewModel.loadVipOrderRecords()
        } else {
            viewModel.loadOrderRecords()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeRecordBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        vipMode = intent.getBooleanExtra("vip", false)
        setContentView(binding.root)
        // Only VIP mode changes the title, and the layout's default title stays otherwise.
        if (vipMode) {
            binding.titleText.setText(R.string.vip_pay_records)
        }
        binding.recordList.adapter = adapter
        adapter.loadMoreListener = this

        // 初始化 google play
        viewModel.initGpHelper(this)
        // 初始化 订阅
        viewModel.initSubsHelper(this)
    }

    /**
     * Both factories set the "vip" extra explicitly, true or false.
     */
    companion object Launcher {

        fun createVipIntent(ctx: Context): Intent {
            return Intent(ctx, RechargeRecordActivity::class.java).also {
                it.putExtra("vip", true)
            }
        }

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, RechargeRecordActivity::class.java).also {
                it.putExtra("vip", false)
            }
        }
    }
}
