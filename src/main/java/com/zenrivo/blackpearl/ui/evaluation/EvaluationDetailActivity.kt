/*
 * Shows one evaluation of a novel in a list header, with its replies as paged rows below, and
 * handles the user's like, reply, report, delete and block actions on both. onCreate builds the
 * adapter and header and reads the evaluation id and novel from the intent. It then asks
 * BookEvaluationViewModel for the detail and the first reply page. Each action calls a view-model
 * method. The LiveData observers registered in observeViewModel then apply the result: they
 * refresh or trim the reply list, post RxBus events for other screens, send tracking events, or
 * close the page. The fields replies, hasMore, viewModel.page, replyId and reportedPosition carry
 * state from each click to the observer that handles its result.
 */
package com.zenrivo.blackpearl.ui.evaluation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxAddReplayBean
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.data.RxDeleteReplayBean
import com.zenrivo.blackpearl.data.RxEvaluationEventBean
import com.zenrivo.blackpearl.data.RxLikeBean
import com.zenrivo.blackpearl.data.RxUnLikeBean
import com.zenrivo.blackpearl.databinding.ActivityEvaluationDetailBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.CustomLoadMoreView
import com.zenrivo.blackpearl.util.DateUtil
import com.zenrivo.blackpearl.util.RatingBar
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.util.poputil.AnimPopupWindow
import com.zenrivo.novel.server.api.query.ReplayParam
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.ReplayVo
import com.lovenovel.read.R

/**
 * Implements RequestLoadMoreListener because onCreate registers this activity as the adapter's
 * load-more listener, so paging requests arrive in onLoadMoreRequested.
 */
class EvaluationDetailActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivityEvaluationDetailBinding
    /**
     * Readable from outside but set only by replay(), which creates a new dialog per call; the
     * replayResult observer dismisses it only after a successful reply.
     */
    var replyDialog: ReplayDialog? = null
        private set
    /**
     * Header views, all looked up by bindViews in the inflated header layout; they stay null until
     * then, so every use goes through ?. or !!.
     */
    private var avatarView: ImageView? = null
    private var vipView: ImageView? = null
    private var zanIconView: ImageView? = null
    private var contentView: RegularTextView? = null
    private var zanCountView: RegularTextView? = null
    private var nameView: RegularTextView? = null
    private var scoreView: RegularTextView? = null
    private var timeView: RegularTextView? = null
    private var zanLayout: RelativeLayout? = null
    private var ratingBar: RatingBar? = null

    // 评论项举报/屏蔽点击弹窗
    private val commentReportDialog: ReportDialog by lazy {
        // Lazy so the listener is read on first use: commentReportListener is declared further
        // down, and an eager initializer here would run before that field is assigned and pass
        // null.
        ReportDialog(this, false, commentReportListener)
    }

    /**
     * Reply chosen from the list's report menu; read later by replyReportListener for both
     * reporting and deleting that reply.
     */
    private var replyId: Long = 0
    /**
     * Updated whenever a reply result arrives, whatever its code; replay() ignores taps within
     * 2000 ms of it.
     */
    private var lastReplyTime: Long = 0
    /**
     * Time of the last accepted like or unlike toggle; the like click handler refuses clicks less
     * than 3000 ms after it.
     */
    private var lastZanTime: Long = 0

    /**
     * Registers one observer per result LiveData; each observer ignores null values, so only
     * delivered results act.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.commentDetail.observe(this, Observer { vo ->
            vo?.also {
                contentView?.text = it.content

                Glide.with(this@EvaluationDetailActivity)
                    .load(it.portrait)
                    .into(avatarView!!)
                nameView?.text = it.userName
                // The !! requires userId and score in the detail; userId and userName are kept for
                // reporting and blocking the evaluation's own author.
                userId = it.userId!!
                userName = it.userName

                // The VIP badge is hidden first and shown again only for identify 4; identify 2
                // instead recolors the name, and any other value leaves the default look.
                vipView?.visibility = View.GONE
                val identify: Long? = it.identify
                if (identify == 2L) {
                    nameView?.text = it.userName
                    nameView?.setTextColor(CommonUtil.getColor(R.color.colorRed))
                } else if (identify == 4L) {
                    Glide.with(this@EvaluationDetailActivity)
                        .load(R.mipmap.vip)
                        .centerCrop()
                        .into(vipView!!)
                    vipView?.visibility = View.VISIBLE
                }
                val score = it.score
                // The star widget gets half the score, e.g. score 7 draws 3.5 stars, while the
                // score text shows the raw 7.
                ratingBar?.setStar(score!! / 2f)
                scoreView?.text = it.score.toString()
                zanCountView?.text = it.starCount.toString()
                // createAt is multiplied by 1000, so it is taken as seconds and passed on as
                // milliseconds; a null createAt stays null.
                timeView?.text = DateUtil.getTextDateTime(it.createAt?.times(1000))

                //判断是否有赞过
                if (it.star == true) {
                    // Icon and count color reflect the server's star flag; the like click handler
                    // later flips this flag locally and redraws the same way.
                    zanIconView?.also {
                        zanCountView?.setTextColor(CommonUtil.getColor(R.color.color_656C7F))
                        Glide.with(this@EvaluationDetailActivity).load(R.mipmap.ic_zan).into(it)
                    }
                } else {
                    zanIconView?.also {
                        zanCountView?.setTextColor(CommonUtil.getColor(R.color.color_999999))
                        Glide.with(this@EvaluationDetailActivity).load(R.mipmap.ic_not_zan).into(it)
                    }
                }

            }
        })
        // Each delivered page is appended to replies, and then the whole list is handed back to
        // the adapter. A page of exactly 10 items leaves hasMore true, and any other size sets it
        // false. For example, pages of 10, 10 and 3 items advance viewModel.page three times and
        // stop paging after the third.
        viewModel.replays.observe(this, Observer {
            it?.also {
                adapter.loadMoreEnd()
                adapter.loadMoreComplete()
                if (it.toList().size == 10) {
                    if (it.toList().size == 10) {
                        hasMore = true
                    }
                } else {
                    hasMore = false
                }
                replies.addAll(it.toList())
                viewModel.page = viewModel.page + 1
                adapter.setNewData(replies)
            }
        })
        // Results of a submitted reply. Code 0 reloads the replies, closes the dialog, notifies
        // other screens and tracks the event. Code 2 shows the server message plus the
        // sensitive-word text, and any other code shows only the message.
        viewModel.replayResult.observe(this, Observer {
            if (it != null) {
                if (it.code == 0) {
                    // The list is cleared and the page reset before reloading because the replays
                    // observer appends; otherwise the first page would be added again after the
                    // rows already shown.
                    viewModel.page = 1
                    replies.clear()
                    viewModel.loadReplies(evaluationId)
                    replyDialog?.dismiss()
                    RxBus.getDefault().post(RxAddReplayBean(evaluationId))
                    //回复评价成功打点
                    val userInteractVo = UserInteractVo()
                    userInteractVo.interact_type = "comment"
                    userInteractVo.operation_type = "reply_success"
                    userInteractVo.operation_position = "comment_detail"
                    userInteractVo.operation_subject = "novel"
                    userInteractVo.comment_ID = evaluationId.toString()

                    // Tracking failures are caught and printed so they cannot stop the reply
                    // handling above.
                    try {
                        EventTracker.getInstance().trackUserInteract(novel, null, userInteractVo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (it.code == 2) {
                    it.message?.also { msg ->
                        Toast.makeText(
                            this,
                            msg + " " + CommonUtil.getString(R.string.sensitive_word),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    it.message?.also {
                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    }
                }

                // Set for every result, success or not, so the 2-second reply guard counts from
                // the server's answer rather than from the tap.
                lastReplyTime = System.currentTimeMillis()
            }
        })
        // Deleting the evaluation itself closes the page on success, after posting the same event
        // the blocked observer posts; failures only show the message.
        viewModel.deleteCommentResult.observe(this, Observer {
            it?.also {
                if (it.code == 0) {
                    RxBus.getDefault().post(RxEvaluationEventBean("publishCommentSuccess"))
                    finish()
                } else {
                    it.message?.also { msg -> Toaster.toast(msg) }
                }
            }
        })
        // A deleted reply is dropped by reloading from page 1. Whichever report dialog opened the
        // delete is closed first.
        viewModel.deleteReplayResult.observe(this, Observer {
            it?.also {
                if (it.code == 0) {
                    viewModel.page = 1
                    replies.clear()
                    if (replyReportDialog.isShowing) {
                        replyReportDialog.dismiss()
                    }
                    if (commentReportDialog.isShowing) {
                        commentReportDialog.dismiss()
                    }
                    viewModel.loadReplies(evaluationId)
                    RxBus.getDefault().post(RxDeleteReplayBean(evaluationId))
                } else {
                    it.message?.also { msg -> Toaster.toast(msg) }
                }
            }
        })
        // The server message is shown for any code, but only code 0 closes the dialogs and applies
        // the report.
        viewModel.reportResult.observe(this, Observer {
            it?.also { model ->
                model.message?.let { Toaster.toast(it) }
                if (model.code == 0) {
                    if (replyReportDialog.isShowing) {
                        replyReportDialog.dismiss()
                    }
                    if (commentReportDialog.isShowing) {
                        commentReportDialog.dismiss()
                    }
                    //举报的是回复则从列表移除，否则关闭页面
                    if (reportedPosition >= 0) {
                        replies.removeAt(reportedPosition)
                        adapter.setNewData(replies)
                        adapter.notifyDataSetChanged()
                    } else {
                        finish()
                    }
                    RxBus.getDefault().post(RxEvaluationEventBean("reportCommentSuccess"))
                }
            }
        })
        // The like click handler has already updated the icon and count; this observer only acts
        // on code 0, posting RxLikeBean and tracking.
        viewModel.likeResult.observe(this, Observer {
            it?.also { model ->
                //评论点赞成功的打点
                if (model.code == 0) {
                    RxBus.getDefault().post(RxLikeBean(evaluationId))

                    // userInteract is one shared object, so every field used is overwritten before
                    // each tracking call.
                    userInteract.interact_type = "like"
                    userInteract.operation_position = "comment_detail"
                    userInteract.operation_subject = "novel"
                    userInteract.operation_type = "like_comment"
                    userInteract.comment_ID = evaluationId.toString()

                    try {
                        EventTracker.getInstance().trackUserInteract(novel, null, userInteract)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // Mirror of the like observer for unliking: code 0 posts RxUnLikeBean and tracks
        // cancel_like_comment.
        viewModel.unlikeResult.observe(this, Observer {
            it?.also { model ->
                //评论取消点赞成功的打点
                if (model.code == 0) {
                    RxBus.getDefault().post(RxUnLikeBean(evaluationId))

                    userInteract.interact_type = "like"
                    userInteract.operation_position = "comment_detail"
                    userInteract.operation_subject = "novel"
                    userInteract.operation_type = "cancel_like_comment"
                    userInteract.comment_ID = evaluationId.toString()

                    try {
                        EventTracker.getInstance().trackUserInteract(novel, null, userInteract)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // A true value means the evaluation is unavailable: the page tells the user, notifies
        // other screens and closes; false does nothing.
        viewModel.blocked.observe(this, Observer {
            it?.also {
                if (it) {
                    val msg = CommonUtil.getString(R.string.content_no_existence)
                    Toaster.toast(msg)
                    RxBus.getDefault().post(RxEvaluationEventBean("publishCommentSuccess"))
                    finish()
                }
            }
        })

        // 屏蔽结果
        viewModel.blockResult.observe(this, Observer {
            // A successful block posts two events, the second carrying the name saved before the
            // request, then opens IndexActivity with fragmentPos 1 and finishes; failure only
            // shows a message.
            it?.also {
                if (it) {
                    val msg = getString(R.string.block)
                    Toaster.toast(msg)
                    RxBus.getDefault().post(RxEvaluationEventBean("reportCommentSuccess"))
                    RxBus.getDefault().post(RxBlockEventBean("block", blockedUserName))
                    //屏蔽成功后跳转首页
                    val intent = Intent(this, IndexActivity::class.java)
                    intent.putExtra("fragmentPos", 1)
                    startActivity(intent)
                    finish()
                } else {
                    val msg = getString(R.string.block_fail)
                    Toaster.toast(msg)
                }
            }
        })
    }

    // 回复评论项举报
    private val replyReportDialog: ReportDialog by lazy {
        // Lazy for the same reason as commentReportDialog: replyReportListener is declared after
        // this field.
        ReportDialog(this, false, replyReportListener)
    }

    /**
     * -1 marks the evaluation itself as the report target; a value of 0 or more is the row index
     * of a reported reply, read by the reportResult observer.
     */
    private var reportedPosition = -1

    /**
     * 对方的userId
     */
    private var userId: Long = 0
    /**
     * 对方的name
     */
    private var userName: String? = null
    /**
     * 屏蔽用户的名字
     */
    private var blockedUserName: String? = null

    /**
     * 举报、屏蔽评价入口
     */
    fun deleteAndReport(view: View) {
        // Visitors only get the login screen, with touch page and scene set first. Signed-in users
        // get a popup whose "report" and "block" choices both act on the evaluation's author.
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("comment_detail")
            EventTracker.setTouchScene("report_button")
            startActivity(Intent(this, LoginDialogActivity::class.java))
        } else {
            val animPopupWindow = AnimPopupWindow(this)
            animPopupWindow.show()
            animPopupWindow.setOnDismissListener { AnimPopupWindow.BackgroudAlpha(1f) }
            animPopupWindow.setAnimotionPopupWindowOnClickListener { name ->
                when (name) {
                    "report" -> {
                        // Reset so a later report result closes the page instead of removing a row
                        // left over from an earlier reply report.
                        reportedPosition = -1
                        commentReportDialog.showReportForUser(true, userId)
                    }
                    "block" -> {
                        val title = CommonUtil.getString(R.string.block_tip)
                        val no = CommonUtil.getString(R.string.cancel)
                        val yes = CommonUtil.getString(R.string.confirm)
                        ThemeChooseDialog(this@EvaluationDetailActivity,
                                        null,
                                        title,
                                        yes,
                                        no,
                                        false,
                                        0,
                                        object : ThemeChooseDialog.ThemeListener {
                                            override fun onThemeSelected(choice: Int) {
                                                // Only choice 1 sends the block request; any other
                                                // choice leaves everything unchanged.
                                                if (choice == 1) {
                                                    // Saved before the request because the blockResult
                                                    // observer posts this name; a null userName becomes
                                                    // the text "null" through toString.
                                                    blockedUserName = userName.toString()
                                                    viewModel.blockUser(userId, 0, 0)
                                                }
                                            }
                                        }).show()
                    }
                }
            }
        }

        // This tracking runs after either branch, so it is also sent when a visitor is redirected
        // to login.
        userInteract.interact_type = "report"
        userInteract.operation_position = "comment_detail"
        userInteract.operation_subject = "comment"
        userInteract.operation_type = "report_comment"
        userInteract.comment_ID = evaluationId.toString()

        try {
            EventTracker.getInstance().trackUserInteract(novel, null, userInteract)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 举报处理
     */
    private val commentReportListener = object : ReportDialog.ReportDialogListener {
        override fun onSubmit(type: Int, content: String) {
            reportParam.id = evaluationId
            reportParam.content = content
            reportParam.type = type
            reportParam.kind = 1
            viewModel.reportComment(reportParam)
        }

        override fun onDelete() {
            viewModel.deleteComment(evaluationId)
        }
    }

    /**
     * Same flow for a reply: kind 2 and replyId, which the list's report menu must have set before
     * this dialog opens.
     */
    private val replyReportListener = object : ReportDialog.ReportDialogListener {
        override fun onSubmit(type: Int, content: String) {
            reportParam.id = replyId
            reportParam.content = content
            reportParam.type = type
            reportParam.kind = 2
            viewModel.reportComment(reportParam)
        }

        override fun onDelete() {
            viewModel.deleteReply(replyId)
        }
    }

    /**
     * VIP入口
     */
    fun gotoVIP(view: View) {
        // Visitors go to login with key_from set to value_profile_wallet; signed-in users open the
        // VIP screen through startActivitySafety.
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("comment_detail")
            EventTracker.setTouchScene("click_vip_button")
            val intent = Intent(this, LoginDialogActivity::class.java)
            intent.putExtra("key_from", "value_profile_wallet")
            startActivity(intent)
        } else {
            CommonUtil.startActivitySafety(this, VIPActivity.createIntent(this))
        }
    }


    /**
     * With fewer than 10 rows the end marker is set at once, but hasMore still decides whether
     * another page is requested. For example, a first page of 3 rows has also set hasMore false,
     * so both checks end paging.
     */
    override fun onLoadMoreRequested() {
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
        }
        if (hasMore) {
            viewModel.loadReplies(evaluationId)
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Overrides the base class's view model and is created on first access, after the activity
     * exists.
     */
    override val viewModel by lazy {
        obtainViewModel(BookEvaluationViewModel::class.java)
    }

    /**
     * Receives the full replies list through setNewData whenever it changes.
     */
    private val adapter = EvaluationDetailAdapter()

    /**
     * One request object each for replies and reports, reused and overwritten on every submit.
     */
    private var replayParam = ReplayParam()
    private var reportParam = ReportParam()

    /**
     * Stays 0 if the intent has no evaluationId extra, and that 0 is then used for every request.
     */
    private var evaluationId: Long = 0
    /**
     * Starts true so paging is allowed before the first page has arrived; the replays observer
     * updates it per page.
     */
    private var hasMore = true
    /**
     * Backing list of the rows; it is appended per page, cleared before reloads and trimmed after
     * a reply report, so its indexes match the click positions.
     */
    private var replies = arrayListOf<ReplayVo>()

    private var novel: NovelVo? = null
    private val userInteract = UserInteractVo()
    companion object {
        // The extra keys must match those read in loadExtras, which reads novel with
        // getSerializableExtra.
        fun createIntent(ctx: Context, evaluationId: Long, novel: NovelVo?): Intent {
            val intent = Intent(ctx, EvaluationDetailActivity::class.java)
            intent.putExtra("evaluationId", evaluationId)
            intent.putExtra("novel", novel)
            return intent
        }
    }

    /**
     * bindViews must run before setupListeners, because the like listener is attached to
     * zanLayout, which stays null until the header is bound.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEvaluationDetailBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        setContentView(binding.root)

        adapter.setOnLoadMoreListener(this, binding.rcyEvaluation)
        // Load-more starts disabled and is not enabled anywhere in this activity.
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView())
        binding.rcyEvaluation.adapter = adapter

        // The header is inflated without a parent, then attached to the list as the adapter's
        // header view.
        val view = LayoutInflater.from(this).inflate(R.layout.detail_evaluation_head, null)

        bindViews(view)

        onPrepare()

        adapter.addHeaderView(view)

        // Reads the extras and triggers the first detail and reply loads, so it comes after the
        // adapter and header are ready.
        loadExtras()

        //监听事件
        setupListeners()
    }

    private fun onPrepare() {
    }

    private fun loadExtras() {
        evaluationId = intent.getLongExtra("evaluationId", 0)
        // A missing extra stays null; otherwise the value is cast to NovelVo and used only for
        // tracking.
        novel = if (intent.getSerializableExtra("novel") == null) null else intent.getSerializableExtra("novel") as NovelVo
        // The detail and reply requests are sent together, and their results arrive through
        // separate observers in any order.
        viewModel.loadCommentDetail(evaluationId)
        viewModel.loadReplies(evaluationId)
    }

    private fun bindViews(view: View) {
        contentView = view.findViewById(R.id.tv_content)
        zanCountView = view.findViewById(R.id.tv_zan)
        avatarView = view.findViewById(R.id.img_cover)
        nameView = view.findViewById(R.id.tv_name)
        vipView = view.findViewById(R.id.tv_vip)
        ratingBar = view.findViewById(R.id.rating)
        scoreView = view.findViewById(R.id.tv_count)
        timeView = view.findViewById(R.id.tv_time)
        zanLayout = view.findViewById(R.id.rl_zan)
        zanIconView = view.findViewById(R.id.img_zan)

        // Made non-clickable so the stars only display the evaluation's score.
        ratingBar?.setClickable(false)
    }

    private fun setupListeners() {

        // 监听回复列表项举报/屏蔽点击
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.getId()
            // Only the row's report button is handled; other child clicks are ignored.
            when (id) {
                R.id.layout_report_valuation -> {


                    // Visitors are redirected to login. Signed-in users get the same report/block
                    // popup as for the evaluation, aimed at the clicked reply's author.
                    if (SPUtils.isVisitor(this, true)) {
                        EventTracker.setTouchPage("comment_detail")
                        EventTracker.setTouchScene("report_button")
                        startActivity(Intent(this, LoginDialogActivity::class.java))
                    } else {
                        val animPopupWindow = AnimPopupWindow(this)
                        animPopupWindow.show()
                        animPopupWindow.setOnDismissListener { AnimPopupWindow.BackgroudAlpha(1f) }
                        animPopupWindow.setAnimotionPopupWindowOnClickListener { name ->
                            when(name) {
                                "report" -> {
                                    // replyId and reportedPosition are stored here for
                                    // replyReportListener and the reportResult observer; the !!
                                    // requires replyId and userId on the row.
                                    replyId = replies[position].replyId!!
                                    reportedPosition = position
                                    replyReportDialog.showReportForUser(true, replies[position].userId!!)
                                }
                                "block" -> {
                                    val title = CommonUtil.getString(R.string.block_tip)
                                    val no = CommonUtil.getString(R.string.cancel)
                                    val yes = CommonUtil.getString(R.string.confirm)
                                    ThemeChooseDialog(this@EvaluationDetailActivity,
                                            null,
                                            title,
                                            yes,
                                            no,
                                            false,
                                            0,
                                            object : ThemeChooseDialog.ThemeListener {
                                                override fun onThemeSelected(choice: Int) {
                                                    if (choice == 1) {
                                                        // Blocks the reply's author rather than the
                                                        // evaluation's author; the name is saved first for
                                                        // the blockResult event.
                                                        blockedUserName = replies[position].userName.toString()
                                                        viewModel.blockUser(replies[position].userId!!, 0, 0)
                                                    }
                                                }
                                            }).show()
                                }
                            }
                        }
                    }

                    // Tracking runs for visitors as well, and reads replyId with !! even when the
                    // popup is not shown.
                    userInteract.interact_type = "report"
                    userInteract.operation_position = "comment_detail"
                    userInteract.operation_subject = "comment"
                    userInteract.operation_type = "report_comment_reply"
                    userInteract.comment_ID = replies[position].replyId!!.toString()

                    try {
                        EventTracker.getInstance().trackUserInteract(novel, null, userInteract)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // Optimistic like toggle, applied before the server answers. It flips star in the cached
        // detail, calls like or unlike, swaps the icon and moves starCount by one. For example, an
        // unstarred count of 5 becomes starred with 6 shown, and likeComment is sent. If the
        // detail has not loaded, isZan is false, likeComment is still sent and the count text
        // reads "null".
        zanLayout?.setOnClickListener {
            if (SPUtils.isVisitor(this, true)) {
                EventTracker.setTouchPage("comment_detail")
                EventTracker.setTouchScene("like_button")
                startActivity(Intent(this, LoginDialogActivity::class.java))
                return@setOnClickListener
            }
            //防止连点
            if (System.currentTimeMillis() - lastZanTime < 3000) {
                val msg = CommonUtil.getString(R.string.zan_time_less)
                Toaster.toast(msg)
                return@setOnClickListener
            }
            val isZan = viewModel.commentDetail.value?.star == true
            if (isZan) { //已经点了赞
                viewModel.commentDetail.value?.star = false
                viewModel.unlikeComment(evaluationId)
                zanIconView?.also {
                    Glide.with(this).load(R.mipmap.ic_not_zan).into(it)
                }
                viewModel.commentDetail.value?.also {
                    it.starCount = viewModel.commentDetail.value?.starCount?.minus(1)
                }
                zanCountView?.setTextColor(CommonUtil.getColor(R.color.color_999999))
                zanCountView?.text = viewModel.commentDetail.value?.starCount.toString()
            } else { //点赞
                viewModel.commentDetail.value?.star = true
                viewModel.likeComment(evaluationId)
                zanIconView?.also {
                    Glide.with(this).load(R.mipmap.ic_zan).into(it)
                }
                viewModel.commentDetail.value?.also {
                    it.starCount = viewModel.commentDetail.value?.starCount?.plus(1)
                }
                zanCountView?.setTextColor(CommonUtil.getColor(R.color.color_656C7F))
                zanCountView?.text = viewModel.commentDetail.value?.starCount.toString()
            }
            lastZanTime = System.currentTimeMillis()
        }
    }

    /**
     * 评论回复入口
     */
    fun replay(view: View) {
        // Visitors go to login. Taps within 2000 ms of the last reply result return silently,
        // without any message.
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("comment_detail")
            EventTracker.setTouchScene("click_comment")
            startActivity(Intent(this, LoginDialogActivity::class.java))
            return
        }
        //防止连点
        if (System.currentTimeMillis() - lastReplyTime < 2000) {
            return
        }
        // A new dialog is created on each call. Submit fills the shared replayParam with this
        // evaluation's id and the typed text. The dialog stays open until the replayResult
        // observer dismisses it on success.
        replyDialog = ReplayDialog(this, object : ReplayDialog.OnSubmitListener{
            override fun onSubmit(content: String) {
                replayParam.commentId = evaluationId
                replayParam.content = content
                viewModel.replayComment(replayParam)
            }
        })
        replyDialog!!.show()
    }
}
