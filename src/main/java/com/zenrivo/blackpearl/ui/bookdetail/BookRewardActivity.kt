/*
 * Shows the users who rewarded a book and lets the reader give a reward. onCreate inflates the
 * binding, then initData reads the novel, chapter and ids from the intent and wires RewardAdapter
 * and the pull-to-refresh layout. Pages arrive through the view model's novelLiveData: a list is
 * appended to the adapter, a null marks the adapter's footer as failed, and either way the refresh
 * spinner stops. The adapter calls onLoadMore to request the next page for bookId. toReward sends
 * a visitor to the login dialog and anyone else to the gift screen for a result.
 */
package com.zenrivo.blackpearl.ui.bookdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityBookRewardBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.adapter.RewardAdapter
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.ui.rewarddetail.RewardViewModel
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.vo.RewardUserVo

class BookRewardActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {

    /**
     * Created on first access through obtainViewModel; the viewModel override below returns this
     * same instance.
     */
    private val rewardViewModel: RewardViewModel by lazy { obtainViewModel(RewardViewModel::class.java) }
    private lateinit var binding: ActivityBookRewardBinding
    private val adapter = RewardAdapter()
    private var novel: NovelVo? = null
    private var chapterVo: ChapterVoModel? = null

    private fun appendRewards(list: List<RewardUserVo>) {
        // The flag is true only for a page of at least 10 rows, so 10 rows gives true and 7 gives
        // false, which treats a short page as the last.
        adapter.addData(list, list.size >= 10)
    }

    private fun initData() {
        // A missing "novel" extra leaves the field null, which toReward checks before tracking.
        novel = if (intent.getSerializableExtra("novel") == null) null else intent.getSerializableExtra("novel") as NovelVo
        chapterVo = if (intent.getSerializableExtra("chapterVo") == null) null else intent.getSerializableExtra("chapterVo") as ChapterVoModel
        // Both ids must be present as Long extras, or the cast throws. They go into the companion
        // object, so every instance shares them; onResume sets them again for the screen shown.
        bookId = intent.extras?.get("bookId") as Long
        chapterId = intent.extras!!.get("chapterId") as Long
        // Setting loadMoreListener lets the adapter call onLoadMore when it needs the next page.
        binding.recyclerView.adapter = adapter
        adapter.loadMoreListener = this
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        bookId = intent.extras?.get("bookId") as Long
        chapterId = intent.extras!!.get("chapterId") as Long
    }

    /**
     * Only clears the rows and resets novelLoadCount to 1; the spinner stays on until
     * novelLiveData next emits.
     */
    private fun refreshData() {
        adapter.clearData()
        viewModel.novelLoadCount = 1
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.novelLiveData.observe(this, Observer<List<RewardUserVo>> {
            // Both branches end by turning the refresh spinner off, so a failed load does not
            // leave it spinning.
            if (it == null) {
                adapter.setFooterError()
            } else {
                appendRewards(it)
            }
            binding.refreshLayout.isRefreshing = false
        })
    }

    override val viewModel: RewardViewModel get() {
        return rewardViewModel
    }

    override fun onLoadMore() {
        viewModel.loadMoreNovelRewardUsers(bookId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookRewardBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // initData uses binding, so it must run after the inflate above.
        initData()

    }

    companion object {
        private var bookId: Long = 0L
        private var chapterId: Long = 0L
    }

    fun toReward(view: View) {
        // Tracking failures are caught and printed so they cannot stop the navigation below.
        try {
            if (novel != null) {
                EventTracker.getInstance().trackRewardClick(
                    novel!!,
                    null,
                    "reward_list",
                    "bottom",
                    "reward_button"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (SPUtils.isVisitor(this, true)) {
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_novel_detail_reward")
            startActivity(intent)
        } else {
            // These EventTracker fields are set on the shared instance before the gift screen
            // starts.
            EventTracker.getInstance().forwardPage = "reward_list"
            EventTracker.getInstance().rechargeScene =  "gift-recharge"
            EventTracker.getInstance().book = novel
            EventTracker.getInstance().payType = "gift-recharge"
            val intent = NovelGiftDetailActivity.newIntent(
                this,
                bookId,
                chapterId,
                chapterVo,
                "value_reward_list_user",
                true
            )
            // Started for a result under request code 102.
            startActivityForResult(intent, 102)
        }
    }

}
