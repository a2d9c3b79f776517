/*
 * Shows a rank group as tabs: onCreate reads a serialized RankNewGroupVo and an is_new flag from
 * the intent, then setupTabs builds one RankAllListFragment per non-null sub-list, ntw before
 * other. The titles and fragments lists are filled in the same order, served by RankPagerAdapter
 * and bound to the TabLayout, whose custom tab views track selection through a listener.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.databinding.ActivityRankTypeAllListBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.RankNewGroupVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RankTypeAllListActivity : BaseActivity() {
    private lateinit var binding: ActivityRankTypeAllListBinding
    /**
     * Only its ntw and other entries are read; each non-null one becomes a tab.
     */
    private lateinit var data: RankNewGroupVo
    /**
     * Passed only to the other fragment; when true and two tabs exist, the pager opens on the
     * second.
     */
    private var isNew: Boolean = false
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles = ArrayList<String>()
    private var title: String = ""
    private fun setupTabs() {
        data.ntw?.let {
            val position = titles.size
            it.name?.let { titleStr ->
                titles.add(titleStr)
            }
            val bundle = Bundle()
            val fragment = RankAllListFragment()
            bundle.putString("position", position.toString())
            bundle.putSerializable("data", data.ntw)
            bundle.putBoolean("is_main", false)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        data.other?.let {
            // Index of this tab: 1 when ntw added a title first, 0 when other is the only entry.
            val position = titles.size
            it.name?.let { titleStr ->
                titles.add(titleStr)
            }
            val bundle = Bundle()
            val fragment = RankAllListFragment()
            bundle.putString("position", position.toString())
            bundle.putSerializable("data", data.other)
            bundle.putBoolean("is_main", false)
            bundle.putBoolean("is_new", isNew)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        binding.viewPagers.adapter = RankPagerAdapter(supportFragmentManager, fragments)
        binding.titleTablayout.setupWithViewPager(binding.viewPagers)
        // setupWithViewPager creates one tab per adapter page, so this loop swaps in the custom
        // layout and title for each; only tab 0 starts selected to match the pager's first page.
        var i = 0
        var size = fragments.size
        while (i < size) {
            val tab = binding.titleTablayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_tab_seanson_layout_2)
            if (i == 0) {
                tab?.customView!!.findViewById<View>(R.id.tab_text).isSelected = true
            }
            (tab?.customView!!.findViewById<View>(R.id.tab_text) as RegularTextView).text = titles[i]
            i++
        }
        // Keeps the custom text view's selected state in step with the tab and moves the pager;
        // the tracking helper records each selection.
        binding.titleTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_text).isSelected = true
                binding.viewPagers.setCurrentItem(tab.position)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_text).isSelected = false
            }
        })
        // Runs after the listener is added, so the jump to page 1 also updates the tab text states
        // through it.
        if (isNew && fragments.size > 1) {
            binding.viewPagers.currentItem = 1
        }
    }

    private inner class RankPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankTypeAllListBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // data must be set here before setupTabs, which reads it.
        data = intent?.getSerializableExtra("data") as RankNewGroupVo
        isNew = intent.getBooleanExtra("is_new", false)
        setupTabs()
    }
}
