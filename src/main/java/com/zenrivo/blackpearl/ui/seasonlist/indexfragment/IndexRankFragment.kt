/*
 * Shows a rank page with one tab per entry of the loaded rank's child list, each tab holding an
 * IndexContentRankListFragment set up through its arguments. onCreateView calls refreshData, which
 * asks BillboardViewModel to load; observeViewModel sends each newRankLiveData value to
 * onRankLoaded. When that value has a non-empty child list, onRankLoaded fills genders, keeps the
 * rank in rankNewVo and calls setupRxBus, which rebuilds the tabs and re-subscribes to bus strings
 * that open the full lists. An empty-state layout marks a failed or empty load, and the page
 * reloads when it becomes visible while that layout shows.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer

import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentIndexRankBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RankNewVo
import com.zenrivo.blackpearl.ui.model.RankNewVoResult
import com.zenrivo.blackpearl.ui.seasonlist.BillboardViewModel
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DisplayUtils
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.ScreenUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RankVo
import io.reactivex.disposables.Disposable

class IndexRankFragment : BaseFragment() {
    /**
     * Index-aligned with genders: page i of the pager is built from genders[i]. Both lists are
     * cleared together in onRankLoaded before they are refilled.
     */
    private val tabFragments = ArrayList<Fragment>()
    private val genders = ArrayList<String>()
    private val ranks = ArrayList<RankVo>()

    private var rankNewVo: RankNewVo? = null

    private var busSubscription: Disposable? = null

    private var tabTitle: String? = null

    private lateinit var binding: FragmentIndexRankBinding


    private var currentRank = "0"
    /**
     * One instance is reused and overwritten on every tab selection before it is handed to
     * Constant.setOtherInfoVo.
     */
    private val otherInfoVo = OtherInfoVo()

    override val viewModel: BillboardViewModel by lazy {
        obtainViewModel(BillboardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIndexRankBinding.inflate(inflater)
        binding.fragment = this
        binding.lifecycleOwner = this
        // Runs after binding is assigned, because applyStatusBarMargin reads binding.titleBar.
        refreshData()
        return binding.root
    }

    /**
     * Appends one fragment per genders entry, so the caller must clear tabFragments first or pages
     * would repeat. Each fragment gets its index as a string, the whole rankNewVo, its gender
     * label, rank "0" and is_main true.
     */
    private fun setupTabs() {
        for (index in genders.indices) {
            val bundle = Bundle()
            val indexBillboardFragment = IndexContentRankListFragment()
            bundle.putString("position", "" + index)
            bundle.putSerializable("data", rankNewVo)
            bundle.putString("gender", genders[index].toString())
            bundle.putString("rank", "0")
            bundle.putString("tabTitle", tabTitle)
            bundle.putBoolean("is_main", true)
            indexBillboardFragment.arguments = bundle
            tabFragments.add(indexBillboardFragment)
        }

        binding.contentViewPager.adapter =
            IndexRankPagerAdapter(childFragmentManager, tabFragments)
        // Removing earlier listeners keeps a reload from stacking a second exposure listener,
        // which would fire the event twice per tab change.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.setupWithViewPager(binding.contentViewPager)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    otherInfoVo.exposure_content = "rank"
                    otherInfoVo.content_details = rankNewVo?.name
                    otherInfoVo.content_ID = rankNewVo?.id.toString()
                    otherInfoVo.tab_bar1 = "rank_page"
                    // tab.position is a valid index into genders because the pager's pages come
                    // from the same list. Any exception is caught, so a tracking failure cannot
                    // break tab switching.
                    otherInfoVo.tab_bar2 = genders[tab.position]
                    otherInfoVo.operate_position_sort = null
                    Constant.setOtherInfoVo(otherInfoVo)
                    EventTracker.getInstance().trackEvent("otherExposure")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Sets a top margin equal to the status bar height. If ScreenUtil reports 0 or less,
     * DisplayUtils supplies the height instead. For example, 0 falls back to a reported 72 px,
     * giving margins (0, 72, 0, 0). The cast requires titleBar to sit in a LinearLayout.
     */
    private fun applyStatusBarMargin() {
        var barHeight = ScreenUtil.getBarHeight(activity)

        if (barHeight <= 0) {
            barHeight = DisplayUtils.getStatusHeight(activity)
        }
        val layoutParams = binding.titleBar.layoutParams
        val linearParams = layoutParams as LinearLayout.LayoutParams
        linearParams.setMargins(0, barHeight, 0, 0)
        binding.titleBar.layoutParams = linearParams
    }


    private fun setupRxBus() {
        setupTabs()
        // Opens the full rank lists when requested over the event bus
        busSubscription?.dispose()
        // Only String events are received, and only the two exact values below act.
        busSubscription = RxBus.getDefault().toObservable(String::class.java)
            .subscribe {
                if (it == "gotoSeanList") {
                    openTopList()
                } else if (it == "gotoNewTopSeanList") {
                    openNewTopList()
                }
            }
    }

    override fun onDestroy() {
        busSubscription?.dispose()
        busSubscription = null
        super.onDestroy()
    }

    private fun refreshData() {
        viewModel.loadNewRankList()
        applyStatusBarMargin()
    }


    /**
     * Hides the empty view first, then shows it for a null result or a null rank. A rank with a
     * null or empty child list leaves the view hidden and the existing tabs untouched.
     */
    private fun onRankLoaded(data: RankNewVoResult?) {
        val layout = binding.noneView.llNoneLayout
        layout.visibility = View.GONE

        if (data == null) {
            layout.visibility = View.VISIBLE
        } else if (data.rank != null) {
            if (!data.rank?.childRank.isNullOrEmpty()) {
                genders.clear()
                tabFragments.clear()
                data.rank?.childRank?.forEach {
                    genders.add(it)
                }
                rankNewVo = data.rank
                setupRxBus()
            }
        } else {
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * The extra comes from the latest LiveData value's group, not from rankNewVo. The null check
     * only requires that a load has already succeeded.
     */
    fun openNewTopList() {
        if (rankNewVo != null) {
            val intent = Intent(requireContext(), RankTypeAllListActivity::class.java)
            intent.putExtra("data", viewModel.newRankLiveData.value?.group)
            intent.putExtra("is_new", true)
            startActivity(intent)
        }
    }

    fun openTopList() {
        if (rankNewVo != null) {
            val intent = Intent(requireContext(), RankTypeAllListActivity::class.java)
            intent.putExtra("data", viewModel.newRankLiveData.value?.group)
            startActivity(intent)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.newRankLiveData.observe(this, Observer {
            onRankLoaded(it)
        })
    }

    /**
     * Retries the load only while the empty-state view is visible, that is, after a failed or
     * empty result.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            val layout = binding.noneView.llNoneLayout
            if (layout.visibility == View.VISIBLE) {
                refreshData()
            }
            try {
                EventTracker.getInstance().trackKeyPageView("rank_page")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            applyStatusBarMargin()
        }
    }

    override fun getPageName() = "IndexRankFragment"

    /**
     * Pages come from fragments but titles come from the outer genders list, so the two lists must
     * stay the same size.
     */
    private inner class IndexRankPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getPageTitle(position: Int): CharSequence? = genders[position]
    }

    companion object
}
