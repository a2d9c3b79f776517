/*
 * Shows the page a reader reaches after finishing a novel: a header for the book, a horizontal row
 * of recommended novels, and up to five reader comments with like, reply, report and block
 * actions. onCreate seeds the view model with the book from the intent, starts loading the novel,
 * comments and comment count, wires the lists and click handlers, and subscribes to RxBus events.
 * observeViewModel turns each LiveData result into view changes. When recommendations arrive, a
 * main-looper Handler sends three delayed analytics messages, and scrolling the row reschedules
 * the per-card one. The local comments list and clickTimes follow adapter row indexes, so both are
 * rebuilt on every comment load.
 */
package com.zenrivo.blackpearl.ui.endrecommend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.api.NetRequest
import com.zenrivo.blackpearl.data.RxAddReplayBean
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.data.RxDeleteReplayBean
import com.zenrivo.blackpearl.data.RxEvaluationEventBean
import com.zenrivo.blackpearl.data.RxLikeBean
import com.zenrivo.blackpearl.data.RxUnLikeBean
import com.zenrivo.blackpearl.databinding.ActivityEndRecommendBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.adapter.BookEvaluationAdapter
import com.zenrivo.blackpearl.ui.bookshelf.RecommendBookAdapter
import com.zenrivo.blackpearl.ui.bookstore.activity.MoreActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.evaluation.AllEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.BookEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.EvaluationDetailActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.ActiveInfoVo
import com.zenrivo.blackpearl.ui.model.CardInfoVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.OtherInfoVo
import com.zenrivo.blackpearl.ui.model.RecInfoVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.CustomIntent
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.blackpearl.util.poputil.AnimPopupWindow
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.CommentVo
import com.lovenovel.read.R
import java.io.Serializable
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps the state of one finished-book page. The fields below mix view state, analytics payload
 * inputs and the comment currently being reported or blocked.
 */
class EndRecommendActivity : BaseActivity() {
    private lateinit var binding: ActivityEndRecommendBinding
    /**
     * Built lazily by obtainViewModel on first access; onCreate reaches it right after inflating
     * the layout, when it writes the book into novelLiveData.
     */
    override val viewModel: EndRecommendViewModel by lazy {
        obtainViewModel(
            EndRecommendViewModel::class.java
        )
    }
    /**
     * Rows from the latest recommendation result, or null until one arrives. Handler messages 2
     * and 3 dereference it with !!, and they are only queued once it has been set to a non-empty
     * list.
     */
    private var recList: List<RecListVo>? = null
    private val headAdapter = EndHeadItemAdapter()
    /**
     * Adapter indexes of the first visible card and the last completely visible card.
     * reportExposure walks this range inclusively; for example, 0 and 2 report the first three
     * cards.
     */
    private var firstVisiblePosition = 0
    private var lastVisiblePosition = 0
    /**
     * Title and id of the recommendation block. They feed the section title, the More screen
     * extras and every exposure payload.
     */
    private var recInfo: RecInfoVo? = null
    /**
     * Block id taken from the first row's rec_id. It is lateinit, so reading it before the first
     * non-empty result throws; the handler messages that read it are queued after it is assigned.
     */
    private lateinit var mTid: String
    /**
     * Star count of the signed-in user from the local database, or 0 when there is no user row.
     */
    private var userLevel = 0
    /**
     * Set only when the add-to-shelf dialog is actually shown, so that later novelLiveData
     * emissions do not show it a second time.
     */
    private var addShelfPrompted = false
    /**
     * Name of the comment author being blocked, kept until blockResult reports success so it can
     * travel in the RxBlockEventBean.
     */
    private var blockUserName: String? = null

    /**
     * Set when a visitor confirms adding the book and is sent to log in. The user observer adds
     * the book as soon as a user row appears, then clears the flag.
     */
    private var pendingRefresh = false

    /**
     * Collects the five RxBus subscriptions made in onCreate so onDestroy can dispose all of them
     * at once.
     */
    private val busSubscriptions = CompositeDisposable()

    companion object {
    }

    /**
     * Takes a View so it can act as a click handler. It opens the full comment list for the
     * current book; the bookId extra is null if no novel is loaded.
     */
    fun allevaluation(view: View) {
        val intent = Intent(this, AllEvaluationActivity::class.java)
        intent.putExtra("bookId", viewModel.novelLiveData?.value?.id)
        startActivity(intent)
    }

    /**
     * Visitors are sent to the login dialog, with the touch page and scene recorded for tracking
     * first. Signed-in users open the comment editor with the book id, the origin "novel_end" and
     * the whole NovelVo as a Serializable extra.
     */
    fun evaluation(view: View) {
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.setTouchPage("novel_end")
            EventTracker.setTouchScene("click_comment")
            val intent = Intent(this, LoginDialogActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, BookEvaluationActivity::class.java)
            intent.putExtra("bookId", viewModel.novelLiveData?.value?.id)
            intent.putExtra("from", "novel_end")
            intent.putExtra("novel", viewModel.novelLiveData?.value as Serializable?)
            startActivity(intent)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Handles a recommendation result. An empty or missing list hides the section; otherwise
        // the title and adapter are filled, the visible range is captured and the three exposure
        // messages are scheduled.
        viewModel.readEndRec.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            recInfo = it.result?.end_rec?.rec_info
            recList = it.result?.end_rec?.rec_list?.toList()
            // Both the null case and the empty case hide the block and return before any handler
            // message is queued.
            if (recList?.size == 0 || recList == null) {
                binding.layoutRecommend.visibility = View.GONE
                return@Observer
            }
            // A blank server title falls back to the localized "you may also like" string.
            if (TextUtils.isEmpty(recInfo!!.title)) {
                binding.tvRecommendTitle.text =
                    MyApplication.instance.getString(R.string.you_may_also_like)
            } else {
                binding.tvRecommendTitle.text = recInfo!!.title
            }
            binding.layoutRecommend.visibility = View.VISIBLE
            recommendAdapter.setNewData(recList)
            // The first row's rec_id stands for the whole block in the exposure events and in the
            // tid parameter.
            mTid = recList!![0].rec_id.toString()
            // The visible range is captured once the list has laid out, so message 3 reports the
            // cards shown at load time. Only completely visible cards count at the end of the range.
            binding.recyclerRecommend.post {
                val layoutManager = binding.recyclerRecommend.layoutManager!!
                if (layoutManager is LinearLayoutManager) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                }
            }
            // All three messages share the same delay. Message 1 sends the page exposure request,
            // 2 the block exposure, and 3 the per-card exposures for the range captured in the
            // post above. Every recommendation result queues a fresh set of the three.
            handler.sendEmptyMessageDelayed(1, Constant.COUNTDOWN.toLong())
            handler.sendEmptyMessageDelayed(2, Constant.COUNTDOWN.toLong())
            handler.sendEmptyMessageDelayed(3, Constant.COUNTDOWN.toLong())
        })

        // On each novel emission the recommendations are reloaded for that id and the header is
        // refreshed. The add-to-shelf prompt is considered only while it has not been shown yet
        // and the book is not on the shelf.
        viewModel.novelLiveData?.observe(this, {
            // This runs on every emission, so reloading the novel also reloads the
            // recommendations, and through their observer queues the exposure messages again.
            viewModel.loadReadEndRecommend(it.id.toString())
            binding.tvBookName.text = it.name
            headAdapter.setNovel(it)
            headAdapter.notifyDataSetChanged()
            if (!addShelfPrompted && !isInShelf(it.id)) {
                // Completed books return here without setting addShelfPrompted, so the check is
                // repeated on each later emission.
                if (it.completed == true) {
                    return@observe
                }
                addShelfPrompted = true
                val title = CommonUtil.getString(R.string.tip_for_add_to_shelf)
                val positive = CommonUtil.getString(R.string.ok)
                val negative = CommonUtil.getString(R.string.cancel)
                // The labels are passed negative first, then positive. In the listener, only theme
                // 2 leads to adding the book; any other value does nothing.
                val themeDialog = ThemeChooseDialog(
                    this,
                    null,
                    title,
                    negative,
                    positive,
                    false,
                    0,
                    object : ThemeChooseDialog.ThemeListener {
                        override fun onThemeSelected(theme: Int) {
                            if (theme == 2) {
                                // A visitor cannot add the book yet. pendingRefresh hands the add
                                // over to the user observer, which runs once login creates a user
                                // row.
                                if (SPUtils.isVisitor(this@EndRecommendActivity, true)) {
                                    pendingRefresh = true
                                    val intent =
                                        Intent(this@EndRecommendActivity, LoginDialogActivity::class.java)
                                    intent.putExtra("key_from", "value_end_recommend")
                                    this@EndRecommendActivity.startActivity(intent)
                                    return
                                } else {
                                    // Tracking sits in its own try/catch, so an exception there
                                    // still lets addBook below run.
                                    try {
                                        if (viewModel?.novelLiveData?.value != null) {
                                            EventTracker.getInstance().trackBookButtonClick(
                                                "joinRemoveBookshelf",
                                                "novel_end",
                                                "pop-up",
                                                "add",
                                                "novel",
                                                viewModel?.novelLiveData?.value!!.charged,
                                                viewModel?.novelLiveData?.value
                                            )
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    viewModel.addBook()
                                }
                            }
                        }
                    }
                )
                themeDialog.show()
            }
        })
        // Watches the local user row. It stores the star level and, when a user exists while a
        // shelf add is pending, clears the flag first so that repeated emissions add the book only
        // once, then calls addBook(true).
        BPDatabase.getInstance().userDao().observeUser().observe(this, {
            userLevel = it?.stars ?: 0
            if (it != null && pendingRefresh) {
                pendingRefresh = false
                viewModel.addBook(true)
            }
        })

        viewModel.commentCount.observe(this, {
            if (it == null) {
                return@observe
            }
            // The count is shown inside parentheses; for example, 12 becomes "( 12 )".
            binding.tvCommentCount.text = "( $it )"
        })

        // Handles a comment result. The adapter is emptied and the rows are appended to the local
        // comments list, which only the RxBus refresh subscription clears. At most the first five
        // rows are then shown.
        viewModel.comments.observe(this, { list ->
            if (list == null) {
                return@observe
            }
            evaluationAdapter.setNewData(null)
            comments.addAll(list.toList())
            binding.layoutEmptyEvaluation.visibility = View.GONE
            // When isAudit is 1, the "all comments" link stays hidden even if comments exist.
            if (isAudit == 1) {
                binding.layoutAllEvaluation.visibility = View.GONE
            } else {
                binding.layoutAllEvaluation.visibility = View.VISIBLE
            }
            // For example, 8 comments show rows 0 to 4 through subList, which is a view of
            // comments rather than a copy. Three comments show all three. Zero comments show the
            // empty state and hide the link.
            if (comments.size > 5) {
                evaluationAdapter.setNewData(comments.subList(0, 5))
            } else if (comments.size in 1..5) {
                evaluationAdapter.setNewData(comments)
            } else {
                binding.layoutEmptyEvaluation.visibility = View.VISIBLE
                binding.layoutAllEvaluation.visibility = View.GONE
            }
            // One timestamp per comment, each starting at 0, so the first like tap on any row
            // passes the 3000 ms check.
            clickTimes.clear()
            for (i in comments.indices) {
                clickTimes.add(0L)
            }
        })

        // Handles the outcome posted to commentResult. The server message is toasted in every
        // case. Only code 0 closes the report dialog, drops the reported row from the local list,
        // redraws it and posts a refresh event.
        viewModel.commentResult.observe(this, {
            it ?: return@observe
            val message = it.message
            message?.let { Toaster.toast(message) }
            val code = it.code
            if (code != null && code == 0) {
                if (reportDialog.isShowing) {
                    reportDialog.dismiss()
                }
                // reportPosition stays -1 until a report is started from the popup, so a success
                // with no selected row skips the local removal.
                if (reportPosition >= 0) {
                    comments.removeAt(reportPosition)
                    if (comments.size > 5) {
                        evaluationAdapter.setNewData(comments.subList(0, 5))
                    } else if (comments.size in 1..5) {
                        evaluationAdapter.setNewData(comments)
                    } else {
                        binding.layoutEmptyEvaluation.visibility = View.VISIBLE
                        binding.layoutAllEvaluation.visibility = View.GONE
                    }

                    evaluationAdapter.notifyDataSetChanged()
                }
                // This event reaches the refresh subscription in onCreate, which clears comments
                // and reloads both the list and the count.
                RxBus.getDefault().post(RxEvaluationEventBean("reportCommentSuccess"))
            }
        })

        // Any code other than 0, including null, toasts the server message and stops. Success
        // closes the report dialog and posts publishCommentSuccess, which triggers the same reload
        // as a report.
        viewModel.replyResult.observe(this, {
            it ?: return@observe
            val code = it.code
            if (code == null || code != 0) {
                val message = it.message
                message?.apply { Toaster.toast(message) }
                return@observe
            }
            if (reportDialog.isShowing) {
                reportDialog.dismiss()
            }
            RxBus.getDefault().post(RxEvaluationEventBean("publishCommentSuccess"))
        })

        // On true, it toasts success, posts a comment refresh and a block event carrying
        // blockUserName, opens IndexActivity with fragmentPos 1 and closes this page. On false it
        // only toasts the failure.
        viewModel.blockResult.observe(this) {
            it ?: return@observe
            if (it) {
                val toast = getString(R.string.block)
                Toaster.toast(toast)
                RxBus.getDefault().post(RxEvaluationEventBean("reportCommentSuccess"))
                RxBus.getDefault().post(RxBlockEventBean("block", blockUserName))
                val intent = Intent(this, IndexActivity::class.java)
                intent.putExtra("fragmentPos", 1)
                startActivity(intent)
                finish()
            } else {
                val toast = getString(R.string.block_fail)
                Toaster.toast(toast)
            }
        }
    }

    /**
     * Handler message 1. It copies the common event parameters, adds tpage "5" and, when mTid is
     * not empty, the tid, then sends the map through NetRequest.getExposureEvent.
     */
    fun reportExposureEvent() {
        val maps: MutableMap<String, String> = HashMap()
        maps.putAll(Constant.CommonEven())
        maps["tpage"] = "5"
        if (!TextUtils.isEmpty(mTid)) {
            maps["tid"] = mTid
        }
        NetRequest.getExposureEvent(maps)
    }

    /**
     * Reports the cards from first to last inclusive. Rows whose advertise_type is "2" or "3" are
     * also reported as activity exposures, and each row yields a card exposure. Ids already in the
     * view model's relatedIds or recommendIds are skipped, so scrolling back over cards already
     * seen sends nothing new for them.
     */
    private fun reportExposure(first: Int, last: Int) {
        try {
            // The try/catch wraps the whole loop, so an exception on one row, such as a null field
            // or an index past the list, ends reporting for that row and for every row after it.
            for (i in first..last) {
                val novelId = recList?.get(i)?.novel_id!!.toLong()
                val novelName = recList?.get(i)?.novel_name!!
                val advertiseType: String = recList?.get(i)?.advertise_type.toString()
                val id = recList?.get(i)?.id!!.toLong()

                // relatedIds is keyed by the row id, while recommendIds below is keyed by
                // novel_id.
                if (!viewModel.relatedIds.contains(id) && ("2" == advertiseType || "3" == advertiseType)) {
                    viewModel.relatedIds.add(id)
                    val activeInfoVo = ActiveInfoVo()
                    activeInfoVo.active_type = ""
                    activeInfoVo.active_name = recList?.get(i)?.title
                    activeInfoVo.active_ID = recList?.get(i)?.id
                    activeInfoVo.tab_bar1 = ""
                    activeInfoVo.tab_bar2 = ""
                    activeInfoVo.exposure_way = "floor"
                    activeInfoVo.pop_window_ID = ""
                    activeInfoVo.pop_window_name = ""
                    // When the first row has no rec_id, operate_position_ID keeps whatever
                    // ActiveInfoVo starts with.
                    if (recList!![0].rec_id != null) {
                        activeInfoVo.operate_position_ID = recList!![0].rec_id.toString()
                    }
                    activeInfoVo.operate_position = recInfo?.title
                    activeInfoVo.exposure_position = "novel_end"
                    Constant.setActiveInfoVo(activeInfoVo)
                    EventTracker.getInstance().trackActiveInfo("activeExposure")
                }
                if (!viewModel.recommendIds.contains(novelId)) {
                    viewModel.recommendIds.add(novelId)
                    val cardInfoVo = CardInfoVo()
                    cardInfoVo.card_ID = "$id"
                    cardInfoVo.card_name = "$novelName"
                    cardInfoVo.tab_bar1 = ""
                    cardInfoVo.tab_bar2 = ""
                    cardInfoVo.operate_position = recInfo?.title
                    if (!TextUtils.isEmpty(mTid)) {
                        cardInfoVo.operate_position_ID = mTid
                    }
                    cardInfoVo.operate_position_sort = 1
                    // Positions are reported 1-based, so adapter index 0 is sent as 1. The payload
                    // is stored in Constant just before the tracking call, and onDestroy clears
                    // it.
                    cardInfoVo.exposure_position_sort = i + 1
                    Constant.setCardInfoVo(cardInfoVo)
                    EventTracker.getInstance().trackCardEvent("cardExposure", recList?.get(i), null)
                }
                if (i == last) break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans the shelf LiveData for a matching novel id. The shelf value must be non-null, or the
     * !! throws.
     */
    private fun isInShelf(id: Long): Boolean {
        val shelf = Constant.getShelf().value!!
        for (novelVo in shelf) {
            if (id == novelVo.id) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing until recommendations exist. Otherwise it opens MoreActivity with the block
     * title and id, adding FLAG_ACTIVITY_NEW_TASK.
     */
    fun more(view: View) {
        if (recList == null || recList!!.isEmpty()) {
            return
        }
        val intent = Intent(this, MoreActivity::class.java)
        intent.putExtra("title", recInfo?.title)
        intent.putExtra("rec_id", recInfo?.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Opens IndexActivity with fragmentPos 0. Unlike the block path, this page is left open.
     */
    fun toBookShelf(view: View) {
        val intent = Intent(this, IndexActivity::class.java)
        intent.putExtra("fragmentPos", 0)
        startActivity(intent)
    }

    /**
     * Clears the card and other payloads stored in Constant, drops every pending handler message
     * so that none runs after the views are gone, and disposes the RxBus subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constant.setCardInfoVo(null)
        Constant.setOtherInfoVo(null)
        handler.removeCallbacksAndMessages(null)
        busSubscriptions.clear()
    }

    /**
     * Main-looper handler for the three delayed exposure messages. The scroll listener also
     * reschedules message 3 and cancels it while the row is moving.
     */
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> reportExposureEvent()
                    // Message 2 reports the recommendation block as a single "floor" exposure.
                    // When mTid is not empty, it is used as both the content id and the position
                    // id.
                    2 -> if (recList!!.isNotEmpty()) {
                        try {
                            val otherInfoVo = OtherInfoVo()
                            otherInfoVo.exposure_content = "floor"
                            otherInfoVo.content_details = recInfo?.title
                            otherInfoVo.operate_position = recInfo?.title
                            if (!TextUtils.isEmpty(mTid)) {
                                otherInfoVo.content_ID = mTid
                                otherInfoVo.operate_position_ID = mTid
                            }
                            otherInfoVo.operate_position_sort = 1
                            Constant.setOtherInfoVo(otherInfoVo)
                            EventTracker.getInstance().trackEvent("otherExposure")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Reports the range last written either by the post in the recommendation
                    // observer or by the scroll listener.
                    3 -> if (recList!!.isNotEmpty()) {
                        try {
                            reportExposure(firstVisiblePosition, lastVisiblePosition)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * Only request code 103 with RESULT_OK reloads the novel through the view model; every other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            viewModel.loadNovel()
        }
    }

    /**
     * Adapter for the comment rows. It is filled only from the local comments list, and at most
     * five rows at a time.
     */
    private val evaluationAdapter = BookEvaluationAdapter()
    /**
     * Local copy of the loaded comments. Rows are appended by the comments observer, cleared by
     * the refresh subscription, and a row is removed after a successful report.
     */
    private val comments = arrayListOf<CommentVo>()
    /**
     * Index of the comment chosen for a report, or -1 when none has been chosen.
     */
    private var reportPosition: Int = -1
    /**
     * Id of the comment chosen for a report. It becomes the report target in onSubmit and the id
     * passed to deleteReply in onDelete.
     */
    private var reportCommentId: Long = 0
    private val reportParam = ReportParam()
    /**
     * A single tracking object shared by the report and like actions; each action rewrites its
     * fields before tracking.
     */
    private val userInteract = UserInteractVo()
    /**
     * Last accepted like or unlike time per comment index, in milliseconds. It is reset to zeros
     * on each comment load.
     */
    private val clickTimes = mutableListOf<Long>()
    private val commentQuery = CommentQuery()
    /**
     * Starts at 1, which hides the comment sections. onCreate reads the stored value from the
     * StartUpConfig preferences.
     */
    private var isAudit: Int = 1
    private val recommendAdapter = RecommendBookAdapter()
    /**
     * onSubmit fills the shared reportParam with the stored comment id, the chosen type, the text
     * and kind 1, then passes it to replayComment. onDelete deletes by the same stored id.
     */
    private val reportListener = object : ReportDialog.ReportDialogListener {
        override fun onSubmit(type: Int, content: String) {
            reportParam.id = reportCommentId
            reportParam.content = content
            reportParam.type = type
            reportParam.kind = 1
            viewModel.replayComment(reportParam)
        }

        override fun onDelete() {
            viewModel.deleteReply(reportCommentId)
        }

    }
    /**
     * Lazy, so the dialog is built on first access: when a report opens, or when a result observer
     * checks isShowing.
     */
    private val reportDialog by lazy { ReportDialog(this, false, reportListener) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEndRecommendBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        setContentView(binding.root)

        // The "book" extra is required, because the cast to NovelVo fails without it. Writing it
        // straight into novelLiveData lets the lines below read the id before loadNovel completes.
        viewModel?.novelLiveData?.value = intent.getSerializableExtra("book") as NovelVo
        viewModel.loadNovel()
        // Comments load with sortType 0. The same query object is reused by the refresh
        // subscription.
        commentQuery.novelId = viewModel?.novelLiveData?.value?.id
        commentQuery.sortType = 0
        viewModel.loadAllComments(commentQuery)
        // The !! means a book without an id fails here.
        viewModel.loadCommentCount(viewModel?.novelLiveData?.value?.id!!)
        binding.recyclerHead.adapter = headAdapter
        binding.recyclerEvaluation.adapter = evaluationAdapter
        // The recommendation row scrolls horizontally, with fixed size and no item animator.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerRecommend.layoutManager = manager
        binding.recyclerRecommend.setHasFixedSize(true)
        binding.recyclerRecommend.itemAnimator = null
        binding.recyclerRecommend.adapter = recommendAdapter
        // Records the event_chapter_last entry with DeepLinkUtil each time the page is created.
        DeepLinkUtil.addPermanent(
            this,
            "event_chapter_last",
            "进入作品末页",
            "阅读页",
            "",
            "",
            "",
            "",
            "",
            ""
        )

        // Any stored value other than 1 shows the comment sections. The same value later decides
        // whether the comments observer shows the "all comments" link.
        isAudit = getSharedPreferences("StartUpConfig", Context.MODE_PRIVATE).getInt("isAudit", 1)
        if (isAudit == 1) {
            binding.layoutEvaluation.visibility = View.GONE
            binding.recyclerEvaluation.visibility = View.GONE
            binding.layoutAllEvaluation.visibility = View.GONE
        } else {
            binding.layoutEvaluation.visibility = View.VISIBLE
            binding.recyclerEvaluation.visibility = View.VISIBLE
            binding.layoutAllEvaluation.visibility = View.VISIBLE
        }
        // When scrolling stops, the visible range is read again and message 3 is queued after
        // SD_COUNTDOWN. Any other state cancels a queued message 3, so a range is only reported
        // once the row has stayed still for that delay.
        binding.recyclerRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //The first visible item position
                    var layoutManager = binding.recyclerRecommend.layoutManager!!
                    if (layoutManager is LinearLayoutManager) {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        //The last completely visible item position
                        lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    }
                    handler.sendEmptyMessageDelayed(3, Constant.SD_COUNTDOWN.toLong())
                } else {
                    handler.removeMessages(3)
                }
            }
        })

        // Opens the reader for the tapped recommended book through CustomIntent, then closes this
        // page. A position with no matching row does nothing.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val recListBean = recList?.get(position)
            recListBean?.apply {
                CustomIntent.ReadIntent("ReadLast", "", this, position, "", 0)
                finish()
            }
        }

        // The header's reward action records a click, then sends visitors to log in. For signed-in
        // users it sets the tracker's recharge context and opens the gift screen for this book
        // without a chapter.
        headAdapter.setClickListener(object : EndHeadItemAdapter.OnItemClickListener2 {
            override fun onClick() {
                if (viewModel?.novelLiveData?.value == null) {
                    return
                }
                try {
                    if (viewModel?.novelLiveData?.value != null) {
                        EventTracker.getInstance().trackRewardClick(
                            viewModel?.novelLiveData?.value, null, "novel_end", "bottom",
                            "reward_button"
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (SPUtils.isVisitor(this@EndRecommendActivity, true)) {
                    EventTracker.setTouchPage("novel_end")
                    EventTracker.setTouchScene("click_reward")
                    val intent = Intent(this@EndRecommendActivity, LoginDialogActivity::class.java)
                    intent.putExtra("key_from", "value_end_recommend")
                    this@EndRecommendActivity.startActivity(intent)
                } else {
                    EventTracker.getInstance().forwardPage = "novel_end"
                    EventTracker.getInstance().rechargeScene = "gift-recharge"
                    if (viewModel?.novelLiveData?.value != null) {
                        EventTracker.getInstance().book = viewModel?.novelLiveData?.value
                    }
                    EventTracker.getInstance().payType = "gift-recharge"
                    val book = viewModel?.novelLiveData?.value!!
                    val intent = NovelGiftDetailActivity.createIntentWithoutChapter(
                        this@EndRecommendActivity,
                        book.id,
                        "value_end_recommend",
                    )
                    this@EndRecommendActivity.startActivity(intent)
                }
            }
        })

        // Tapping a comment row opens its detail page, using the id read from viewModel.comments
        // at the tapped position.
        evaluationAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                EvaluationDetailActivity.createIntent(
                    this,
                    viewModel.comments.value?.get(position)?.id!!,
                    viewModel?.novelLiveData?.value
                )
            )
        }

        // Handles the report, like and reply buttons inside a comment row; visitors are sent to
        // log in for report and like.
        evaluationAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.layout_report_valuation) { //举报
                if (SPUtils.isVisitor(this, true)) {
                    EventTracker.setTouchPage("novel_end")
                    EventTracker.setTouchScene("report_button")
                    val intent = Intent(this, LoginDialogActivity::class.java)
                    startActivity(intent)
                } else {
                    // Signed-in users get a popup that calls back with "report" or "block".
                    val popupWindow = AnimPopupWindow(this)
                    popupWindow.show()
                    popupWindow.setOnDismissListener {
                        AnimPopupWindow.BackgroudAlpha(1f)
                    }
                    popupWindow.animotionPopupWindowOnClickListener = {
                        if (it == "report") {
                            // The id and position are stored before the dialog opens. The listener
                            // uses the id for submit or delete, and commentResult uses the
                            // position for local removal.
                            reportCommentId = viewModel.comments.value?.get(position)?.id!!
                            reportPosition = position
                            reportDialog.showReportForUser(
                                true,
                                viewModel.comments.value?.get(position)?.userId!!
                            )
                        } else if (it == "block") {
                            val des = CommonUtil.getString(R.string.block_tip)
                            val negative = CommonUtil.getString(R.string.cancel)
                            val positive = CommonUtil.getString(R.string.confirm)
                            // Here the labels are passed positive first, then negative, and only
                            // theme 1 blocks the author. The author name is kept for the block
                            // event.
                            val themeDialog = ThemeChooseDialog(
                                this,
                                null,
                                des,
                                positive,
                                negative,
                                false,
                                0,
                                object : ThemeChooseDialog.ThemeListener {
                                    override fun onThemeSelected(theme: Int) {
                                        if (theme == 1) {
                                            blockUserName = "${viewModel.comments.value?.get(position)?.userName}"
                                            viewModel.blockUser4(
                                                viewModel.comments.value?.get(position)?.userId!!,
                                                0L,
                                                0L
                                            )
                                        }
                                    }
                                }
                            )
                            themeDialog.show()
                        }
                    }
                }
                // The report interaction is tracked on every tap of the report area, including
                // taps by visitors and taps made before anything is picked in the popup.
                userInteract.interact_type = "report"
                userInteract.operation_position = "novel_end"
                userInteract.operation_subject = "comment"
                userInteract.operation_type = "report_comment"
                userInteract.comment_ID = "${viewModel.comments.value?.get(position)?.id!!}"
                try {
                    EventTracker.getInstance()
                        .trackUserInteract(viewModel?.novelLiveData?.value, null, userInteract)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else if (view.id == R.id.rl_zan) { //点赞
                if (SPUtils.isVisitor(this, true)) {
                    EventTracker.setTouchPage("novel_end")
                    EventTracker.setTouchScene("like_button")
                    val intent = Intent(this, LoginDialogActivity::class.java)
                    intent.putExtra("key_from", "value_end_recommend")
                    startActivity(intent)
                } else {
                    userInteract.interact_type = "like"
                    userInteract.operation_position = "novel_end"
                    userInteract.operation_subject = "novel"
                    userInteract.comment_ID = "${viewModel.comments.value?.get(position)?.id}"
                    // When star is null, both flags are false, so that tap goes to the toast
                    // branch.
                    val like = viewModel.comments.value?.get(position)?.star == true
                    val unlike = viewModel.comments.value?.get(position)?.star == false
                    //避免快速点击
                    if (like && System.currentTimeMillis() - clickTimes[position] > 3000L) {
                        // Optimistic update: the flag and count change in the view model's list
                        // before the server call, and the row is redrawn below.
                        viewModel.comments.value?.get(position)?.star = false
                        viewModel.comments.value?.get(position)
                            ?.starCount = viewModel.comments.value?.get(position)?.starCount?.minus(1)
                        viewModel.comments.value?.get(position)?.id?.let { viewModel.unlikeStar(it) }
                        userInteract.operation_type = "cancel_like_comment"
                        try {
                            EventTracker.getInstance().trackUserInteract(
                                viewModel?.novelLiveData?.value, null, userInteract
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else if (unlike && System.currentTimeMillis() - clickTimes[position] > 3000L) {
                        // Mirror of the branch above: the comment is marked liked and its count
                        // goes up by one before likeStar is sent.
                        viewModel.comments.value?.get(position)?.star = true
                        viewModel.comments.value?.get(position)
                            ?.starCount = viewModel.comments.value?.get(position)?.starCount?.plus(1)
                        viewModel.comments.value?.get(position)?.id?.let { viewModel.likeStar(it) }
                        userInteract.operation_type = "like_comment"
                        try {
                            EventTracker.getInstance().trackUserInteract(
                                viewModel?.novelLiveData?.value, null, userInteract
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val tip = CommonUtil.getString(R.string.zan_time_less)
                        Toaster.toast(tip)
                    }
                    // The timestamp advances only on an accepted tap. For example, with taps at 0
                    // s, 1 s and 3.5 s, the 1 s tap toasts and the 3.5 s tap is accepted, because
                    // it is still compared with 0 s.
                    if (System.currentTimeMillis() - clickTimes[position] > 3000L) {
                        clickTimes[position] = System.currentTimeMillis()
                    }
                    evaluationAdapter.notifyItemChanged(position)
                }
            } else if (view.id == R.id.tv_back_valuation) { //回复
                // The reply button opens the same detail page as tapping the row.
                startActivity(
                    EvaluationDetailActivity.createIntent(
                        this,
                        viewModel.comments.value?.get(position)?.id!!,
                        viewModel.novelLiveData?.value
                    )
                )
            }
        }

        //点赞
        RxBus.getDefault().toObservable(RxLikeBean::class.java).subscribe {
            // Applies a like made on another page: the matching comment gets star true and one
            // more in its count, and its row is redrawn. Comments with a null id are skipped.
            for (i in 0 until viewModel.comments.value?.size!!) {
                if (viewModel.comments.value!![i].id != null) {
                    if (viewModel.comments.value!![i].id == it.id) {
                        viewModel.comments.value!![i]
                            .starCount = viewModel.comments.value!![i].starCount?.plus(1)
                        viewModel.comments.value!![i].star = true
                        evaluationAdapter.notifyItemChanged(i)
                    }
                }
            }
        }.also { busSubscriptions.add(it) }

        //解除点赞
        RxBus.getDefault().toObservable(RxUnLikeBean::class.java).subscribe {
            // Applies an unlike from another page: the matching comment gets star false and one
            // less in its count.
            for (i in 0 until viewModel.comments.value?.size!!) {
                if (viewModel.comments.value!![i].id != null) {
                    if (viewModel.comments.value!![i].id == it.id) {
                        viewModel.comments.value!![i]
                            .starCount = viewModel.comments.value!![i].starCount
                                ?.minus(1)
                        viewModel.comments.value!![i].star = false
                        evaluationAdapter.notifyItemChanged(i)
                    }
                }
            }
        }.also { busSubscriptions.add(it) }

        //删除回复
        RxBus.getDefault().toObservable(RxDeleteReplayBean::class.java).subscribe {
            // A reply deleted elsewhere lowers the matching comment's reply count by one.
            for (i in 0 until viewModel.comments.value?.size!!) {
                if (viewModel.comments.value!![i].id != null) {
                    if (viewModel.comments.value!![i].id == it.id) {
                        viewModel.comments.value!![i]
                            .replayCount = viewModel.comments.value!![i].replayCount
                                ?.minus(1)
                        evaluationAdapter.notifyItemChanged(i)
                    }
                }
            }
        }.also { busSubscriptions.add(it) }

        //添加回复
        RxBus.getDefault().toObservable(RxAddReplayBean::class.java).subscribe {
            // A reply added elsewhere raises the matching comment's reply count by one.
            for (i in 0 until viewModel.comments.value?.size!!) {
                if (viewModel.comments.value!![i].id != null) {
                    if (viewModel.comments.value!![i].id == it.id) {
                        viewModel.comments.value!![i]
                            .replayCount = viewModel.comments.value!![i].replayCount
                                ?.plus(1)
                        evaluationAdapter.notifyItemChanged(i)
                    }
                }
            }
        }.also { busSubscriptions.add(it) }

        //刷新评论列表并更新数量
        RxBus.getDefault().toObservable(RxEvaluationEventBean::class.java).subscribe {
            // Either event string clears the local list, then reloads comments and the count with
            // the shared query; other strings are ignored. The comments observer refills the list
            // when the new page arrives.
            if (it.str!!.contains("reportCommentSuccess") || it.str.contains("publishCommentSuccess")) {
                comments.clear()
                commentQuery.novelId = viewModel.novelLiveData?.value?.id
                commentQuery.sortType = 0
                viewModel.loadAllComments(commentQuery)
                viewModel.loadCommentCount(viewModel.novelLiveData?.value?.id!!)
            }
        }.also { busSubscriptions.add(it) }
    }
}
