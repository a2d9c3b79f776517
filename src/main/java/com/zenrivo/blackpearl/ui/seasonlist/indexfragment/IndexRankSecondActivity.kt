/*
 * Shows one ranking's sub-lists as swipeable tabs. onCreate reads the serialized RankVo and the
 * gender from the launching intent and sets the title. It then calls initViewPager, which builds
 * one IndexContentRankListFragment per usable child query. The fragments and tabTitles lists are
 * filled side by side, so index i in one matches index i in the other, and FragmentsPagerAdapter
 * reads both. Selecting a tab moves the pager and records an exposure event describing the ranking
 * and the chosen tab.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityIndexRankSecondBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.novel.server.api.vo.RankVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class IndexRankSecondActivity : BaseActivity() {
    /**
     * This is a required extra: the cast in onCreate fails if "data" is absent or is not a RankVo.
     * The same object goes into every tab's arguments and every exposure event.
     */
    private lateinit var data:RankVo
    private var tabTitles = ArrayList<String>()
    private var fragments = mutableListOf<Fragment>()
    private var gender = ""
    private lateinit var binding: ActivityIndexRankSecondBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIndexRankSecondBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        data = intent?.getSerializableExtra("data") as RankVo
        // A missing "gender" extra leaves gender empty.
        gender = intent?.getStringExtra("gender") ?: ""
        // The title joins the ranking name and the gender, for example "Top Picks - female"; with
        // no gender extra it ends in " - ".
        binding.tvTitle.text = "${data.name} - $gender"
        initViewPager()
    }

    private fun initViewPager(){
        data.param?.let{ param ->
            if (param.getValue(RankVo.DEFAULT_CHILD).isNotEmpty()) {
                param.getValue(RankVo.DEFAULT_CHILD).forEach { query ->
                    val value = query.value ?: return@forEach
                    // the first child is skipped
                    if (param.getValue(RankVo.DEFAULT_CHILD).indexOf(query)!=0) {
                        // The position is read from tabTitles.size before the add, so skipped
                        // entries leave no gaps: for children [A, B, C], B gets position 0 and C
                        // gets position 1.
                        val position = tabTitles.size
                        tabTitles.add(value!!)
                        fragments.add(IndexContentRankListFragment().apply {
                            val bundle = Bundle().apply {
                                putString("position",position.toString())
                                putSerializable("data", data)
                                putString("gender",gender)
                                // The rank argument carries the child's key as text, while
                                // tabTitle receives the gender rather than the query value.
                                putString("rank",query.key.toString())
                                putString("tabTitle",gender)
                                putBoolean("is_main",false)
                            }
                            arguments = bundle
                        })
                    }
                }
            }
        }

        // The adapter must be set before setupWithViewPager, which creates one tab per page and
        // names it with getPageTitle.
        binding.viewPagers.adapter = FragmentsPagerAdapter(supportFragmentManager, fragments)
        this.binding.titleTablayout.setupWithViewPager(this.binding.viewPagers)

        for (i in 0 until fragments.size) {
            // Each tab gets a custom layout whose tab_text view shows the title; setCustomView has
            // to run before customView is read.
            val itemTab = binding.titleTablayout.getTabAt(i)
            itemTab?.setCustomView(R.layout.item_tab_seanson_layout)

            // The first tab is highlighted by hand because setup has already selected it before
            // the listener below is attached, so onTabSelected never runs for it.
            if (i == 0) {
                itemTab?.customView!!.findViewById<View>(R.id.tab_text).isSelected = true
            }
            (itemTab?.customView!!.findViewById<View>(R.id.tab_text) as RegularTextView).text = tabTitles[i]
        }

        binding.titleTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_text).isSelected = true //选择状态显示
                binding.viewPagers.currentItem = tab.position
                try{
                    // The exposure details are stored globally through Constant before the
                    // otherExposure event is sent. tab_bar2 holds the selected tab's title, looked
                    // up in tabTitles by position.
                    var otherInfo = OtherInfoVo()
                    otherInfo.apply {
                        exposure_content = "rank"
                        content_details = data.name
                        content_ID = data.id.toString()
                        tab_bar1 = "rank_page"
                        tab_bar2 = tabTitles[tab.position]
                        operate_position_sort = null
                    }
                    Constant.setOtherInfoVo(otherInfo)
                    EventTracker.getInstance().trackEvent("otherExposure")
                }catch (e: Exception){
                    e.printStackTrace()
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clears the highlight set by onTabSelected or by the initial setup.
                tab.customView!!.findViewById<View>(R.id.tab_text).isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * Pages come from the prebuilt list instead of being created on demand, so getItem returns the
     * same instance for an index every time.
     */
    private inner class FragmentsPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Reads the outer tabTitles, whose order matches the fragments list.
            return tabTitles[position]
        }
    }
}
