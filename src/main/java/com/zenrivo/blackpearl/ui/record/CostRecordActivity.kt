/*
 * Lists cost records in a RecyclerView. The adapter is created with the activity, attached in
 * onCreate, and given the activity as its listener, so the adapter's retry event reaches onRetry.
 * Records arrive through the view model's records LiveData and are handed to CostRecordObserver. A
 * retry asks the view model to refresh.
 */
package com.zenrivo.blackpearl.ui.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityCostRecordBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.recycler.RecyclebinEventListener

class CostRecordActivity : BaseActivity(), RecyclebinEventListener {

    private lateinit var binding: ActivityCostRecordBinding

    override val viewModel: CostRecordViewModel by lazy {
        // The factory is given this activity, so the view model is built with it rather than by
        // the shared ViewModelFactory.
        ViewModelProviders.of(this, CostRecordViewModelFactory(this))
            .get(CostRecordViewModel::class.java)
    }

    private val adapter = CostRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCostRecordBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        binding.rcvContent.adapter = adapter
        adapter.setListener(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.records.observe(this, CostRecordObserver(this))
    }

    /**
     * Called back by the adapter through RecyclebinEventListener.
     */
    override fun onRetry() {
        viewModel.refresh()
    }
}
