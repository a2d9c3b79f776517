/*
 * Shows a three-tab reward list (chapter, novel, all) in a ViewPager, taking the novel, chapter
 * and ids from the launching intent and mirroring the ids into companion fields that the getters
 * expose. onCreate inflates the binding and runs initData once, which builds the three fragments
 * with their id arguments, hands them to TabAdapter, blocks long presses on the tab views and
 * swaps each tab label between a medium and a regular typeface as the selection changes. onResume
 * writes this activity's ids back into the companion fields. toReward logs a tracking event and
 * then opens either a login dialog or the gift detail screen for a result.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityRewardDetailBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.TabAdapter
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.lovenovel.read.R

class RewardActivity : BaseActivity() {
    /**
     * Filled from serializable intent extras in initData; novel is used only for tracking in
     * toReward, and chapterVo is passed on to the gift detail screen.
     */
    private var novel: NovelVo? = null
    private var chapterVo: ChapterVoModel? = null

    /**
     * These are companion fields, so one copy is shared across all RewardActivity instances. The
     * getters return whatever the most recently resumed activity wrote, even after it has
     * finished.
     */
    companion object {
        private var bookId: Long = 0
        private var chapterId: Long = 0
        private var rewardCount: Int = 0
        fun getBookId() = bookId

        fun getChapterId() = chapterId

        fun getRewardCount() = rewardCount
    }

    private lateinit var tabAdapter: TabAdapter
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Title order must match the order fragments are added below: chapter, novel, all.
     */
    private val tabTitles: List<String> = listOf(
        CommonUtil.getString(R.string.reward_chapter),
        CommonUtil.getString(R.string.reward_novel),
        CommonUtil.getString(R.string.reward_all)
    )

    private lateinit var binding: ActivityRewardDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardDetailBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets LiveData used in the layout's bindings update with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Another RewardActivity may have overwritten the shared companion ids while this one was
        // paused, so each resume restores them from this activity's own intent.
        bookId = intent.extras?.get("bookId") as Long
        chapterId = intent.extras!!.get("chapterId") as Long
    }

    private fun initData() {
        novel = intent.getSerializableExtra("novel") as NovelVo?
        chapterVo = intent.getSerializableExtra("chapterVo") as ChapterVoModel?
        bookId = intent.extras?.get("bookId") as Long
        chapterId = intent.extras!!.get("chapterId") as Long
        tabAdapter = TabAdapter(supportFragmentManager)

        // The pager is linked before it has an adapter; the TabLayout rebuilds its tabs when the
        // adapter is assigned further down.
        binding.viewTablayout.setupWithViewPager(binding.viewViewpager)
        // fragments starts empty on each instance, so this only returns early if initData runs a
        // second time on the same instance, which keeps the three fragments from being added
        // twice.
        if (fragments.isNotEmpty())
            return

        fragments.clear()
        // The chapter tab gets only chapterId, the novel tab only bookId, and the all tab an empty
        // bundle.
        val chapterFragment = RewardNewFragment().apply {
            arguments = Bundle().apply {
                putLong("chapterId", chapterId)
            }
        }
        val novelFragment = RewardBookFragment().apply {
            arguments = Bundle().apply {
                putLong("bookId", bookId)
            }
        }
        val allFragment = RewardAllFragment().apply {
            arguments = Bundle().apply {}
        }
        fragments.add(chapterFragment)
        fragments.add(novelFragment)
        fragments.add(allFragment)
        tabAdapter.fragments = fragments
        tabAdapter.titles = tabTitles.toMutableList()
        binding.viewViewpager.adapter = tabAdapter
        binding.viewViewpager.setCurrentItem(0, false)
        // Relies on the TabLayout's first child being the strip that holds one view per tab, in
        // tab order.
        val tabChildren: View = binding.viewTablayout.getChildAt(0)
        val tabGroup: LinearLayout = tabChildren as LinearLayout
        val tabCount: Int = tabGroup.childCount
        for (i in 0 until tabCount) {
            val tabView: View = tabGroup.getChildAt(i)
            // Each long click is routed to onTabLongClick, whose true result marks it as handled,
            // so the tab view's own long-press behaviour does not run.
            tabView.setOnLongClickListener {
                // do nothing
                onTabLongClick(it)
            }
        }
        binding.viewTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabStrip = binding.viewTablayout.getChildAt(0) as LinearLayout
                // tab.position indexes the strip directly, and child 1 of the tab view is taken as
                // its label; a new Typeface is loaded from assets on every selection change.
                val layoutTab: LinearLayout = (tabStrip.getChildAt(tab!!.position) as LinearLayout)
                val requiredTextView: TextView = layoutTab.getChildAt(1) as TextView
                val mediumFont = Typeface.createFromAsset(
                    MyApplication.instance.getAssets(),
                    getString(R.string.medium_font_path)
                )
                requiredTextView.paint.typeface = mediumFont
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabStrip = binding.viewTablayout.getChildAt(0) as LinearLayout
                // Reverting the old tab to the regular font while onTabSelected sets the medium
                // font leaves only the selected label in medium.
                val layoutTab = tabStrip.getChildAt(tab!!.position) as LinearLayout
                val requiredTextView = layoutTab.getChildAt(1) as TextView
                val regularFont = Typeface.createFromAsset(
                    MyApplication.instance.getAssets(),
                    getString(R.string.regular_font_path)
                )
                requiredTextView.paint.typeface = regularFont
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // The listener was registered after setCurrentItem(0), so it never saw the first tab being
        // selected; the first label is therefore given the medium font directly.
        val linearLayout = binding.viewTablayout.getChildAt(0) as LinearLayout
        val firstLayoutTab = linearLayout.getChildAt(0) as LinearLayout
        val requiredTextView = firstLayoutTab.getChildAt(1) as TextView
        val typeFace = Typeface.createFromAsset(
            MyApplication.instance.getAssets(),
            getString(R.string.medium_font_path)
        )
        requiredTextView.paint.typeface = typeFace
    }

    /**
     * Always returns true so the long click counts as consumed.
     */
    private fun onTabLongClick(view: View): Boolean {
        return true
    }

    fun toReward(view: View) {
        // Tracking sits in its own try block, so an exception thrown while tracking is printed and
        // the navigation below still runs.
        try {
            novel?.let {
                EventTracker.getInstance().trackRewardClick(
                    it, null,
                    "reward_list", "bottom", "reward_button"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // While isVisitor reports true the user is sent to the login dialog, with a key telling it
        // where the request came from.
        if (SPUtils.isVisitor(this, true)) {
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_novel_detail_reward")
            startActivity(intent)
        } else {
            EventTracker.getInstance().forwardPage = "reward_list"
            EventTracker.getInstance().rechargeScene = "gift-recharge"
            EventTracker.getInstance().payType = "gift-recharge"
            // Inside the class, bookId and chapterId resolve to the companion fields, which
            // onResume has just set from this activity's intent; 102 is the request code.
            startActivityForResult(
                NovelGiftDetailActivity.newIntent(
                    this,
                    bookId,
                    chapterId,
                    chapterVo,
                    "value_reward_list_user",
                    true
                ), 102
            )
        }
    }
}
