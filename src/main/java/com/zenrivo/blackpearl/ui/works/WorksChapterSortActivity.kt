/*
 * Lets the author reorder the chapters of one work by dragging rows, then saves the new order.
 * setupRecycler clears the buffer and asks the view model for a page. chapterList appends each
 * page to items, and the next Success from loadStatus moves the buffer into SortAdapter and turns
 * on load-more. An empty page stops further queries. saveOrder sends the displayed ids in reverse
 * order, and a true saveResult closes the screen.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.ActivityWorksChapterSortBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DefaultItemAnimation
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.lovenovel.read.R

class WorksChapterSortActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    companion object Launcher {
        fun createIntent(ctx: Context, workId: Long?): Intent {
            val intent = Intent(ctx, WorksChapterSortActivity::class.java)
            intent.putExtra("workId", workId)
            return intent
        }
    }

    private lateinit var binding: ActivityWorksChapterSortBinding
    override val viewModel: WorksChapterSortViewModel by lazy {
        ViewModelProviders.of(this).get(WorksChapterSortViewModel::class.java)
    }
    /**
     * Set in onCreate to the extra or to -1, so the later workId!! calls throw only if they run
     * before onCreate.
     */
    private var workId: Long? = null
    /**
     * Turned off by an empty page in the chapterList observer and turned back on by setupRecycler.
     */
    private var canLoadMore = true  //是否可以加载更多
    /**
     * Pages wait here until the next Success status passes them to the adapter.
     */
    private val items = ArrayList<ArticleChapterVo>()
    private val adapter = SortAdapter()
    private lateinit var helper: ItemTouchHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksChapterSortBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        workId = intent.getLongExtra("workId", -1L)
        setContentView(binding.root)
        // Drag handling comes from TouchHelperCallback, which reads and moves the rows of this
        // activity's adapter.
        helper = ItemTouchHelper(TouchHelperCallback(this))
        helper.attachToRecyclerView(binding.rcvContent)
        setupRecycler()

    }



    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadStatus().observe(this, Observer { loadState ->
            binding.let {
                // Every status, including Start, calls finish on srlFlush and passes setupRecycler
                // to stateBarView as its callback, so that callback reloads from the start.
                it.srlFlush.finish()
                it.stateBarView.config(loadState, { setupRecycler() })
            }
            when (loadState) {
                is LoadState.Start -> {
                }
                is LoadState.Success -> {
                    adapter.apply {
                        // Rows reach the adapter only here; a page that arrives after the last
                        // Success stays in items until another Success comes.
                        if (items.isNotEmpty()) {
                            refreshData(items)
                            items.clear()
                        }
                        enableLoadMore()
                    }
                }
                is LoadState.Fail -> {
                }
            }
        })
        viewModel.chapterList().observe(this, Observer {
            if (it != null) items += it
            // Only an empty page ends paging. A short non-empty page leaves canLoadMore true, and
            // onLoadMoreRequested then stops on the row count instead.
            if (it != null && it.isEmpty()) {
                canLoadMore = false
                adapter.loadMoreEnd()
            }
        })
        viewModel.saveResult().observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                Toaster.toast(CommonUtil.getString(R.string.chapter_sort_save_order_success))
                finish()
            } else {
                Toaster.toast(CommonUtil.getString(R.string.chapter_sort_save_order_fail))
            }
        })
    }

    fun saveOrder(view: View) {
        // Collects ids in on-screen order and then reverses them, so rows showing ids 5, 7 and 9
        // are sent as 9, 7, 5. item.id!! throws if any row has no id.
        val items = ArrayList<Long>()
        for (item in adapter.data) {
            items.add(item.id!!)
        }
        items.reverse()
        viewModel.saveSortedChapters(workId!!,items)
    }

    fun setupRecycler() {
        binding.rcvContent.apply {
            adapter = this@WorksChapterSortActivity.adapter
        }
        adapter.apply {
            setOnLoadMoreListener(this@WorksChapterSortActivity, binding.rcvContent)
            setEnableLoadMore(false)
        }
        // Clearing the buffer and setting canLoadMore back to true lets a call from stateBarView
        // start over instead of appending to earlier pages.
        items.clear()
        canLoadMore = true
        viewModel.loadState(pageSize = 1)
        adapter.openLoadAnimation(DefaultItemAnimation())
        viewModel.pageQuery(workId!!)
    }

    override fun onLoadMoreRequested() {
        // Fewer than 10 loaded rows means the first page was already short, so paging ends without
        // a query.
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
            return
        }
        if (canLoadMore) {
            viewModel.pageQuery(workId!!)
        } else {
            adapter.loadMoreEnd()
        }
    }



    /** Rows are dragged up and down; a drop moves the chapter in the adapter. */
    class TouchHelperCallback(private val activity: WorksChapterSortActivity) : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Positions at or beyond data.size, meaning any row after the chapter items, get no
            // flags and cannot be dragged.
            if (viewHolder.adapterPosition >= activity.adapter.data.size) return 0
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val size = activity.adapter.data.size
            // A move from or onto a position past the data is refused, so only chapter rows trade
            // places; returning true tells ItemTouchHelper that the move was applied.
            if (viewHolder.adapterPosition >= size || target.adapterPosition >= size) return false
            activity.adapter.move(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        /**
         * Swipe flags are 0 in getMovementFlags, so no swipe reaches this method.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
}
