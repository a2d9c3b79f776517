/*
 * Lists the chapters of one work and sends taps to a viewer, an editor, a sort screen or a publish
 * request. Each resume clears the adapter and asks the view model for a page. Pages arrive through
 * chapterList and are either shown at once or held in items until loadStatus reports Success,
 * which flushes them and turns on load-more. A page of fewer than 10 chapters ends paging.
 * Per-chapter actions go through ChapterActionDialog, whose delete path fills and shows
 * ChapterConfirmDialog.
 */
package com.zenrivo.blackpearl.ui.works

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.app.AppContextProvider
import com.zenrivo.blackpearl.databinding.ActivityWorksChapterManageBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DefaultItemAnimation
import com.zenrivo.novelme.author.api.vo.ArticleChapterVo
import com.lovenovel.read.R

class WorksChapterManageActivity : BaseActivity(),
    ChapterAdapter.OnChapterActionListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object Launcher {
        /**
         * When workId is null, the getLongExtra call in onCreate reads the default -1 instead.
         */
        fun createIntent(ctx: Context, workId: Long?): Intent {
            val intent = Intent(ctx, WorksChapterManageActivity::class.java)
            intent.putExtra("workId", workId)
            return intent
        }
    }


    private lateinit var binding: ActivityWorksChapterManageBinding
    override val viewModel: WorksChapterManageViewModel by lazy {
        ViewModelProviders.of(this).get(WorksChapterManageViewModel::class.java)
    }
    private var page: Int = 0
    /**
     * Set by the chapterList observer from the size of the last page, and checked by
     * onLoadMoreRequested before it asks for another page.
     */
    private var hasMore = true //是否加载更多
    /**
     * Holds rows that wait for the next Success status before they reach the adapter; refresh
     * seeds it with one plain object.
     */
    private val items = ArrayList<Any>()


    /**
     * Both dialogs are built in initDialogs; the delete action of the action dialog fills and
     * shows this confirmation dialog.
     */
    private var actionDialog: ChapterConfirmDialog? = null
    private var dialog: ChapterActionDialog? = null


    private var workId = -1L
    /**
     * Built while workId is still -1, so the adapter holds -1 until onCreate copies the intent
     * value into it.
     */
    private val chapterAdapter = ChapterAdapter(workId, this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksChapterManageBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        // Read before the adapter is given workId below; it is -1 when the extra is missing.
        workId = intent.getLongExtra("workId", -1L)
        setContentView(binding.root)
        chapterAdapter.workId = workId
        binding.rcvContent.apply {
            adapter = chapterAdapter
        }
        chapterAdapter.apply {
            setOnLoadMoreListener(this@WorksChapterManageActivity, binding.rcvContent)
            // Load-more stays off until the loadStatus observer sees Success and calls
            // enableLoadMore.
            setEnableLoadMore(false)
            openLoadAnimation(DefaultItemAnimation())
        }
        // initDialogs must run before setupKeyListener, because the key listener is set on dialog
        // through a null-safe call and would be skipped while dialog is null.
        initDialogs()
        setupKeyListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the editor, viewer or sort screen shows
        // current data.
        refresh(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.chapterList().observe(this, Observer {
            if (it == null) return@Observer
            // While the status is already Success, the page is appended to items for the next
            // Success to flush; otherwise it replaces the adapter data at once.
            if (viewModel.loadStatus().value != null
                && viewModel.loadStatus().value is LoadState.Success
            ) {
                items.addAll(it)
            } else {
                chapterAdapter.refreshData(it)
            }
            // The page size is taken as 10: a page of 7 rows ends paging, while a page of exactly
            // 10 leaves it open, so a last full page is followed by one more query.
            if (it.size < 10) {
                hasMore = false
                chapterAdapter.loadMoreEnd()
            } else {
                hasMore = true
                chapterAdapter.loadMoreComplete()
            }
        })

        viewModel.loadStatus().observe(this, Observer { loadState ->
            when (loadState) {
                is LoadState.Start -> {
                }
                is LoadState.Success -> {
                    chapterAdapter.apply {
                        enableLoadMore()
                        // Flushes whatever the chapterList observer buffered, then clears the
                        // buffer so the same rows are not set twice.
                        if (items.isNotEmpty()) {
                            refreshData(items)
                            items.clear()
                        }
                    }
                }
                is LoadState.Fail -> {
                }
            }
        })
    }

    fun sortChapters(view: View) {
        CommonUtil.startActivitySafety(this, WorksChapterSortActivity.createIntent(this, workId))
    }

    override fun openEditor() {
        CommonUtil.startActivitySafety(
            this,
            WorksEditorActivity.EditorIntentBuilder.createIntent(AppContextProvider.getContext(), workId)
        )
    }

    /**
     * Resets paging and rows, reattaches the adapter with load-more off, and then requests a page
     * for workId.
     */
    private fun refresh(reload: Boolean) {
        reset()
        viewModel.loadState(pageSize = 1)
        items.clear()
        // Seeds items with one plain object, so the buffer is non-empty and is passed to
        // refreshData at the next Success even if no page was buffered.
        items.add(Any())
        binding.rcvContent.apply {
            adapter = chapterAdapter
        }
        chapterAdapter.apply {
            setOnLoadMoreListener(this@WorksChapterManageActivity, binding.rcvContent)
            setEnableLoadMore(false)
            openLoadAnimation(DefaultItemAnimation())
        }
        viewModel.pageQuery(workId)
    }

    /** Starts the paging over: from the first page, with more to come, and no rows shown. */
    private fun reset() {
        page = 0
        hasMore = true
        chapterAdapter.setNewData(null)
    }

    private fun initDialogs() {
        dialog = ChapterActionDialog(this, object : DialogActionListener {

            override fun onLeft() {
                openEditor()
            }

            // Does nothing for a chapter whose status equals the PUBLISH code; any other chapter
            // is handed to actionDialog, which is then shown. Because run is inline, the return
            // leaves onDelete itself.
            override fun onDelete() {
                chapterAdapter?.run {
                    dialog?.cvo?.run {
                        if (status == ChapterReviewStatusEnum.PUBLISH.code) {
                            return
                        }
                        actionDialog?.operationCreationVo = this
                        actionDialog?.show()
                    }

                }
            }

            override fun onRight() {
                // Opens the viewer only when the action dialog holds a chapter, and dismisses the
                // dialog either way; vo.id!! throws if that chapter has no id.
                val vo = dialog?.cvo
                if (vo != null) {
                    val intent = WorksViewActivity.WorksViewIntentFactory.createIntent(
                        this@WorksChapterManageActivity,
                        workId,
                        vo.id!!
                    )
                    startActivity(intent)
                }
                dialog?.dismiss()
            }

        })
        actionDialog = ChapterConfirmDialog(this,object :ChapterConfirmDialog.OnActionListener{
            override fun onSubmit(operationCreationVo: ArticleChapterVo) {
                // Submit closes the confirmation and opens the editor on that chapter of this
                // work.
                actionDialog?.dismiss()
                val intent = WorksEditorActivity.EditorIntentBuilder.createIntent(
                    this@WorksChapterManageActivity,
                    this@WorksChapterManageActivity.workId, operationCreationVo.id!!
                )
                startActivity(intent)
            }

        })
    }

    private fun setupKeyListener() {
        // 监听拦截手机返回键
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog?.dismiss()
                return@setOnKeyListener true
            }
            false
        }

    }

    override fun onChapterClick(vo: ArticleChapterVo) {
        // A status of 1 or 2, or draftState 1 together with chargeStatus 1, opens
        // WorksViewActivity; every other chapter opens the editor. For example, status 0 with
        // draftState 1 and chargeStatus 0 goes to the editor.
        if (vo.status == 1
            || vo.status == 2
            || (vo.draftState == 1 && vo.chargeStatus == 1)
        ) {
            CommonUtil.startActivitySafety(this, WorksViewActivity.WorksViewIntentFactory.createIntent(this,workId,vo.id!!))
            return
        }
        CommonUtil.startActivitySafety(this, WorksEditorActivity.EditorIntentBuilder.createIntent(this, workId, vo.id!!))
    }

    override fun onLoadMoreRequested() {
        // No return follows: with 6 rows and hasMore still true, loadMoreEnd is called and another
        // page is still requested.
        if (chapterAdapter.data.size < 10) {
            chapterAdapter.loadMoreEnd()
        }
        if (hasMore) {
            viewModel.pageQuery(workId)
        } else {
            chapterAdapter.loadMoreEnd()
        }
    }

    override fun showPublishConfirm(vo: ArticleChapterVo) {
        val dialog = ConfirmDialog(
            this,
            CommonUtil.getString(R.string.works_pushlish_chapter_confirm),
            CommonUtil.getString(R.string.title_dialog_alert_chapter_publish),
            null,
            object : ConfirmDialog.OnDialogClickListener {

                override fun onSubmit(dialog: Dialog, view: View) {
                    // Publishing is asked of the view model only on submit; cancel just closes the
                    // dialog.
                    viewModel.publishChapter(workId,vo.id!!)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: Dialog, view: View) {
                    dialog.dismiss()
                }

            })
        dialog.show()
    }


}
