/*
 * Lists recharge records, either ordinary ones or VIP ones, chosen by the boolean "vip" extra that
 * the Launcher methods set. The flag is read in onCreate before anything depends on it. For VIP it
 * swaps the title, and on retry it picks which loader runs. After the adapter is attached with
 * this activity as its listener, the view model is initialised with the activity. Results come
 * back through the records LiveData to RechargeRecordObserver.
 */
package com.zenrivo.blackpearl.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityRechargeRecordBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.recycler.RecyclebinEventListener
import com.lovenovel.read.R

class RechargeRecordActivity : BaseActivity(), RecyclebinEventListener {

    private lateinit var binding: ActivityRechargeRecordBinding

    override val viewModel: RechargeRecordViewModel by lazy {
        ViewModelProviders.of(this, RechargeRecordViewModelFactory(this))
            .get(RechargeRecordViewModel::class.java)
    }

    /**
     * False unless the intent carries "vip" set to true, so a plain launch shows ordinary records.
     */
    private var vip = false

    private val adapter = RechargeRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeRecordBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        vip = intent.getBooleanExtra("vip", false)

        setContentView(binding.root)

        // Non-VIP keeps whatever title the layout defines.
        if (vip) binding.tvTitle.setText(R.string.vip_pay_records)

        binding.rcvContent.adapter = adapter
        adapter.setListener(this)

        // Runs after the adapter and listener are in place.
        viewModel.init(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.records.observe(this, RechargeRecordObserver(this))
    }

    override fun onRetry() {
        // Retries the same kind of list the screen was opened for.
        if (vip) viewModel.loadVipRecords()
        else viewModel.loadRecords()
    }

    /**
     * Both builders write "vip" explicitly under the same key that onCreate reads, so a caller
     * never depends on the default.
     */
    companion object Launcher {
        fun newIntent(ctx: Context) = Intent(ctx, RechargeRecordActivity::class.java).apply {
            putExtra("vip", false)
        }

        fun newVipIntent(ctx: Context) = Intent(ctx, RechargeRecordActivity::class.java).apply {
            putExtra("vip", true)
        }
    }
}
