/*
 * Shows one work's chapter drafts as a paged list, with an edit mode for picking several drafts
 * and deleting them at once. onCreate reads the work id and wires up load-more, and onResume
 * resets the list to page 1. The drafts observer appends each page and advances viewModel.page,
 * which the next loadDrafts call reads. Selection changes come back from the adapter through
 * onSelectChanged and onDeleteSuccess, which refresh the delete label. A finished delete makes the
 * delete observer reload from page 1.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.ActivityWorksDraftsBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.blackpearl.ui.customview.StateImageView
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DefaultItemAnimation
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.lovenovel.read.R

class WorksDraftActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, SelectListener<ArticleChapterVo> {
    private lateinit var binding: ActivityWorksDraftsBinding
    override val viewModel: WorksDraftViewModel by lazy {
        ViewModelProvider(this).get(WorksDraftViewModel::class.java)
    }
    /**
     * Holds the opposite of the lastPage flag from the last loaded page, and decides whether
     * onLoadMoreRequested asks for more.
     */
    private var canLoadMore = true
    private var drafts = ArrayList<ArticleChapterVo>()
    private var workId: Long = -1L
    /**
     * The adapter is built while workId is still -1, so onCreate passes the real id through
     * setWorkId.
     */
    private val adapter = DraftListAdapter(workId, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksDraftsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        workId = intent.getLongExtra("workId", -1)
        adapter.setWorkId(workId)
        setContentView(binding.root)
        adapter.setOnLoadMoreListener(this, binding.rcvContent)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from page 1, and the list stays hidden until the
        // drafts observer shows it.
        binding.rcvContent.visibility = View.GONE
        resetList()
    }

    private fun resetList() {
        adapter.setEditMode(false);
        binding.rcvContent.adapter = adapter
        // Load-more stays off while the list is emptied and page 1 is requested, and the drafts
        // observer turns it back on once a page arrives.
        adapter.setLoadMoreEnabled(false)
        adapter.setItemAnimation(DefaultItemAnimation())
        viewModel.page = 1
        drafts.clear()
        adapter.clearItems()
        viewModel.loadDrafts(workId)
        binding.rcvContent.visibility = View.GONE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getDraftsLiveData().observe(this, Observer {
            // Page 1 replaces whatever is shown, and later pages are appended. After page 1
            // arrives, viewModel.page becomes 2, so the next loadDrafts call sees 2.
            if (viewModel.page == 1) {
                adapter.clearItems()
            }
            canLoadMore = !it.lastPage
            adapter.appendItems(it.records)
            if (it.lastPage) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
            binding.rcvContent.visibility = View.VISIBLE
            viewModel.page = viewModel.page + 1
            adapter.setLoadMoreEnabled(true)
        })
        viewModel.getDeleteLiveData().observe(this, Observer {
            adapter.clearItems()
            viewModel.page = 1
            canLoadMore = true
            adapter.setLoadMoreEnabled(true)
            viewModel.loadDrafts(workId)
        })
    }

    fun edit(view: View) {
        binding.vDelete.visibility = View.GONE
        binding.vSelect.visibility = View.VISIBLE
        binding.tvDelete.visibility = View.VISIBLE
        binding.viewSelectIcon.visibility = View.VISIBLE
        adapter.setEditMode(true)
        adapter.notifyDataChanged()
        updateDeleteText()
    }

    fun selectAll(view: View) {
        adapter.selectAll()
        updateDeleteText()
    }

    fun updateDeleteText() {
        (binding.viewSelectIcon as StateImageView).status = !adapter.isAllSelected()
        val content: Spanned
        // Fills the selected count into the string resource and parses the result as HTML. From
        // API 24 it uses the overload that takes a flag, and below that the one-argument overload.
        content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                String.format(
                    CommonUtil.getString(R.string.works_delete_drafts),
                    adapter.getSelectedItems().size
                ), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                String.format(
                    CommonUtil.getString(R.string.works_delete_drafts),
                    adapter.getSelectedItems().size
                )
            )
        }
        binding.tvDelete.text = content
    }

    override fun onLoadMoreRequested() {
        if (adapter.getItems().size < 10) {
            adapter.loadMoreEnd()
        }
        // Once a page has come back with lastPage set, further requests only end the load-more
        // footer.
        if (canLoadMore) {
            viewModel.loadDrafts(workId)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onSelectChanged(vo: ArticleChapterVo) {
        updateDeleteText()
    }

    fun batchDelete(view: View) {
        val selected = adapter.getSelectedItems()
        // With nothing selected, no dialog is shown.
        if (selected.isEmpty()) {
            return
        }
        ConfirmDialog(this, CommonUtil.getString(R.string.label_delete_draft_confirm),
            callback = object : ConfirmDialog.ConfirmCallback {
                override fun cancel() {
                }

                override fun confirm() {
                    viewModel.deleteDrafts(selected.map { it.id })
                    // The rows leave the adapter right away, without waiting for the delete to
                    // finish. The delete observer later reloads the list from page 1.
                    adapter.removeAll(selected)
                }
            }
        ).show()
    }

    override fun onDeleteSuccess(vo: ArticleChapterVo) {
        updateDeleteText()
    }

    companion object DraftIntentBuilder {
        fun createIntent(ctx: Context, workId: Long?): Intent {
            val i = Intent(ctx, WorksDraftActivity::class.java)
            // A null workId leaves the extra without a value, so onCreate falls back to -1.
            i.putExtra("workId", workId)
            return i
        }
    }
}
