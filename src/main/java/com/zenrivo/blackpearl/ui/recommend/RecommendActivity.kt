/*
 * Shows a paged list of novels for the floor id passed in the intent, with pull-to-refresh and
 * load-more. loadData and onLoadMore call RecommendViewModel.loadNovels, the view model advances
 * its page counter on success and posts the list, and onNovelsChanged adds it to the adapter. The
 * page counter lives in the view model but is also set and read here, so the order of these calls
 * matters. When the first novel is marked free, a limited-time banner is shown and a single
 * CountDown is created or reset, then cancelled in onDestroy.
 */
package com.zenrivo.blackpearl.ui.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrivo.blackpearl.databinding.ActivityRecommendBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CountDown
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.obtainViewModel

class RecommendActivity : BaseActivity(), PageAdapter.OnLoadMoreListener {
    private lateinit var binding: ActivityRecommendBinding
    private val recommendViewModel by lazy { obtainViewModel(RecommendViewModel::class.java) }
    private lateinit var adapter: RecommendAdapter
    private var floorId: Long? = null
    private var title: String? = null
    private var countDown: CountDown? = null

    companion object {
        fun newIntent(ctx: Context, title: String, floorId: Long): Intent {
            val intent = Intent(ctx, RecommendActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("floorId", floorId)
            // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP reuses an instance
            // already in the task by closing the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    /**
     * For example 7 novels add the items and signal no further pages, while exactly 10 keep
     * load-more enabled.
     */
    private fun addNovels(novels: List<NovelVo>) {
        // A full page of 10 items means more may follow
        adapter.addData(novels, novels.size >= 10)
    }

    /**
     * Setting page 1 makes the view model cancel any running request, and the arriving result
     * replaces the list; used both at start and on pull-to-refresh.
     */
    private fun loadData() {
        recommendViewModel.page = 1
        recommendViewModel.loadNovels(floorId!!)
    }

    /**
     * Receives every value posted by the view model; null is posted only by its error callback, so
     * it shows the footer error instead of touching the list.
     */
    private fun onNovelsChanged(novels: List<NovelVo>?) {
        if (novels == null) {
            adapter.setFooterError()
        } else {
            // The first page has just been loaded: replace the old items
            if (recommendViewModel.page == 2) {
                adapter.clearData()
            }
            addNovels(novels)
            // Only the first novel's flags drive the banner; an empty page leaves both null, so
            // the banner stays hidden.
            val freeTime = novels.firstOrNull()?.freeTime
            val isFree = novels.firstOrNull()?.free

            // Hidden before each update so that a non-free result removes a banner shown for an
            // earlier page.
            binding.llLimitTime.visibility = View.GONE
            if (true == isFree) {
                binding.llLimitTime.visibility = View.VISIBLE
                // The first free result creates the timer from freeTime with a one-second tick,
                // and later results reuse it with the new remaining time; if freeTime is null on
                // the first pass countDown stays null and the start call below is skipped by the
                // safe call.
                if (countDown == null) {
                    countDown = freeTime?.let {
                        CountDown(
                            it.toLong(),
                            1000L
                        )
                    }
                } else {
                    freeTime?.let { countDown?.setMillisInFuture(it.toLong()) }
                    countDown?.setCountdownInterval(1000L)
                }

                TimeUtil.limitRead(countDown, binding.tvLimitTime, binding.llLimitTime)
                countDown?.start()
            }
        }
        // Stops the refresh spinner after success and failure alike.
        binding.viewRefresh.isRefreshing = false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        recommendViewModel.getNovelsLiveData().observe(this, { onNovelsChanged(it) })
    }

    override val viewModel: RecommendViewModel get() {
        return recommendViewModel
    }

    override fun onLoadMore() {
        recommendViewModel.loadNovels(floorId!!)
    }

    /**
     * floorId falls back to 0 when the extra is missing; title may be null, in which case the
     * layout's own title text is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        floorId = intent.getLongExtra("floorId", 0)
        title = intent.getStringExtra("title")
        setContentView(binding.root)
        adapter = RecommendAdapter()
        adapter.loadMoreListener = this
        adapter.setOnItemClickListener(object : RecommendAdapter.OnItemClickListener2 {
            override fun onClick(book: NovelVo) {
                val intent = Intent(this@RecommendActivity, BookDetailActivity::class.java)
                intent.putExtra("bookId", book.id)
                intent.putExtra("key_from", "value_more")
                startActivity(intent)
            }
        })
        binding.rcvContent.adapter = adapter
        binding.viewRefresh.setOnRefreshListener {
            loadData()
        }
        if (null != title) {
            binding.tvTitle.text = title
        }
        loadData()
    }

    /**
     * Cancelling here stops the timer's ticks once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != countDown)
            countDown!!.cancel()
    }
}
