/*
 * Hub screen for one work: it reloads the work's detail on each resume and opens the work's
 * sub-screens. Menu click handlers do not start activities themselves. Each pushes a view id into
 * btnListenerhaptersSubscriber, the emitter that DelayedInitTask captures when initClickSubject
 * subscribes, and throttleFirst passes at most one id per second on to DelayedInitConsumer, which
 * maps the id to an intent. Payment and signing go through the view model instead, and their
 * answers arrive through chapterNums and error. The menu stays disabled until a detail arrives.
 */
package com.zenrivo.blackpearl.ui.works

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.blackpearl.databinding.ActivityWorksManageBinding
import com.zenrivo.blackpearl.ui.author.IdentificationActivity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.ResultEnum
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novelme.author.api.vo.ArticleVo
import com.zenrivo.novelme.author.api.vo.EnumResultVo
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class WorksManageActivity : BaseActivity(), ConfirmDialog.DialogListener {
    private lateinit var binding: ActivityWorksManageBinding
    private var workId: Long? = null
    override val viewModel: WorksManageViewModel by lazy {
        ViewModelProviders.of(this).get(WorksManageViewModel::class.java)
    }
    // 管理界面菜单点击事件的发射器
    private lateinit var btnListenerhaptersSubscriber: ObservableEmitter<Int>

    companion object {
        fun createIntent(ctx: Context, workId: Long?) = Intent(ctx, WorksManageActivity::class.java).apply {
            putExtra("workId", workId)
        }
    }

    private fun loadWorkDetail() {
        viewModel.loadArticleDetail(workId!!)
    }

    fun bookInfoManage(view: View) {
        btnListenerhaptersSubscriber.onNext(R.id.v_workinfo_modify)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksManageBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@WorksManageActivity
        }
        workId = intent.getLongExtra("workId", -1)
        setContentView(binding.root)
        initClickSubject()
        // The menu stays disabled until WorksArticleObserver receives a detail.
        binding.actionView.setEnabled(false)
        binding.viewRefresh.setOnRefreshListener(WorksRefreshListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The detail reloads on every resume, so changes made in the sub-screens show on return.
        // This is also the first load, because onCreate does not load.
        viewModel.loadArticleDetail(workId!!)
    }

    fun retry(view: View) {
        // Both views are hidden while reloading. WorksArticleObserver shows the content again on
        // success, and WorksFailureObserver shows the retry view on failure.
        binding.viewRefresh.visibility = View.GONE
        binding.viewFailedAndRetry.visibility = View.GONE
        this.loadWorkDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.workDetail.observe(this, WorksArticleObserver(this))
        viewModel.status.observe(this, WorksLoadingObserver(this))
        viewModel.chapterNums.observe(this, WorksChapterObserver(this))
        viewModel.error.observe(this, WorksFailureObserver(this))
    }

    @SuppressLint("CheckResult")
    fun initClickSubject() {
        // throttleFirst(1, SECONDS): once a click passes, further clicks within one second are
        // dropped. For example, a double tap opens one screen only.
        Observable.create(DelayedInitTask(this)).throttleFirst(1, TimeUnit.SECONDS).subscribe(DelayedInitConsumer(this))
    }

    override fun onConfirm() {
        // Reached from the ConfirmDialog shown by WorksFailureObserver, for which this activity is
        // the listener.
        IdentificationActivity.launch(this)
    }

    override fun onCancel() {

    }

    fun worksChaptersManage(view: View) {
        btnListenerhaptersSubscriber.onNext(R.id.v_chapter_manage)
    }

    fun worksDraftManage(view: View) {
        btnListenerhaptersSubscriber.onNext(R.id.v_drafts)
    }

    fun worksPayApply(view: View) {
        val vo = viewModel.workDetail.value!!
        // When chargeStatus is 2 nothing happens. When it is null or any other value, the pay
        // config is requested, and WorksChapterObserver handles the answer.
        if (vo.chargeStatus == null || vo.chargeStatus != 2) {
            viewModel.loadPayConfig(workId!!)
        }
    }

    fun worksRecylebinManage(view: View) {
        btnListenerhaptersSubscriber.onNext(R.id.v_recyclebin)
    }

    fun worksSeason(view: View) {
        btnListenerhaptersSubscriber.onNext(R.id.ll_season)
    }

    fun worksViewIncome(view: View) {
        btnListenerhaptersSubscriber.onNext(R.id.v_view_income)
    }

    fun worksViewSigned(view: View) {
        val vo = viewModel.workDetail.value
        if (vo != null) {
            val status = vo.signApplyStatus
            // The nested checks reduce to this: 0 or 3 asks the server through signStatus, 1 shows
            // the auditing tips, 2 shows the signed toast, and null or any other value does
            // nothing.
            if (status == null || status != 0) {
                if (status == null || status != 1) {
                    if (status == null || status != 2) {
                        if (status == null || status != 3) {
                            return
                        } else {
                            viewModel.signStatus(workId!!)
                        }
                    } else {
                        Toaster.toast(CommonUtil.getString(R.string.works_signed))
                    }
                } else {
                    // 正在等待审核
                    val configVo = AppConfig.configurationVo
                    // A missing config, or an empty configured description, falls back to the
                    // works_signing string.
                    val signInProgressTips = if (configVo != null) configVo.signAuditingDescription else ""
                    Toaster.toast((if (TextUtils.isEmpty(signInProgressTips)) CommonUtil.getString(R.string.works_signing) else signInProgressTips).toString())
                }
            } else {
                viewModel.signStatus(workId!!)
            }

        }
    }

    /** Hands the emitter of the menu clicks to the screen. */
    class DelayedInitTask(private val activity: WorksManageActivity) : ObservableOnSubscribe<Int> {
        override fun subscribe(emitter: ObservableEmitter<Int>) {
            // Runs once, synchronously, when initClickSubject subscribes. From then on each onNext
            // call reaches DelayedInitConsumer after the throttle.
            activity.btnListenerhaptersSubscriber = emitter
        }
    }

    /** Opens the screen of the menu entry clicked, for this work. */
    class DelayedInitConsumer(private val activity: WorksManageActivity) : Consumer<Int> {
        override fun accept(id: Int) {
            val workId = activity.workId
            // An id not listed returns without starting anything. Only
            // WorksInfoManageActivity.createIntent needs a non-null Long, hence the !!; a -1 from
            // a missing extra passes through unchanged.
            val intent = when (id) {
                R.id.v_workinfo_modify -> WorksInfoManageActivity.createIntent(activity, workId!!)
                R.id.v_chapter_manage -> WorksChapterManageActivity.createIntent(activity, workId)
                R.id.v_drafts -> WorksDraftActivity.createIntent(activity, workId)
                R.id.v_recyclebin -> WorksRecyclebinActivity.createIntent(activity, workId)
                R.id.ll_season -> SeasonJoinActivity.newIntent(activity, workId, null)
                R.id.v_view_income -> WorksIncomeActivity.createIntent(activity, workId)
                else -> return
            }
            activity.startActivity(intent)
        }
    }

    /** Pulling the screen down reloads the work. */
    class WorksRefreshListener(private val activity: WorksManageActivity) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            activity.loadWorkDetail()
        }
    }

    /** The work arrived: the menu shows and takes clicks, under the work's name. */
    class WorksArticleObserver(private val activity: WorksManageActivity) : Observer<ArticleVo?> {
        override fun onChanged(value: ArticleVo?) {
            if (value == null) return
            activity.title = value.name
            activity.binding.viewFailedAndRetry.visibility = View.GONE
            activity.binding.viewRefresh.visibility = View.VISIBLE
            activity.binding.actionView.isEnabled = true
        }
    }

    class WorksLoadingObserver(private val activity: WorksManageActivity) : Observer<Status?> {
        override fun onChanged(value: Status?) {
            // The spinner is on only while status is LOADING; any other value, or null, stops it.
            activity.binding.viewRefresh.isRefreshing = value == Status.LOADING
        }
    }

    /** The server's verdict on a payment application: code 0 opens the application, else says why not. */
    class WorksChapterObserver(private val activity: WorksManageActivity) : Observer<EnumResultVo?> {
        override fun onChanged(value: EnumResultVo?) {
            if (value == null) return
            if (value.code == ResultEnum.Success.code) {
                activity.startActivity(WorksChargeApplyActivity.createIntent(activity, activity.workId))
            } else {
                Toaster.toast(value.message ?: "")
            }
        }
    }

    /**
     * A request failed: one refused until the author's identity is approved offers the
     * identification (onConfirm); a work that never loaded shows the retry view; else the message.
     */
    class WorksFailureObserver(private val activity: WorksManageActivity) : Observer<Throwable?> {
        override fun onChanged(value: Throwable?) {
            if (value == null) return
            if (value is CommonException && (value.code == ResultEnum.cantSignBeforeAuthenticationApprove.code
                        || value.code == ResultEnum.cantApplyChargeBeforeAuthenticationApprove.code)) {
                // Because the activity is the dialog listener, confirming opens identification
                // through onConfirm, and cancelling does nothing.
                ConfirmDialog(activity, value.message, dialogListener = activity).show()
            } else if (activity.viewModel.workDetail.value == null) {
                activity.binding.viewRefresh.visibility = View.GONE
                activity.binding.viewFailedAndRetry.visibility = View.VISIBLE
            } else {
                Toaster.toast(value.message ?: CommonUtil.getString(R.string.load_failed))
            }
        }
    }
}
