/*
 * Hosts a rank screen with a side list of ranks and one SeasonListFragment per rank, all stacked
 * in the same container, with the chosen one shown. onCreate asks BillboardViewModel for the rank
 * list. When the list arrives, the observer fills rankList, the side adapter and the fragments,
 * then schedules an exposure event. Row clicks and RxBus strings switch the shown fragment, move
 * the highlight and update selectedIndex, which the exposure handler later reads. onDestroy
 * disposes the bus subscription, drops pending messages and clears the shared exposure info.
 */
package com.zenrivo.blackpearl.ui.seasonlist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivitySeasonListBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RankVo
import com.lovenovel.read.R
import io.reactivex.disposables.Disposable

// 榜单
class SeasonListActivity : BaseActivity() {

    private lateinit var binding: ActivitySeasonListBinding
    private var tabTitle: String? = null

    private var selectedIndex = 0
    private val fragments = mutableListOf<Fragment>()
    private val rankList = ArrayList<RankVo>()
    private val leftAdapter =
        SeasonLeftAdapter()
    private val viewModelLazy = lazy { obtainViewModel(BillboardViewModel::class.java) }

    /**
     * Default passed to each fragment when the intent carries no rank extra.
     */
    private var rank: String? = "0"

    private val otherInfoVo: OtherInfoVo =OtherInfoVo()

    private var busSubscription: Disposable? = null

    /**
     * Message 1 fires after the SD_COUNTDOWN delay and reports the rank at selectedIndex as an
     * exposure. Any error, such as an index outside an empty rankList, is caught and printed, and
     * no event is sent.
     */
    private val exposureHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    try {
                        otherInfoVo.exposure_content= "rank"
                        otherInfoVo.content_details= rankList[selectedIndex].name
                        otherInfoVo.content_ID = rankList[selectedIndex].id.toString()
                        otherInfoVo.tab_bar1 ="home_page"
                         // One otherInfoVo is reused, so when tabTitle is empty, tab_bar2 keeps
                         // whatever an earlier exposure set.
                         if (!TextUtils.isEmpty(tabTitle)){
                            otherInfoVo.tab_bar2 =tabTitle
                         }
                         otherInfoVo.operate_position_sort =null
                        Constant.setOtherInfoVo(otherInfoVo)
                        EventTracker.getInstance().trackEvent("otherExposure")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // A null value, posted when loading fails, is ignored, so any earlier list and its
        // fragments stay in place.
        viewModel.rankListLiveData.observe(this) {
            if (it != null) {
                rankList.clear()
                for (ranValue in it) {
                    rankList.add(ranValue)
                }

                leftAdapter.setNewData(rankList)

                addFragments()
            }
        }
        // Only the four listed strings act; any other String on the bus is ignored. The position
        // cases index fragments directly, so they need the fragments to exist already, at least
        // three for position=2.
        busSubscription = RxBus.getDefault().toObservable(String::class.java).subscribe { position ->
            when (position) {
                "position=0" -> {
                    showFragment(0)
                    leftAdapter.setSelectedPosition(0)
                    selectedIndex = 0
                }
                 "position=2"->{
                    showFragment(2)
                    leftAdapter.setSelectedPosition(2)
                    selectedIndex = 2
                }
                "stopExposure" -> {
                    exposureHandler.removeCallbacksAndMessages(null)
                }
                "startExposure" -> {
                    // Adds another delayed message without cancelling one already pending.
                    exposureHandler.sendEmptyMessageDelayed(1, Constant.SD_COUNTDOWN.toLong())
                }
            }


        }

    }


    override val viewModel: BillboardViewModel get() {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeasonListBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.loadRankList()

        binding.titleRecycler.adapter = leftAdapter
        // A missing extra keeps the default rank.
        rank = intent?.getStringExtra("rank") ?: rank
        // Without the extra, tabTitle stays null and each fragment receives a null tabTitle.
        if (intent.hasExtra("tabTitle")){
            tabTitle=intent?.getStringExtra("tabTitle")
        }
        initItemClickListener()
    }

    private fun addFragments() {

        // Fragments already in mFrame are removed in the same transaction, so a reloaded list
        // replaces them rather than adding duplicates.
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (old in supportFragmentManager.fragments) {
            if (old.id == R.id.mFrame) beginTransaction.remove(old)
        }
        fragments.clear()
        val size = rankList.size
        for (i in 0 until size) {
            val beanFragment = SeasonListFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", rankList[i])
            bundle.putString("title", rankList[i].name)
            bundle.putString("position", "$i")
            bundle.putString("rank", rank)
            bundle.putString("tabTitle", tabTitle)
            beanFragment.arguments = bundle
            fragments.add(beanFragment)
        }
        val rankCount = rankList.size
        // Every fragment is added and none is hidden here; showFragment hides the others once a
        // rank is chosen.
        for (i in 0 until rankCount) {
            beginTransaction.add(R.id.mFrame, fragments[i])

        }
        beginTransaction.commit()
        if (exposureHandler != null) {
            // This first exposure reports rankList[selectedIndex], which may still hold an earlier
            // selection.
            exposureHandler.sendEmptyMessageDelayed(1, Constant.SD_COUNTDOWN.toLong())
        }

    }

    private fun initItemClickListener() {
        leftAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                exposureHandler.removeCallbacksAndMessages(null)
                showFragment(i)
                leftAdapter.setSelectedPosition(i)
                selectedIndex = i
                exposureHandler.sendEmptyMessageDelayed(1, Constant.SD_COUNTDOWN.toLong())
            }
    }


    /**
     * Hides every fragment, then asks the chosen one to load and shows it in one commit. position
     * must lie within fragments.
     */
    private fun showFragment(position: Int) {
        //开启一个新的事务
        val beginTransaction = supportFragmentManager.beginTransaction()
        val size = rankList.size
        for (i in 0 until size) {
            beginTransaction.hide(fragments[i])
        }
        (fragments[position] as SeasonListFragment).loadData()
        beginTransaction.show(fragments[position]).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        busSubscription?.dispose()
        exposureHandler.removeCallbacksAndMessages(null)
        // Clears the exposure info shared through Constant when the screen is destroyed.
        Constant.setOtherInfoVo(null)
    }

   override fun onResume() {
        super.onResume()
    }

    companion object

 }
