/*
 * Shows ranking boards as tabs. The view model loads a list of RankVo, and each named entry
 * becomes a SeasonListFragment page in a ViewPager that is linked to a TabLayout. The fragments
 * and tabTitles lists are handed to TabAdapter once in onCreate. showRankList then clears and
 * refills those same lists and notifies the adapter. Selecting a page or a tab, and every rebuild
 * for the first page, asks the fragment at that index to load its data.
 */
package com.zenrivo.blackpearl.ui.billboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.databinding.BillboardBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.TabAdapter
import com.zenrivo.blackpearl.ui.seasonlist.BillboardViewModel
import com.zenrivo.blackpearl.ui.seasonlist.SeasonListFragment
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RankVo

class BillboardActivity : BaseActivity() {

    /**
     * Created on first access, so observeViewModel and onCreate share one instance.
     */
    override val viewModel by lazy { obtainViewModel(BillboardViewModel::class.java) }
    private lateinit var binding: BillboardBinding
    private lateinit var tabAdapter: TabAdapter
    /**
     * These lists are handed to the adapter once and only ever refilled, never reassigned, so the
     * adapter keeps seeing the current tabs.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabTitles: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillboardBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        tabAdapter = TabAdapter(supportFragmentManager)
        tabAdapter.fragments = fragments
        tabAdapter.titles = tabTitles
        binding.tabLayout.setupWithViewPager(binding.vpContent)
        binding.vpContent.adapter = tabAdapter
        // Keeps up to five pages on each side of the current one alive, so a fragment that has
        // already loaded is not torn down while the user swipes across a short board list.
        binding.vpContent.offscreenPageLimit = 5
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The bounds check skips a callback for an index that a rebuild has just cleared.
                if (position < fragments.size) {
                    // The cast holds because showRankList only ever adds SeasonListFragment instances.
                    val fragment = fragments[position] as SeasonListFragment
                    fragment.loadData()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        // With setupWithViewPager, tapping a tab also changes the page, so this listener and
        // onPageSelected can both call loadData for the same index.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The callback's tab parameter is nullable, so a null tab is ignored.
                if (tab == null) {
                    return
                }
                if (tab.position < fragments.size) {
                    val fragment = fragments[tab.position] as SeasonListFragment
                    fragment.loadData()
                }
            }

        })

        // Called after both listeners are attached. The result arrives through rankListLiveData,
        // which is observed in observeViewModel.
        viewModel.loadRankList()
    }

    /**
     * The View parameter fits a click handler that is bound from the layout. It opens
     * WebViewActivity with the rule address under the "url" extra.
     */
    fun rule(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", ShareAddressUtil.makeGameRuleAddress())
        startActivity(intent)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.rankListLiveData.observe(this, Observer {
            // Null emissions leave the current tabs untouched.
            it ?: return@Observer
            showRankList(it)
        })
    }

    /**
     * Rebuilds every tab from scratch. Entries with a null name are skipped, so three ranks with
     * one unnamed entry give two tabs. In that case the tab index no longer matches the index in
     * the list.
     */
    private fun showRankList(list: List<RankVo>) {
        fragments.clear()
        tabTitles.clear()
        for (rank in list) {
            if (rank.name == null) {
                continue
            }
            tabTitles.add(rank.name!!)
            val fragment = SeasonListFragment()
            val bundle = Bundle()
            // Each fragment gets its whole RankVo under the "data" key.
            bundle.putSerializable("data", rank)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        tabAdapter.notifyDataSetChanged()
        // Loads the first page directly after a rebuild, because no selection callback is
        // guaranteed to fire for position 0 here.
        if (fragments.isNotEmpty()) {
            val rankFragment = fragments[0] as SeasonListFragment
            rankFragment.loadData()
        }
    }
}
