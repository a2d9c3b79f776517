/*
 * Shows a group of rankings as a list beside one content panel. The ranks from the
 * RankNewGroupItemVo argument go into the view model, whose observer fills the list adapter and
 * adds one SeasonListFragment per rank to the child container. A rank is picked by tapping the
 * list or through "position=…" strings on RxBus; either way every child is hidden, the chosen one
 * is loaded and shown, and its index is stored in position. A main-thread handler reports an
 * exposure for that index after Constant.SD_COUNTDOWN, and RxBus "stopExposure" and
 * "startExposure" messages cancel or restart that countdown.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentRankAllListBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RankNewGroupItemVo
import com.zenrivo.blackpearl.ui.seasonlist.BillboardViewModel
import com.zenrivo.blackpearl.ui.seasonlist.SeasonLeftAdapter
import com.zenrivo.blackpearl.ui.seasonlist.SeasonListFragment
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RankVo
import com.lovenovel.read.R
import io.reactivex.disposables.Disposable

class RankAllListFragment : BaseFragment() {
    private lateinit var binding: FragmentRankAllListBinding
    /**
     * Holds the group name from the argument; it is copied into the exposure only when non-empty.
     */
    private var tabTitle: String? = null
    /**
     * Index into rankList of the rank being shown. The delayed exposure reads it, so it must be
     * set before the message fires.
     */
    private var position = 0
    private var fragments = mutableListOf<Fragment>()

    private var rankList = ArrayList<RankVo>()
    private val adapter = SeasonLeftAdapter()

    private val billboardViewModel by lazy {
        obtainViewModel(BillboardViewModel::class.java)
    }

    override val viewModel: BillboardViewModel get() {
        return billboardViewModel
    }

    override fun getPageName(): String {
        return "RankAllListFragment"
    }

    private var rank: String = "0"

    /**
     * A single instance is reused for every exposure, so a field that is left unset keeps its
     * earlier value, for example tab_bar2 when tabTitle is empty.
     */
    private val otherInfo: OtherInfoVo = OtherInfoVo()

    private var busSubscription: Disposable? = null

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg?.what) {
                1 -> {
                    try{
                        otherInfo.apply {
                            exposure_content = "rank"
                            // rankList[position] throws if the list is empty or position is out of
                            // range; the catch below keeps that exception inside the handler.
                            content_details = rankList[position].name
                            content_ID = rankList[position].id.toString()
                            tab_bar1 = "rank_page"
                            if(!TextUtils.isEmpty(tabTitle)){
                                tab_bar2 = tabTitle
                            }
                            operate_position_sort = null
                        }
                        Constant.setOtherInfoVo(otherInfo)
                        EventTracker.getInstance().trackEvent("otherExposure")
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRankAllListBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setFragment(this)
        binding.recyclerView.adapter = adapter
        // Every child fragment receives this fixed rank value in its arguments.
        rank ="0"
        // The cast requires a RankNewGroupItemVo under "data". If its data list is null, nothing
        // is posted, no child fragments are built and tabTitle stays null.
        val data = arguments?.getSerializable("data") as RankNewGroupItemVo
        bindAdapterClick()
        data.data?.let {
            // Setting the value hands the list to the observer registered in observeViewModel,
            // which builds the list and the children from it.
            billboardViewModel.rankListLiveData.value = it
            tabTitle = data.name
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending the bus subscription and dropping pending messages keeps a late selection or
        // exposure from acting on this destroyed fragment. The shared OtherInfoVo is cleared as
        // well.
        busSubscription?.dispose()
        busSubscription = null
        handler.removeCallbacksAndMessages(null)
        Constant.setOtherInfoVo(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        billboardViewModel.rankListLiveData.observe(this) {
            if (it != null) {
                // Each emission appends its items to rankList, adding to what is already there,
                // before the adapter receives the list and initFragments runs.
                for (item in it) {
                    rankList.add(item)
                }
                adapter.setNewData(rankList)
                initFragments()
            }

        }

        // Disposing the earlier subscription first means a repeated call still leaves only one
        // listener.
        busSubscription?.dispose()
        busSubscription = RxBus.getDefault().toObservable(String::class.java).subscribe {
            // Only indices 0 and 2 can be chosen from the bus, and selectTab needs fragments to
            // hold that index. These branches leave any pending exposure in place rather than
            // restarting it.
            if(it == "position=0"){
                selectTab(0)
                adapter?.setSelectedPosition(0)
                position = 0
            }
            else if(it == "position=2"){
                selectTab(2)
                adapter?.setSelectedPosition(2)
                position = 2
            }else if(it == "stopExposure"){
                handler.removeCallbacksAndMessages(null)
            }else if(it == "startExposure"){
                handler.sendEmptyMessageDelayed(1, Constant.SD_COUNTDOWN)
            }
        }
    }

    private fun initFragments() {
        var ft = childFragmentManager.beginTransaction()
        for (i in rankList.indices) {
            // Child i gets rank i's data and name, its index as text, and the shared rank and
            // tabTitle; is_new is always true here.
            fragments.add(SeasonListFragment().apply {
                val bundle = Bundle().apply {
                    putSerializable("data", rankList[i])
                    putString("title",rankList[i].name)
                    putString("position", i.toString())
                    putString("rank",rank)
                    putString("tabTitle",tabTitle)
                    putBoolean("is_new",true)
                }
                arguments = bundle
            })
        }

        // All children go into the same mFrame container in one transaction; selectTab later
        // decides which one is visible.
        for (i in rankList.indices) {
            ft.add(R.id.mFrame, fragments[i])
        }
        ft.commit()

        // Schedules the first exposure, for the current position, to fire once the countdown ends
        // unless it is cancelled.
        handler.sendEmptyMessageDelayed(1, Constant.SD_COUNTDOWN)
    }

    private fun bindAdapterClick(){
        adapter.setOnItemClickListener { adapter, view, position ->
            handler.removeCallbacksAndMessages(null)
            selectTab(position)
            this.adapter.setSelectedPosition(position)
            this.position = position
            handler.sendEmptyMessageDelayed(1, Constant.SD_COUNTDOWN)
        }
    }

    /**
     * Hides every child and shows the one at position in one commit. loadData is called on it on
     * every selection, even if it was already showing.
     */
    private fun selectTab(position: Int) {
        var ft = childFragmentManager.beginTransaction()
        for (i in rankList.indices) {
            ft.hide(fragments[i])
        }
        (fragments[position] as SeasonListFragment).loadData()
        ft.show(fragments[position]).commit()
    }
}
