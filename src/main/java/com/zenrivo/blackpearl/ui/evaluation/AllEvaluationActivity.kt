/*
 * Shows every comment on one book under a header with its cover, title, author, rating, total
 * comment count, sort tabs and an add-to-shelf button. The comment list is paged: initData builds
 * the header and fires the first loads, and observeViewModel appends each returned batch to the
 * comments list and advances viewModel.page. RxBus events from other screens patch like and reply
 * counts in place, or clear the list and reload it from page 1. Like, report, delete and block
 * actions all run through the view model. Their result observers read the shared fields commentId,
 * reportPosition and targetUserName, which the click handlers must set before calling the view
 * model.
 */
package com.zenrivo.blackpearl.ui.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.data.RxAddReplayBean
import com.zenrivo.blackpearl.data.RxAllLikeBean
import com.zenrivo.blackpearl.data.RxAllUnLikeBean
import com.zenrivo.blackpearl.data.RxBlockEventBean
import com.zenrivo.blackpearl.data.RxDeleteReplayBean
import com.zenrivo.blackpearl.data.RxEvaluationEventBean
import com.zenrivo.blackpearl.data.RxLikeBean
import com.zenrivo.blackpearl.data.RxSourceEventBean
import com.zenrivo.blackpearl.data.RxUnLikeBean
import com.zenrivo.blackpearl.databinding.ActivityAllEvaluationBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.BookDetailActivity
import com.zenrivo.blackpearl.ui.bookdetail.adapter.BookEvaluationAdapter
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.UserInteractVo
import com.zenrivo.blackpearl.ui.vip.VIPActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.CustomLoadMoreView2
import com.zenrivo.blackpearl.util.RatingBar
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
 * Also acts as the adapter's load-more listener, so the adapter and the more() button both page
 * through onLoadMoreRequested.
 */
class AllEvaluationActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Obtained lazily on first access, so the same instance serves initData, the click handlers
     * and every observer registered in observeViewModel.
     */
    override val viewModel: BookEvaluationViewModel by lazy {
        obtainViewModel(BookEvaluationViewModel::class.java)
    }
    private lateinit var binding: ActivityAllEvaluationBinding//布局绑定
    /**
     * Stays 0 when the launching intent carries no bookId extra, and every query then targets
     * novel id 0.
     */
    private var bookId: Long = 0
    private val adapter = BookEvaluationAdapter()
    /**
     * The tab handlers set 1 for the newest-first tab and 2 for the hot tab; 1 is the starting
     * order.
     */
    private var sortType = 1
    /**
     * Holds one last-toggle timestamp per entry of comments, at the same index. It is rebuilt with
     * zeros after every loaded batch, so a fresh list never blocks the first like.
     */
    private var zanTimes = mutableListOf<Long>()
    /**
     * Collects every RxBus subscription made here so that onDestroy can drop them all at once.
     */
    private val busSubscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllEvaluationBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // initData must run before the observers fire, because it sets bookId and builds the
        // header views that those observers fill.
        initData()
        val evaluationSub = RxBus.getDefault().toObservable(RxEvaluationEventBean::class.java)
            .subscribe { onEvaluationEvent(it) }
        busSubscriptions.add(evaluationSub)
    }

    /**
     * Both event texts are posted by this activity's own report, block and delete observers, so a
     * successful action here also ends in a full reload from page 1.
     */
    private fun onEvaluationEvent(bean: RxEvaluationEventBean) {
        // bean.str is forced non-null, so an event posted with a null str throws here.
        if (bean.str!!.contains("reportCommentSuccess") || bean.str.contains("publishCommentSuccess")) {
            comments.clear()
            // Resetting page to 1 before loadComments makes the reload start at the first batch.
            // The comments observer then advances the page again.
            viewModel.page = 1
            commentQuery.novelId = bookId
            commentQuery.sortType = sortType
            viewModel.loadComments(commentQuery)
            viewModel.loadCommentCount(bookId)
        }
    }

    private var addShelfView: RegularTextView? = null
    private var hotTab: RegularTextView? = null
    private var newTab: RegularTextView? = null
    private var coverView: ImageView? = null
    private var titleView: MediumTextView? = null
    private var authorView: RegularTextView? = null
    private var ratingBar: RatingBar? = null
    private var starCountView: RegularTextView? = null
    private var totalCountView: MediumTextView? = null
    private var lessView: RegularTextView? = null
    /**
     * One query object is reused for every request, so novelId and sortType are set again before
     * each loadComments call.
     */
    private val commentQuery = CommentQuery()

    private fun initData() {
        bookId = intent.getLongExtra("bookId", 0)
        commentQuery.novelId = bookId
        commentQuery.sortType = sortType
        viewModel.loadNovel(bookId)
        viewModel.loadComments(commentQuery)
        viewModel.loadCommentCount(bookId)

        binding.rcyEvaluation.adapter = adapter
        // Automatic load-more is turned off right after the listener is registered, so later pages
        // are requested through the more button calling onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.rcyEvaluation)
        adapter.setEnableLoadMore(false)
        adapter.setLoadMoreView(CustomLoadMoreView2())
        val head =
            LayoutInflater.from(this).inflate(R.layout.all_evaluation_head, null)
        coverView = head.findViewById(R.id.img_cover)
        titleView = head.findViewById(R.id.tv_name)
        addShelfView = head.findViewById(R.id.add_book_shelf)
        hotTab = head.findViewById(R.id.tv_hot)
        newTab = head.findViewById(R.id.tv_new)
        authorView = head.findViewById(R.id.tv_author_name)
        ratingBar = head.findViewById(R.id.rating_num)
        starCountView = head.findViewById(R.id.tv_star_num)
        totalCountView = head.findViewById(R.id.tv_total)
        lessView = head.findViewById(R.id.tv_evaluation_less)
        addShelfView?.setOnClickListener {
            // A visitor is sent to the login screen and the handler returns early. Because of that
            // return, only a logged-in user reaches addBook below.
            if (SPUtils.isVisitor(this, true)) {
                EventTracker.touchPage = "all_comment_page"
                EventTracker.touchScene = "add_shelf"
                val intent = Intent(this, LoginDialogActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            } else {
                try {
                    // The click is tracked only when the novel has already loaded. Any exception
                    // from tracking is printed and does not stop the shelf request.
                    if (viewModel.novel.value != null) {
                        EventTracker.getInstance().trackBookButtonClick(
                            "joinRemoveBookshelf",
                            "all_comment_page",
                            "bottom",
                            "add",
                            "novel",
                            viewModel.novel.value!!.charged,
                            viewModel.novel.value
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            viewModel.addBook(bookId)
        }
        // The header rating bar only displays the score. It takes no user input.
        ratingBar?.setClickable(false)
        hotTab?.setOnClickListener {
            // Switching tabs clears the list and restarts at page 1. The new sort type is written
            // into the shared query before the load.
            sortType = 2
            viewModel.page = 1
            commentQuery.novelId = bookId
            comments.clear()
            commentQuery.sortType = sortType
            viewModel.loadComments(commentQuery)
            newTab?.setTextColor(CommonUtil.getColor(R.color.color_999999))
            hotTab?.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
        }
        newTab?.setOnClickListener {
            sortType = 1
            viewModel.page = 1
            comments.clear()
            commentQuery.novelId = bookId
            commentQuery.sortType = sortType
            viewModel.loadComments(commentQuery)
            newTab?.setTextColor(CommonUtil.getColor(R.color.colorSecondPrimary))
            hotTab?.setTextColor(CommonUtil.getColor(R.color.color_999999))
        }
        // The header takes adapter position 0, so the item for comments[i] sits at adapter
        // position i + 1.
        adapter.addHeaderView(head)
        // adapter positions are shifted by one because of the header view
        val likeSub = RxBus.getDefault().toObservable(RxLikeBean::class.java)
            .subscribe { event ->
                var i = 0
                // Matches on comment id rather than position, so every entry with that id is
                // patched and redrawn with the header offset.
                comments.forEach { vo ->
                    if (vo.id == event.id) {
                        // A null starCount stays null, while the star flag is still set to true.
                        vo.starCount = vo.starCount?.plus(1)
                        comments[i].star = true
                        adapter.notifyItemChanged(i + 1)
                    }
                    i++
                }
            }
        busSubscriptions.add(likeSub)
        val unLikeSub = RxBus.getDefault().toObservable(RxUnLikeBean::class.java)
            .subscribe { event ->
                var i = 0
                comments.forEach { vo ->
                    if (vo.id == event.id) {
                        vo.starCount = vo.starCount?.minus(1)
                        comments[i].star = false
                        adapter.notifyItemChanged(i + 1)
                    }
                    i++
                }
            }
        busSubscriptions.add(unLikeSub)
        // Reply events from other screens change only replayCount, and the list stays in place.
        val deleteReplaySub = RxBus.getDefault().toObservable(RxDeleteReplayBean::class.java)
            .subscribe { event ->
                var i = 0
                comments.forEach { vo ->
                    if (vo.id == event.id) {
                        // A null replayCount stays null, because minus is only applied through the
                        // safe call.
                        vo.replayCount = vo.replayCount?.minus(1)
                        adapter.notifyItemChanged(i + 1)
                    }
                    i++
                }
            }
        busSubscriptions.add(deleteReplaySub)

        val addReplaySub = RxBus.getDefault().toObservable(RxAddReplayBean::class.java)
            .subscribe { event ->
                var i = 0
                comments.forEach { vo ->
                    if (vo.id == event.id) {
                        vo.replayCount = vo.replayCount?.plus(1)
                        adapter.notifyItemChanged(i + 1)
                    }
                    i++
                }
            }
        busSubscriptions.add(addReplaySub)
        // Posts RxSourceEventBean(false) before opening the book detail screen, then finishes this
        // screen.
        coverView?.setOnClickListener {
            RxBus.getDefault().post(RxSourceEventBean(false))
            val intent = Intent(this, BookDetailActivity::class.java)
            intent.putExtra("bookId", bookId)
            startActivity(intent)
            finish()
        }
        // The position is used directly as an index into comments. Nothing opens when the comment
        // has no id.
        adapter.setOnItemClickListener { _, _, position ->
            val id = comments[position].id
            id?.let {
                startActivity(
                    EvaluationDetailActivity.createIntent(
                        this,
                        it,
                        viewModel.novel.value
                    )
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_back_valuation -> {
                    // The id is forced non-null here, unlike the item click handler, which skips a
                    // null id.
                    val id = comments[position].id
                    startActivity(
                        EvaluationDetailActivity.createIntent(
                            this,
                            id!!,
                            viewModel.novel.value
                        )
                    )
                }
                R.id.tv_vip -> {
                    // A visitor is sent to login with a key_from extra, and a logged-in user goes
                    // to the VIP screen.
                    if (SPUtils.isVisitor(this, true)) {
                        EventTracker.touchPage = "all_comment_page"
                        EventTracker.touchScene = "click_vip_button"
                        val intent = Intent(this, LoginDialogActivity::class.java)
                        intent.putExtra("key_from", "value_profile_wallet")

                        startActivity(intent)
                        return@setOnItemChildClickListener
                    } else {
                        CommonUtil.startActivitySafety(this, VIPActivity.createIntent(this))
                    }
                }
                R.id.rl_zan -> {
                    if (SPUtils.isVisitor(this, true)) {
                        EventTracker.touchPage = "all_comment_page"
                        EventTracker.touchScene = "like_button"
                        val intent = Intent(this, LoginDialogActivity::class.java)
                        intent.putExtra("key_from", "value_end_recommend")
                        startActivity(intent)
                        return@setOnItemChildClickListener
                    }
                    // A toggle is allowed only when more than 3000 ms have passed since the last
                    // one at this position. For example, with a last toggle at 10000 ms, a click
                    // at 12000 ms (2000 ms later) only shows the toast, while a click at 13500 ms
                    // (3500 ms later) flips the star and adjusts starCount.
                    if (comments[position].star == true && (System.currentTimeMillis() - zanTimes[position] > 3 * 1000)) {
                        comments[position].star = false
                        comments[position].starCount =
                            comments[position].starCount?.minus(1)
                        comments[position].id?.let {
                            viewModel.unlikeComment(it)
                        }
                    } else if (comments[position].star == false && (System.currentTimeMillis() - zanTimes[position] > 3 * 1000)) {
                        comments[position].star = true
                        comments[position].starCount = comments[position].starCount?.plus(1)
                        comments[position].id?.let {
                            viewModel.likeComment(it)
                        }
                    } else {
                        // Also reached when star is null, even if the 3 s window has passed.
                        Toaster.toast(CommonUtil.getString(R.string.zan_time_less))
                    }
                    // The timestamp moves only when the window had passed, so quick repeated
                    // clicks do not extend the wait.
                    if (System.currentTimeMillis() - zanTimes[position] > 3 * 1000) {
                        zanTimes[position] = System.currentTimeMillis()
                    }
                    // The like and unlike result observers read commentId to build the broadcast
                    // event and the tracking record, so it must be set here before the result
                    // arrives.
                    commentId = comments[position].id!!
                    // Redraws with the +1 header offset, showing the optimistic star change before
                    // the server answers.
                    adapter.notifyItemChanged(position + 1)
                }
                R.id.layout_report_valuation -> {
                    if (SPUtils.isVisitor(this, true)) {
                        EventTracker.touchPage = "all_comment_page"
                        EventTracker.touchScene = "report_button"
                        startActivity(Intent(this, LoginDialogActivity::class.java))
                    } else {
                        // The popup offers report and block. On dismiss, it restores the
                        // background alpha to 1.
                        AnimPopupWindow(this).let {
                            it.show()
                            it.setOnDismissListener {
                                AnimPopupWindow.BackgroudAlpha(
                                    1f
                                )
                            }
                            it.setAnimotionPopupWindowOnClickListener { type ->
                                if (type == "report") {
                                    // commentId and reportPosition are saved for the report
                                    // dialog's submit callback and for the report result observer,
                                    // which removes that row.
                                    commentId = comments[position].id!!
                                    reportPosition = position
                                    reportDialog.showReportForUser(true, comments[position].userId!!)

                                } else if (type == "block") {
                                    val title = CommonUtil.getString(R.string.block_tip)
                                    val btnCancel = CommonUtil.getString(R.string.cancel)
                                    val btnTextConfirm = CommonUtil.getString(R.string.confirm)
                                    // The confirm text is passed as subtitle and the cancel text
                                    // as buttonText. Only callback code 1 starts the block.
                                    val dialog = ThemeChooseDialog(
                                        this,
                                        title = title,
                                        subtitle = btnTextConfirm,
                                        buttonText = btnCancel,
                                        listener = object : ThemeChooseDialog.ThemeListener {
                                            override fun onThemeSelected(code: Int) {
                                                if (code == 1) {
                                                    // Stored so that the block result observer can put
                                                    // the user name into the RxBlockEventBean it posts.
                                                    targetUserName =
                                                        comments[position].userName.toString()
                                                    viewModel.blockUser(
                                                        comments[position].userId!!,
                                                        0L,
                                                        0L
                                                    )
                                                }
                                            }
                                        }
                                    )
                                    dialog.show()
                                }
                            }

                        }
                    }
                    // Runs after both branches, so the report interaction is tracked for visitors
                    // too, and the comment id is forced non-null.
                    userInteractVo.interact_type = "report"
                    userInteractVo.operation_position = "comment_page"
                    userInteractVo.operation_subject = "comment"
                    userInteractVo.operation_type = "report_comment"
                    userInteractVo.comment_ID = comments[position].id!!.toString()
                    try {
                        EventTracker.getInstance()
                            .trackUserInteract(viewModel.novel.value, null, userInteractVo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        }

    }


    /**
     * Set by the comments observer from the size of the last batch. It decides whether
     * onLoadMoreRequested sends another request.
     */
    private var hasMore = true
    /**
     * Runs the same paging path as the adapter's load-more callback.
     */
    fun more(view: View) {
        onLoadMoreRequested()
    }

    /**
     * A logged-in user goes to the writing screen with bookId, the source tag and the loaded
     * novel, and this screen finishes. Visitors go to login instead.
     */
    fun writeEvaluation(view: View) {
        if (SPUtils.isVisitor(this, true)) {
            EventTracker.touchPage = "all_comment_page"
            EventTracker.touchScene = "click_comment"
            startActivity(Intent(this, LoginDialogActivity::class.java))
        } else {
            val intent = Intent(this, BookEvaluationActivity::class.java)
            intent.putExtra("bookId", bookId)
            intent.putExtra("from", "comment_page")
            intent.putExtra("novel", viewModel.novel.value as Serializable?)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Observers are registered once, and each one ignores a null value before touching the views.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.comments.observe(this) { comments ->
            if (comments == null) return@observe
            // Each batch arrival ends the adapter's current load-more state before the list is
            // updated.
            adapter.loadMoreEnd()
            adapter.loadMoreComplete()
            // A batch of exactly 10 keeps hasMore true. Any other size, including 0, sets hasMore
            // to false and shows the end text on the more button. For example, a batch of 7 ends
            // paging.
            comments.toList().let { it ->
                if (it.size == 10) {
                    comments.toList().let {
                        if (it.size == 10) {
                            hasMore = true
                        }
                    }
                } else {
                    hasMore = false
                    binding.more.text = "Sudah habis"
                }

                // Batches are appended to the accumulated list, and the page is advanced only
                // after a batch arrives. The next request therefore asks for the following page.
                this.comments.addAll(comments.toList())
                ++viewModel.page

                // The adapter gets the activity's own list, so later changes to comments are seen
                // by the adapter after a notify.
                adapter.setNewData(this.comments)
                // An empty list hides the more button and shows the empty text. Any entry reverses
                // this.
                if (this.comments.isEmpty() || this.comments.size == 0) {
                    binding.more.visibility = View.INVISIBLE
                    binding.tvEmpty.visibility = View.VISIBLE
                } else {
                    binding.more.visibility = View.VISIBLE
                    binding.tvEmpty.visibility = View.GONE
                }
                // One zero timestamp per comment keeps zanTimes the same length as comments, which
                // the like handler indexes by position.
                zanTimes.clear()
                for (i in this.comments) {
                    zanTimes.add(0L)
                }
            }
        }
        // Fills the header total with the count from loadCommentCount.
        viewModel.commentCount.observe(this) { count ->
            if (count == null) return@observe
            totalCountView?.text = count.toString()
        }
        // Only an explicit true hides the add-to-shelf button. A null or false value shows it.
        viewModel.inShelf.observe(this) { inShelf ->
            if (inShelf != null && inShelf != false) {
                addShelfView?.visibility = View.GONE
            } else {
                addShelfView?.visibility = View.VISIBLE
            }
        }
        // The novel's shelved flag also sets the shelf button, so whichever observer fires last
        // decides its visibility.
        viewModel.novel.observe(this) { novel ->
            if (novel == null) return@observe
            if (novel.shelved) {
                addShelfView?.visibility = View.GONE
            } else {
                addShelfView?.visibility = View.VISIBLE
            }
            titleView?.text = novel.name
            authorView?.text = novel.authorName
            // score is forced non-null here, so a novel without a score throws.
            ratingBar?.setStar(viewModel.novel.value?.score!!)
            starCountView?.text = novel.score!!.toString()
            Glide.with(this).load(novel.coverUrl).into(coverView!!)
            // A score below 2 hides the number and shows the less view instead. For example, 1.5
            // hides it, while 2.0 shows "2.0".
            if (viewModel.novel.value?.score!! < 2) {
                starCountView?.visibility = View.GONE
                lessView?.visibility = View.VISIBLE
            } else {
                starCountView?.visibility = View.VISIBLE
                lessView?.visibility = View.GONE
                starCountView?.text = viewModel.novel.value?.score.toString()
            }
        }
        viewModel.likeResult.observe(this) { result ->
            if (result == null) return@observe
            if (result.code == 0) {
                // Broadcasts the liked comment id so other screens can update, then records a like
                // interaction. Tracking errors are printed and ignored.
                RxBus.getDefault().post(RxAllLikeBean(commentId))
                userInteractVo.interact_type = "like"
                userInteractVo.operation_position = "comment_page"
                userInteractVo.operation_subject = "novel"
                userInteractVo.operation_type = "like_comment"
                userInteractVo.comment_ID = commentId.toString()
                try {
                    EventTracker.getInstance()
                        .trackUserInteract(viewModel.novel.value, null, userInteractVo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Mirrors the like observer, but posts an unlike event with the cancel_like_comment
        // operation type.
        viewModel.unlikeResult.observe(this) { result ->
            if (result == null) return@observe
            if (result.code == 0) {
                RxBus.getDefault().post(RxAllUnLikeBean(commentId))
                userInteractVo.interact_type = "like"
                userInteractVo.operation_position = "comment_page"
                userInteractVo.operation_subject = "novel"
                userInteractVo.operation_type = "cancel_like_comment"
                userInteractVo.comment_ID = commentId.toString()
                try {
                    EventTracker.getInstance()
                        .trackUserInteract(viewModel.novel.value, null, userInteractVo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A server message is toasted whether or not the report succeeded.
        viewModel.reportResult.observe(this) { result ->
            if (result == null) return@observe
            if (result.message != null) {
                Toaster.toast(result.message!!)
            }
            if (result.code == 0) {
                if (reportDialog.isShowing) {
                    reportDialog.dismiss()
                }
                // Removes the reported row at the saved position. The posted event then makes
                // onEvaluationEvent clear and reload the whole list anyway.
                if (reportPosition >= 0) {
                    comments.removeAt(reportPosition)
                    adapter.setNewData(comments)
                    adapter.notifyDataSetChanged()
                }
                RxBus.getDefault().post(RxEvaluationEventBean("reportCommentSuccess"))
            }
        }
        // Triggered by the report dialog's delete action. On success, the posted event reloads the
        // list, and on failure any server message is toasted.
        viewModel.deleteCommentResult.observe(this) { result ->
            if (result == null) return@observe
            if (result.code == 0) {
                if (reportDialog.isShowing) {
                    reportDialog.dismiss()
                }
                RxBus.getDefault().post(RxEvaluationEventBean("publishCommentSuccess"))
            } else {
                if (result.message != null) {
                    Toaster.toast(result.message!!)
                }
            }
        }
        // A successful block broadcasts a reload event and the blocked user's name. It then opens
        // the index screen at fragment position 1 and finishes this screen.
        viewModel.blockResult.observe(this) { result ->
            if (result == null) return@observe
            if (result) {
                Toaster.toast(getString(R.string.block))
                RxBus.getDefault().post(RxEvaluationEventBean("reportCommentSuccess"))
                RxBus.getDefault().post(RxBlockEventBean("block", targetUserName))
                val intent = Intent(this, IndexActivity::class.java)
                intent.putExtra("fragmentPos", 1)
                startActivity(intent)
                finish()
            } else {
                Toaster.toast(getString(R.string.block_fail))
            }

        }
    }

    /**
     * Fewer than 10 items means the first batch was already short, so the load-more state is
     * ended. The request below is still sent if hasMore is true.
     */
    override fun onLoadMoreRequested() {
        if (adapter.data.size < 10) {
            adapter.loadMoreEnd()
        }
        // The page number is not set here, because the comments observer already advanced it after
        // the previous batch.
        if (hasMore) {
            commentQuery.novelId = bookId
            commentQuery.sortType = sortType
            viewModel.loadComments(commentQuery)
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Accumulated comments for all loaded pages. The adapter shows it with one header row in
     * front.
     */
    private var comments = ArrayList<CommentVo>()
    /**
     * One instance is reused and overwritten for each tracked report, like or unlike.
     */
    private var userInteractVo = UserInteractVo()
    /**
     * Created on first use. Its callbacks act on the current commentId, so the report popup must
     * set commentId before showing the dialog.
     */
    private val reportDialog: ReportDialog by lazy {
        ReportDialog(this, false, object : ReportDialog.ReportDialogListener {
            override fun onSubmit(type: Int, content: String) {
                reportParam.id = commentId
                reportParam.content = content
                reportParam.type = type
                // Every report sent from this screen uses kind 1, together with the chosen type
                // and text.
                reportParam.kind = 1
                viewModel.reportComment(reportParam)
            }

            // Deletes the comment whose id was last stored in commentId.
            override fun onDelete() {
                viewModel.deleteComment(commentId)
            }

        })
    }


    override fun onDestroy() {
        // Clearing disposes every bus subscription, so no event handler runs against this activity
        // after it is destroyed.
        busSubscriptions.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Callers pass the book id that initData reads back under the same "bookId" key.
         */
        fun createIntent(ctx: Context, bookId: Long?): Intent {
            val intent = Intent(ctx, AllEvaluationActivity::class.java)
            intent.putExtra("bookId", bookId)
            return intent
        }
    }

    private var reportParam: ReportParam = ReportParam()
    /**
     * Shared by the like, report and delete flows. It holds whichever comment was last acted on.
     */
    private var commentId: Long = 0L

    /**
     * Stays -1 until a report is started, so the report observer removes nothing without a saved
     * position.
     */
    private var reportPosition = -1
    private var targetUserName: String? = null
}
