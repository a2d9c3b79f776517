/*
 * Builds the discover screen as a TabLayout over a ViewPager with one BookStoreFragment page per
 * menu from BookStoreViewModel. observeViewModel registers the menu observer and then calls
 * loadMenus. Each menu emission stores the list and calls setupTabs, which fills the page list
 * once per view binding, attaches the pager adapter and keeps the selected tab's font and title up
 * to date. setUserVisibleHint styles the status bar and runs onFirstVisible, which acts only on
 * the first visit. The title of the selected tab is passed on to the category and rank screens.
 */
package com.zenrivo.blackpearl.ui.bookstore.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.FragmentBookStoresBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.bookstore.BookStoreViewModel
import com.zenrivo.blackpearl.ui.category.CategoryActivity
import com.zenrivo.blackpearl.ui.model.DiscoverMenuVo
import com.zenrivo.blackpearl.ui.search.SearchActivity
import com.zenrivo.blackpearl.ui.seasonlist.SeasonListActivity
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ScreenUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R

class BookStoresFragment : BaseFragment() {

    private val bookStoreViewModel by lazy { obtainViewModel(BookStoreViewModel::class.java) }
    /**
     * This is the same list instance given to MenuPagerAdapter, so setupTabs changes which pages
     * the adapter serves by clearing and adding items, without building a new adapter.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Makes the body of onFirstVisible run only once per fragment instance.
     */
    private var firstVisit = true
    private var pagerAdapter: MenuPagerAdapter? = null
    private var menus: List<DiscoverMenuVo?>? = null
    private lateinit var binding: FragmentBookStoresBinding
    /**
     * Holds the binding that tabs were last built for. A new view has a different binding, so
     * setupTabs will build again.
     */
    private var tabsBinding: FragmentBookStoresBinding? = null

    override val viewModel: BookStoreViewModel get() {
        return bookStoreViewModel
    }
    
    override fun getPageName(): String = "BookStoresFragment"

    private inner class MenuPagerAdapter : FragmentPagerAdapter {
        private val fragments: List<Fragment>

        constructor(fm: FragmentManager, fragments: List<Fragment>) : super(fm) {
            this.fragments = fragments
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            if (menus == null || menus!!.size == 0) {
                return null
            }
            // The modulo keeps the index inside the menu list. For example, with 3 menus, position
            // 4 reads menu 1. If there are no menus, the single fallback page has no title.
            return menus!![position % menus!!.size]!!.title
        }
    }

    private var selectedTitle: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookStoresBinding.inflate(inflater)
        binding.fragment = this
        binding.lifecycleOwner = this
        setupViewPager()
        // When the view is recreated, the page list still holds pages from the old view, so tabs
        // are rebuilt for the new binding right away.
        if (fragments.isNotEmpty()) setupTabs()
        return binding.root
    }

    private fun setupViewPager() {
        // The adapter is attached to the pager only in setupTabs. setupWithViewPager follows later
        // adapter changes, so the tabs appear once that adapter is set.
        pagerAdapter = MenuPagerAdapter(childFragmentManager, fragments)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupTabs() {
        // Tabs are built once per view. After the first call fills the list, later menu emissions
        // and visibility calls for the same view return here.
        if (fragments.isNotEmpty() && tabsBinding === binding) return
        tabsBinding = binding
        fragments.clear()
        // With no menus, the tab bar is hidden and a single page is created with id "2" and an
        // empty title.
        if (menus == null || menus!!.size == 0) {
            try {
                binding.tabLayout.visibility = View.GONE
            } catch (e: Exception) {
            }
            fragments.add(BookStoreFragment.newInstance("2", ""))
        } else {
            binding.tabLayout.visibility = View.VISIBLE
            // Creates one page per menu, in menu order. The !! calls require that no menu entry is
            // null.
            for (i in menus!!.indices) {
                val id: String? = menus!![i]!!.id
                fragments.add(BookStoreFragment.newInstance(id, menus!![i]!!.title))
            }
        }
        try {
            // Keeps every page alive. For example, 4 menus give a limit of 3. A single page gives
            // 0, which ViewPager raises to its minimum of 1.
            binding.viewPager.offscreenPageLimit = fragments.size - 1
            // If the fragment is not attached, this returns before the adapter and listeners are
            // attached. The page list stays filled.
            if (!isAdded) {
                return
            }
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.tabLayout
                )
            )

            // The tab strip is read as child 0 of the TabLayout, with one child view per tab. Each
            // tab consumes long presses, so no default long-click action runs. This covers only
            // the tabs that exist at this point.
            val linearLayout = binding.tabLayout.getChildAt(0) as LinearLayout
            val tabCount = linearLayout.childCount
            for (i in 0 until tabCount) {
                linearLayout.getChildAt(i).setOnLongClickListener { true }
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab's label is read as child 1 of its tab view. A selected tab gets the
                    // medium font, and an unselected tab gets the regular font.
                    val view: TextView =
                        ((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                    val typeface = Typeface.createFromAsset(
                        MyApplication.instance.assets,
                        getString(R.string.medium_font_path)
                    )
                    view.paint.setTypeface(typeface)

                    //埋点
                    try {
                        // Records the menu event with the selected menu's title. Index errors are
                        // caught, so the tab switch below still happens.
                        DeepLinkUtil.addPermanent(
                            context, "event_discover_menu",
                            "内页顶部菜单点击", "发现页",
                            menus!![tab.position]!!.title.toString(),
                            "",
                            "",
                            "", "", "", ""
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                    // Jumps straight to the page with no scroll animation.
                    binding.viewPager.setCurrentItem(tab.position, false)
                    try {
                        // Stores the current title, which openCategory and openRank pass on as
                        // "tabTitle".
                        selectedTitle = menus!![tab.position]!!.title
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val view: TextView =
                        ((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                    val typeface = Typeface.createFromAsset(
                        MyApplication.instance.assets,
                        getString(R.string.regular_font_path)
                    )
                    view.paint.setTypeface(typeface)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    val view: TextView =
                        ((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                    var typeface =
                        Typeface.createFromAsset(
                            MyApplication.instance.assets,
                            getString(R.string.medium_font_path)
                        )
                    view.paint.setTypeface(typeface)
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Setting the adapter selects the first tab before the listener is added, so the first
        // tab's title and medium font are applied here directly.
        if (menus != null && menus!!.size > 0) {
            try {
                selectedTitle = menus!![0]!!.title
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                var view =
                    ((binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout).getChildAt(
                        1
                    ) as TextView
                val typeface = Typeface.createFromAsset(
                    MyApplication.instance.assets,
                    getString(R.string.medium_font_path)
                )
                view.paint.setTypeface(typeface)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var visibleToUser = false

    /**
     * Records visibility for observeViewModel. Whenever the page becomes visible, it styles the
     * status bar, calls onFirstVisible and tracks a page view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            if (activity != null) {
                ScreenUtil.setStatusBarColor(activity, R.color.color_00FFFFFF)
                ScreenUtil.setStatusBarDark(activity, false)
            }
            onFirstVisible()

            try {
                EventTracker.getInstance().trackKeyPageView("home_page")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onFirstVisible() {
        if (firstVisit) {
            firstVisit = false

            // firstVisit is cleared even if the menus have not loaded yet. In that case this event
            // is not sent on a later visit.
            if (menus != null && menus!!.size > 0) {
                val preferences: SharedPreferences = MyApplication.instance
                    .getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE)
                val startUpTabPosition =
                    preferences.getString("Launchpage", "0")?.trim()!!.toInt()
                if (startUpTabPosition == 0) {
                    setupTabs()
                }

                //埋点
                DeepLinkUtil.addPermanent(
                    context, "event_discover_menu",
                    "内页顶部菜单点击", "发现页",
                    menus!![0]!!.title.toString(),
                    "",
                    "",
                    "", "", "", ""
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null emission keeps the previous menus, but setupTabs still runs.
        bookStoreViewModel.menusLiveData.observe(this) { discoverMenuVos: List<DiscoverMenuVo>? ->
            if (discoverMenuVos != null) {
                menus = discoverMenuVos.toList()
            }

            val preferences: SharedPreferences = MyApplication.instance
                .getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE)
            // The parsed launch page value is not used here
            preferences.getString("Launchpage", "0")?.trim()!!.toInt()
            setupTabs()
        }
        // The request is made after the observer is registered, so its emission reaches the
        // observer.
        bookStoreViewModel.loadMenus()

        // If the visibility hint already marked the page as visible, the page view is tracked here
        // as well.
        if (visibleToUser) {
            try {
                EventTracker.getInstance().trackKeyPageView("home_page")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openCategory() {
        DeepLinkUtil.addPermanent(
            requireContext(),
            "event_discover_classify",
            "分类按钮点击",
            "发现页",
            "", "", "", "", "", ""
        )
        val intent = Intent(requireContext(), CategoryActivity::class.java)
        // selectedTitle stays null until a menu title has been read.
        intent.putExtra("tabTitle", selectedTitle)
        requireContext().startActivity(intent)
    }

    fun openSearch() {
        try {
            EventTracker.getInstance().trackSearchButtonClick("home_page")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DeepLinkUtil.addPermanent(
            context, "event_search_in",
            "点击搜索按钮", "搜索页",
            "", "", "discove",
            "", "", "", ""
        )
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("from", "home_page")
        startActivity(intent)

    }

    fun openRank() {
        DeepLinkUtil.addPermanent(
            context, "event_star_clicked",
            "排行按钮点击", "发现页",
            "", "", "",
            "", "", ""
        )
        val intent = Intent(activity, SeasonListActivity::class.java)
        // Both openRank and openCategory pass the selected menu title to the screen they open.
        intent.putExtra("rank", "0")
        intent.putExtra("tabTitle", selectedTitle)
        requireContext().startActivity(intent)
    }
}
