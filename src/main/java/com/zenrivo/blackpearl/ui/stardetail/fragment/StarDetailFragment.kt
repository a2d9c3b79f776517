/*
 * Shows the star records as a list that loads more as it scrolls. onCreateView asks the view model
 * for the first page unless dataList already holds rows, as when the view is rebuilt while the
 * fragment lives on. Each page arrives through details, is appended to dataList and set on the
 * adapter again. The page number lives in the view model, and only the load-more callback advances
 * it.
 */
package com.zenrivo.blackpearl.ui.stardetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.StarDetailVo
import com.lovenovel.read.R

/**
 * Lists the user's book-star record for the "type" argument: 0 income, 1 transfer.
 */
class StarDetailFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    override val viewModel by lazy { obtainViewModel(StarDetailViewModel::class.java) }
    private var type = 0
    private lateinit var adapter: StarDetailAdapter
    private val dataList = ArrayList<StarDetailVo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no bundle or no "type" entry this is 0, the income list.
        type = arguments?.getInt("type") ?: 0
        val root = inflater.inflate(R.layout.fragment_star_detail, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rcv)
        adapter = StarDetailAdapter(type)
        recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(this, recyclerView)
        // Off until a page arrives, so load-more cannot fire before the first answer.
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setEmptyView(inflater.inflate(R.layout.layout_empty, null))
        // Rows kept from an earlier view are shown again without a request, and paging goes on
        // from the view model's current page.
        if (dataList.isEmpty()) {
            viewModel.loadDetails(type)
        } else {
            adapter.setNewData(dataList)
            adapter.setEnableLoadMore(true)
        }
        return root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.details.observe(this) { onDetailsLoaded(it) }
    }

    private fun onDetailsLoaded(list: List<StarDetailVo>?) {
        // Null is the view model's failure signal; paging ends here and the rows already shown
        // stay.
        if (list == null) {
            adapter.loadMoreEnd()
            return
        }
        // Each page is added to the rows before it, so pages of 10 and 4 leave 14 rows.
        dataList.addAll(list)
        adapter.setNewData(dataList)
        // A full page of ten means more may follow.
        if (list.size >= 10) {
            adapter.setEnableLoadMore(true)
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onLoadMoreRequested() {
        // Advanced before the request so that it asks for the following page; it starts at 1.
        viewModel.page++
        viewModel.loadDetails(type)
    }

    override fun getPageName() = "StarDetailFragment"

    private class StarDetailAdapter(private val type: Int) :
        BaseQuickAdapter<StarDetailVo, BaseViewHolder>(R.layout.item_star_detail) {
        override fun convert(helper: BaseViewHolder, vo: StarDetailVo?) {
            helper.setText(R.id.tv_des, vo?.description)
            // Income adds stars and a transfer takes them away.
            helper.setText(R.id.tv_stars, (if (type == 0) "+ " else "- ") + vo?.stars)
            // The time is in seconds.
            helper.setText(R.id.tv_time, vo?.time?.let { DateUtil.getTextDateTime(it * 1000) } ?: "")
        }
    }
}
