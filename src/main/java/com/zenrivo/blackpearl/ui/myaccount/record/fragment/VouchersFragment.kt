/*
 * Shows one voucher list whose kind comes from the "type" argument. That value is passed to
 * loadVouchersDetails when the adapter asks for more, and to the adapter to choose its row format.
 * Batches arrive through vouchersDetails and are appended. A null batch marks the footer as
 * failed, and pull-to-refresh clears the list and resets the page to 1.
 */
package com.zenrivo.blackpearl.ui.myaccount.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.databinding.FragmentVouchersBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.VouchersVo
import com.zenrivo.blackpearl.util.autoCleared
import com.zenrivo.blackpearl.util.obtainViewModel

class VouchersFragment : BaseFragment(), PageAdapter.OnLoadMoreListener {
    /**
     * Stays 0 until onCreateView reads the argument; a load requested before then would ask for
     * type 0.
     */
    private var voucherType: Int = 0
    private lateinit var vouchersAdapter: VouchersAdapter
    override lateinit var viewModel : VouchersViewModel
    private var binding : FragmentVouchersBinding by autoCleared()

    private fun setupViews() {
        vouchersAdapter = VouchersAdapter()
        binding.rcvContent.adapter = vouchersAdapter
        vouchersAdapter.loadMoreListener = this
        // The spinner starts on and is turned off by the first onDataChanged call.
        binding.viewRefresh.setRefreshing(true)
        binding.viewRefresh.setOnRefreshListener(this::onRefresh)
    }


    private fun onRefresh() {
        reloadData()
    }

    private fun reloadData() {
        vouchersAdapter.clearData()
        viewModel.page = 1
    }

    /**
     * Runs for both a failed (null) and a successful batch, so the refresh spinner stops in either
     * case.
     */
    private fun onDataChanged(data: List<VouchersVo>?) {
        if (data == null) {
            vouchersAdapter.setFooterError()
        } else {
            showVouchers(data)
        }
        binding.viewRefresh.setRefreshing(false)
    }


    private fun showVouchers(data: List<VouchersVo>) {
        //1优惠券 2过期优惠券 3消费券记录
        vouchersAdapter.setType(voucherType)
        // Ten or more items means another page may follow: a batch of 12 passes true, a batch of 4
        // passes false.
        vouchersAdapter.addData(data, data.size >= 10)
    }


    override fun getPageName(): String {
        return "VouchersFragment"
    }

    override fun onLoadMore() {
        viewModel.loadVouchersDetails(voucherType)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit is already set if the base class reads
        // viewModel during its onCreate.
        viewModel = obtainViewModel(VouchersViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVouchersBinding.inflate(inflater).apply {
            lifecycleOwner = this@VouchersFragment
        }
        setupViews()
        // The !! throws if the fragment was created without an arguments bundle; a bundle lacking
        // "type" yields 0 instead.
        voucherType = arguments?.getInt("type")!!
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.vouchersDetails.observe(this, Observer(this::onDataChanged))
    }

}
