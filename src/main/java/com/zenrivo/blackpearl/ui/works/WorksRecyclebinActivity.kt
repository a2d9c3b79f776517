/*
 * Lists the deleted chapters of one work, taken from the intent's workId, and lets the user
 * restore them. onCreate wires the adapter and asks the view model for the first load. The data
 * observer then replaces the adapter's list and records in autoLoad whether the view model
 * reported the last page. onLoadMoreRequested reads that flag to choose between another load and
 * ending the footer. Restoring goes through a confirm dialog whose callback passes workId and the
 * chapter id to the view model.
 */
package com.zenrivo.blackpearl.ui.works

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.databinding.ActivityWorksRecylebinBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.blackpearl.ui.customview.listener.RecyclebinEventListener
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DefaultItemAnimation
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.lovenovel.read.R

class WorksRecyclebinActivity : BaseActivity(), RecyclebinEventListener, ObservingHost,
    BaseQuickAdapter.RequestLoadMoreListener {
    companion object RecyclebinIntentFactory {
        /**
         * Puts workId under the "workId" key that onCreate reads back, where a missing value
         * becomes -1.
         */
        fun createIntent(ctx: Context, workId: Long?): Intent {
            val intent = Intent(ctx, WorksRecyclebinActivity::class.java)
            intent.putExtra("workId", workId)
            return intent
        }
    }

    override val viewModel: WorksRecylebinViewModel by lazy {
        ViewModelProviders.of(this).get(WorksRecylebinViewModel::class.java)
    }
    private lateinit var binding: ActivityWorksRecylebinBinding
    private var workId: Long = -1L
    private val adapter = RecyclebinAdapter(this)
    private var autoLoad: Boolean = true
    private var items = ArrayList<Any>()
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksRecylebinBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        workId = intent.getLongExtra("workId", -1)
        setContentView(binding.root)

        binding.rcvContent.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.rcvContent)
        adapter.setEnableLoadMore(false)
        adapter.openLoadAnimation(DefaultItemAnimation())

        viewModel.loadChapters(workId)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.chapterListData.observe(this, RecyclebinDataObserver(this))
        viewModel.emptyData.observe(this, RecyclebinEmptyObserver(this))
    }

    override fun reloadChapters() {
        viewModel.loadChapters(workId)
    }

    override fun restoreChapter(chapter: ArticleChapterVo) {
        ConfirmDialog(
            this,
            CommonUtil.getString(R.string.label_restore_recylebin_confirm),
            CommonUtil.getString(R.string.label_restore_recylebin_title),
            listener = RestoreChapterCallback(this, chapter)
        ).show()
    }

    override fun onLoadMoreRequested() {
        // Fewer than a full page loaded: nothing more to load
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
            return
        }
        // autoLoad is false once the data observer has seen the view model's last page, so the
        // footer is ended instead of loading again; for example, with 25 items and lastPage false,
        // another load is requested.
        if (autoLoad) {
            viewModel.loadChapters(workId)
        } else {
            adapter.loadMoreEnd()
        }
    }


    class RecyclebinDataObserver(private val activity: WorksRecyclebinActivity) : Observer<List<ArticleChapterVo>> {
        override fun onChanged(value: List<ArticleChapterVo>) {
            // Each update replaces the whole list with a new ArrayList copy, so the adapter does
            // not keep the list object the LiveData emitted.
            activity.adapter.setNewData(ArrayList(value))
            // lastPage is read from the view model when this value arrives, so it must already
            // describe the page that produced the value.
            if (activity.viewModel.lastPage) {
                activity.autoLoad = false
                activity.adapter.loadMoreEnd()
            } else {
                activity.autoLoad = true
                activity.adapter.loadMoreComplete()
            }
        }
    }

    class RecyclebinEmptyObserver(private val activity: WorksRecyclebinActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // true means there are no chapters and hides the list; false shows it again.
            activity.binding.rcvContent.visibility = if (value) View.GONE else View.VISIBLE
        }
    }

    class RestoreChapterCallback(private val activity: WorksRecyclebinActivity, private val chapter: ArticleChapterVo) :
        ConfirmDialog.OnDialogClickListener {
        override fun onSubmit(dialog: Dialog, view: View) {
            // chapter.id must be non-null here, or the !! throws before the view model is called
            // and the dialog stays open.
            activity.viewModel.restoreChapter(activity.workId, chapter.id!!)
            dialog.dismiss()
        }

        override fun onCancel(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
