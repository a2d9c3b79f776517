/*
 * Shows one author's novels in a list and lets the user report or block that author. onCreate
 * reads the author id from the intent, sets up the adapter and asks the view model to load the
 * author's novels. observeViewModel sends the loaded author to the adapter and turns a block
 * result into a toast, or into navigation when the block succeeds. The report button sends
 * visitors to a login screen; other users get a popup whose "report" choice opens the report
 * dialog and whose "block" choice opens a confirmation dialog. Blocking uses the server-returned
 * author id, so it can only happen after a load has succeeded.
 */
package com.zenrivo.blackpearl.ui.authorpage

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.data.RxSourceEventBean
import com.zenrivo.blackpearl.databinding.ActivityAuthorPageBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.SourceInfoVo
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.util.poputil.AnimPopupWindow
import com.lovenovel.read.R

class AuthorPageActivity : BaseActivity() {
    private lateinit var adapter: AuthorPageAdapter
    private lateinit var binding: ActivityAuthorPageBinding
    /**
     * Id from the launching intent; it is -1 when the "authorId" extra is missing, and that value
     * is still sent to the server.
     */
    private var authorId: Long? = null
    /**
     * Id taken from the loaded author and used for blocking; it stays null until a load succeeds,
     * so confirming a block before then does nothing.
     */
    private var resolvedAuthorId: Long? = null
    private var authorName: String? = null

    private val authorPageViewModel by lazy {
        obtainViewModel(AuthorPageViewModel::class.java)
    }

    /**
     * The dialog is built on first use, after construction, so reportListener (declared further
     * down) is already initialised when the dialog reads it.
     */
    private val reportDialog : ReportDialog by lazy {
        ReportDialog(this, true, reportListener)
    }

    /**
     * A null author means the load failed, because the view model posts null on error; in that
     * case only the footer row is redrawn. novels must be non-null on a loaded author.
     */
    private fun onAuthorLoaded(vo: AuthorNovelVo?) {
        if (vo == null) {
            adapter.refreshFooter()
        } else {
            authorName = vo.authorName
            resolvedAuthorId = vo.id
            val novels: List<NovelVo> = vo.novels!!
            showNovels(novels, vo)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.authorNovelLiveData.observe(this, Observer<AuthorNovelVo?> { vo: AuthorNovelVo? ->
            onAuthorLoaded(vo)
        })
        viewModel.blockLiveData.observe(this, Observer<Boolean?> { success: Boolean? ->
            onBlockResult(success)
        })
    }

    /**
     * A null result is ignored. On success the user gets a toast, a block event carrying the
     * author name is posted on the bus, the app opens IndexActivity with fragmentPos 1, and this
     * page finishes.
     */
    private fun onBlockResult(success: Boolean?) {
        if (success != null) {
            if (success) {
                val msg = getString(R.string.block)
                Toaster.toast(msg)
                RxBus.getDefault().post(RxBlockEventBean("block", authorName))
                val intent = Intent(this, IndexActivity::class.java)
                intent.putExtra("fragmentPos", 1)
                startActivity(intent)
                finish()
            } else {
                val msg = getString(R.string.block_fail)
                Toaster.toast(msg)
            }
        }
    }

    override val viewModel: AuthorPageViewModel get() {
        return authorPageViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorPageBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        // getLongExtra never returns null, so the later authorId!! always has a value.
        authorId = intent.getLongExtra("authorId", -1)
        setContentView(binding.getRoot())
        adapter = AuthorPageAdapter()
        adapter.setClickListener(object : AuthorPageAdapter.NovelClickListener {
            override fun onNovelClick(book: NovelVo) {
                // The source info is stored before BookDetailActivity starts so that it can read
                // "author_detail_page" as the forward source.
                RxBus.getDefault().post(RxSourceEventBean(false))
                val sourceInfo = SourceInfoVo()
                sourceInfo.forward_source = "author_detail_page"
                Constant.setSourceInfoVo(sourceInfo)
                val intent = Intent(this@AuthorPageActivity, BookDetailActivity::class.java)
                intent.putExtra("bookId", book.id)
                intent.putExtra("key_from", "value_author")
                startActivity(intent)
            }
        })
        binding.rcvContent.setAdapter(this.adapter)
        loadAuthorNovels()
    }

    private fun loadAuthorNovels() {
        viewModel.loadAuthorNovels(authorId!!)
    }

    /**
     * The list is cleared first because setData appends; without clearing, a second load would
     * show the novels twice.
     */
    private fun showNovels(novels: List<NovelVo>, author: AuthorNovelVo) {
        adapter.clearNovels()
        this.adapter.setData(novels, author)
    }

    /**
     * onSubmit ignores the report type and text and only shows the success toast and closes the
     * dialog.
     */
    private val reportListener = object : ReportDialog.ReportDialogListener {
        override fun onDelete() {}
        override fun onSubmit(type: Int, content: String) {
            showReportSuccess()
        }
    }

    private fun showReportSuccess() {
        val msg = getString(R.string.report_hint)
        Toaster.toast(msg, false, true)
        reportDialog.dismiss()
    }

    /**
     * Takes a View so it can serve as a click handler. The "report" interaction is tracked for
     * visitors and logged-in users alike, and any exception from tracking is printed and
     * swallowed.
     */
    fun authorPageReport(view: View) {
        if(SPUtils.isVisitor(this, true)){
            EventTracker.setTouchPage("author_detail_page")
            EventTracker.setTouchScene("report_button")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_read_report")
            startActivity(intent)
        }
        else{
            val pw = AnimPopupWindow(this)
            pw.show()
            pw.setOnDismissListener { di: DialogInterface? -> onPopupDismissed(di) }
            pw.setAnimotionPopupWindowOnClickListener { action: String? -> handlePopupAction(action) }
        }

        val bean = UserInteractVo()
        bean.interact_type = "report"
        bean.operation_position = "author_detail_page"
        bean.operation_subject = "author"
        bean.operation_type = "report_author"
        bean.comment_ID = ""
        try {
            EventTracker.getInstance().trackUserInteract(null, null, bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Actions other than "report" and "block" are ignored.
     */
    private fun handlePopupAction(action: String?) {
        if ("report" == action) {
            reportDialog.showReport(true)
        } else if ("block" == action) {
            val msg = CommonUtil.getString(R.string.block_tip)
            val btnNegative = CommonUtil.getString(R.string.cancel)
            val btnPositive = CommonUtil.getString(R.string.confirm)
            val listener: ThemeChooseDialog.ThemeListener = object : ThemeChooseDialog.ThemeListener {
                override fun onThemeSelected(which: Int) {
                    // Choice 1 is treated as the confirm button; the block is sent with type 0 and
                    // chapter 0.
                    if (which == 1) {
                        resolvedAuthorId?.let { id -> viewModel.blockAuthor(id,0,0) }
                    }
                }
            }
            val dialog =
                ThemeChooseDialog(this, null, msg, btnPositive, btnNegative, false, 0, listener)
            dialog.show()
        }
    }

    private fun onPopupDismissed(di: DialogInterface?) {

    }
}
