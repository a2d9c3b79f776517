/*
 * Shows two StarDetailFragment pages in a ViewPager with tabs. Type 0 is titled with detail_income
 * and type 1 with detail_transfer, and the fragments list and the titles list are paired by index.
 * setupTabs fills the pager before linking the TabLayout to it, then bolds the first tab's text.
 * It does this by reaching into the TabLayout's child views: the strip is child 0, each tab is a
 * LinearLayout, and its TextView is child 1. StarDetailTabListener uses the same path to move the
 * bold to whichever tab is selected. openWebView opens WebViewActivity on the address from
 * ShareAddressUtil.makeStarRuleAddress.
 */
package com.zenrivo.blackpearl.ui.stardetail

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.databinding.ActivityStarDetailBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.TabAdapter
import com.zenrivo.blackpearl.ui.stardetail.fragment.StarDetailFragment
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.lovenovel.read.R

class StarDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityStarDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarDetailBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        binding.lifecycleOwner = this
        setContentView(binding.root)

        setupTabs()
    }

    private fun setupTabs() {
        // Must run first: setupWithViewPager builds its tabs from the adapter's titles. With no
        // adapter there would be no tab at index 0, and the cast below would throw.
        setupViewPager()
        binding.tabLayout.setupWithViewPager(binding.viewViewpager)
        binding.tabLayout.addOnTabSelectedListener(StarDetailTabListener(this))

        // These casts depend on TabLayout's internal child layout, and a different structure makes
        // them throw ClassCastException.
        val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
        val tab = tabStrip.getChildAt(0) as LinearLayout
        val tabTextView = tab.getChildAt(1) as TextView // 1 is TabView's textView
        val paint = tabTextView.paint
        paint.isFakeBoldText = true
    }

    /**
     * Index 0 here must match index 0 in titles, and so on, because TabAdapter gets both lists.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles =
        mutableListOf(
            CommonUtil.getString(R.string.detail_income),
            CommonUtil.getString(R.string.detail_transfer)
        )
    private lateinit var tabAdapter: TabAdapter

    private fun setupViewPager() {
        // Cleared so that calling this again rebuilds two pages instead of appending more.
        fragments.clear()
        val fragment1 = StarDetailFragment()
        // The "type" argument, 0 or 1, is what tells the two otherwise identical fragments apart.
        fragment1.arguments = Bundle().apply { putInt("type", 0) }
        val fragment2 = StarDetailFragment()
        fragment2.arguments = Bundle().apply { putInt("type", 1) }
        fragments.add(fragment1)
        fragments.add(fragment2)
        // A new adapter replaces any earlier one on the pager each time this runs.
        tabAdapter = TabAdapter(supportFragmentManager)
        tabAdapter.fragments = fragments
        tabAdapter.titles = titles
        binding.viewViewpager.adapter = tabAdapter
    }

    /**
     * The URL goes in the "url" extra. Nothing in this activity calls this method.
     */
    fun openWebView() {
        Intent(this, WebViewActivity::class.java)
            .apply { putExtra("url", ShareAddressUtil.makeStarRuleAddress()) }
            .also { startActivity(it) }
    }


    /**
     * Bolds the selected tab's title and un-bolds the one left, the way setupTabs bolds the first.
     */
    private class StarDetailTabListener(private val activity: StarDetailActivity) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = setBold(tab, true)

        override fun onTabUnselected(tab: TabLayout.Tab) = setBold(tab, false)

        /**
         * The reselected tab is already bold, so nothing needs to change.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {}

        /**
         * tab.position is the index into the strip: selecting tab 1 bolds strip child 1 and
         * un-bolds child 0 through onTabUnselected.
         */
        private fun setBold(tab: TabLayout.Tab, bold: Boolean) {
            val tabStrip = activity.binding.tabLayout.getChildAt(0) as LinearLayout
            val tabView = tabStrip.getChildAt(tab.position) as LinearLayout
            (tabView.getChildAt(1) as TextView).paint.isFakeBoldText = bold
        }
    }
}
