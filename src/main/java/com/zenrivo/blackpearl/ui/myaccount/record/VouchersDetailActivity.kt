/*
 * Hosts three voucher-history lists in a ViewPager driven by a TabLayout, and marks the selected
 * tab by switching its title font. setupViewPager builds the fragments, each with a "type"
 * argument, and hands them with the titles to a TabAdapter. init then links the tabs to the pager,
 * swallows long presses on each tab and installs the font listener. onCreate must inflate and set
 * the binding before init, since every step reads binding.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.ActivityVouchersDetailBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.TabAdapter
import com.zenrivo.blackpearl.ui.myaccount.record.fragment.ConsumedFragment
import com.zenrivo.blackpearl.ui.myaccount.record.fragment.VouchersFragment
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

class VouchersDetailActivity: BaseActivity() {
    private lateinit var binding: ActivityVouchersDetailBinding
    /**
     * Both this list and tabTitles are handed to TabAdapter side by side, so index i of each
     * belongs to the same tab and their orders must match.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabTitles: List<String> = listOf(CommonUtil.getString(R.string.detail_coin), CommonUtil.getString(R.string.detail_coin1), CommonUtil.getString(R.string.detail_coin2))
    private lateinit var tabAdapter : TabAdapter

    private fun setupViewPager() {
        // Cleared first so a repeated call does not append a second set of three fragments.
        fragments.clear()
        val firstTabFragment = VouchersFragment()
        val firstTabArgs = Bundle()
        // The "type" values are 1 for tab 0, 3 for tab 1 (ConsumedFragment) and 2 for tab 2. Both
        // fragment classes read this key in onCreateView and throw on a null arguments bundle, so
        // every fragment needs one.
        firstTabArgs.putInt("type", 1)
        firstTabFragment.arguments = firstTabArgs
        val secondTabFragment = ConsumedFragment()
        val secondTabArgs = Bundle()
        secondTabArgs.putInt("type", 3)
        secondTabFragment.arguments = secondTabArgs
        val thirdTabFragment = VouchersFragment()
        val thirdTabArgs = Bundle()
        thirdTabArgs.putInt("type", 2)
        thirdTabFragment.arguments = thirdTabArgs

        fragments.add(firstTabFragment)
        fragments.add(secondTabFragment)
        fragments.add(thirdTabFragment)
        tabAdapter = TabAdapter(supportFragmentManager)
        tabAdapter.fragments = fragments
        tabAdapter.titles = tabTitles.toMutableList()
        binding.viewPager.adapter = tabAdapter
    }

    private fun init() {
        setupViewPager()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Child 0 of a TabLayout is the strip holding one view per tab, and it has children only
        // after setupWithViewPager above.
        val slidingTabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 0 until slidingTabStrip.childCount) {
            val v = slidingTabStrip.getChildAt(i)
            // consumeLongClick returns true, so the long press is consumed on every tab.
            v.setOnLongClickListener { v ->
                consumeLongClick(v)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Assumes each tab view holds its title TextView at child index 1; a different tab
                // layout would make these casts throw. tab is asserted non-null.
                val view: TextView? = (((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position) as LinearLayout).getChildAt(1) as TextView)
                val typeface = Typeface.createFromAsset(MyApplication.instance.getAssets(), getString(R.string.medium_font_path))
                view?.paint?.setTypeface(typeface)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view: TextView? = (((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab!!.position) as LinearLayout).getChildAt(1) as TextView)
                val typeface = Typeface.createFromAsset(MyApplication.instance.getAssets(), getString(R.string.regular_font_path))
                view?.paint?.setTypeface(typeface)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // The listener is added after the first tab is already selected, so it never fires for
        // that tab; the medium font is applied to it by hand here.
        val firstTabText: TextView? = (((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout).getChildAt(1) as TextView)
        val typeface = Typeface.createFromAsset(MyApplication.instance.getAssets(), getString(R.string.medium_font_path))
        firstTabText?.paint?.setTypeface(typeface)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVouchersDetailBinding.inflate(layoutInflater)
        // Exposes the activity to the layout's data-binding expressions.
        binding.activity = this@VouchersDetailActivity
        binding.lifecycleOwner = this
        setContentView(binding.getRoot())
        init()
    }

    private fun consumeLongClick(view: View?): Boolean {
        return true
    }
}
