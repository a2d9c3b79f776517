/*
 * Shows one novel and acts on it. onCreate reads bookId and tid from the intent, attaches the
 * adapters and click handlers in initViews, then calls loadAll, which asks the view model for the
 * novel, its comments, the comment count and the recommendations. The observers in
 * observeViewModel draw each answer as it arrives. The reader opens later, from historyLive or
 * novelFallbackLive, not from the Read tap itself. The comment row handlers, the report dialog and
 * the reload observers share commentId and commentQuery.
 */
package com.zenrivo.blackpearl.ui.bookdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ActivityBookDetailBinding
import com.zenrivo.blackpearl.ui.authorpage.AuthorPageActivity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookdetail.adapter.AuthorBookAdapter
import com.zenrivo.blackpearl.ui.bookdetail.adapter.BookEvaluationAdapter
import com.zenrivo.blackpearl.ui.bookdetail.adapter.BookTagsAdapter
import com.zenrivo.blackpearl.ui.bookdetail.content.ContentActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ReportDialog
import com.zenrivo.blackpearl.ui.customview.dialog.ShareDialog
import com.zenrivo.blackpearl.ui.download.DownloadActivity
import com.zenrivo.blackpearl.ui.evaluation.AllEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.BookEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.EvaluationDetailActivity
import com.zenrivo.blackpearl.ui.feedback.FeedbackActivity
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.novelgift.NovelGiftDetailActivity
import com.zenrivo.blackpearl.ui.xread.XReadActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ShareAddressUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.blackpearl.util.obtainViewModel
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.CommentVo
import com.lovenovel.read.R

/**
 * Book detail: cover, author, score, description and tags of one novel (extra "bookId"), its
 * latest comments, the author's other books and similar books; from here the reader opens at the
 * saved position, and the book goes to the shelf, the catalog, the download list or a gift.
 */
class BookDetailActivity : BaseActivity() {

    /**
     * Built lazily on first use, which is the binding call in onCreate.
     */
    override val viewModel: BookDetailViewModel by lazy { obtainViewModel(BookDetailViewModel::class.java) }
    private lateinit var binding: ActivityBookDetailBinding

    /**
     * Stays 0 when the "bookId" extra is missing, and loadAll then asks for book 0.
     */
    private var bookId: Long = 0L
    private var keyFrom: String = ""
    /**
     * Passed on unchanged to the reader and the catalog.
     */
    private var tid: String = ""
    /**
     * Whether the description is expanded; ivOpen flips it.
     */
    private var briefOpen = false

    private val tagsAdapter = BookTagsAdapter()
    private val evaluationAdapter = BookEvaluationAdapter()
    private val authorAdapter = AuthorBookAdapter()
    /**
     * Same adapter type as the author row, but it feeds the four-column similar-books grid.
     */
    private val sortAdapter = AuthorBookAdapter()
    /**
     * One query object is reused: loadAll sets its novelId, and every later comment reload sends
     * it again.
     */
    private val commentQuery = CommentQuery()
    /**
     * Reused for every report, and each submit overwrites all four fields.
     */
    private val reportParam = ReportParam()
    /**
     * Set by the report tap before the dialog opens, and read by both the submit and the delete
     * callbacks.
     */
    private var commentId: Long = 0L

    /**
     * Created on the first report tap and reused after that, so it can be dismissed from the
     * result observers.
     */
    private val reportDialog: ReportDialog by lazy {
        ReportDialog(this, true, object : ReportDialog.ReportDialogListener {
            override fun onSubmit(type: Int, content: String) {
                reportParam.id = commentId
                reportParam.content = content
                reportParam.type = type
                // kind is fixed to 1 for every report sent from this screen.
                reportParam.kind = 1
                viewModel.reportComment(reportParam)
            }

            override fun onDelete() {
                viewModel.deleteComment(commentId)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookDetailBinding.inflate(layoutInflater)
        // Lets LiveData bound in the layout update while this activity is alive.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.setBookDetailViewModel(viewModel)

        bookId = intent.getLongExtra("bookId", 0L)
        keyFrom = intent.getStringExtra("key_from") ?: ""
        tid = intent.getStringExtra("tid") ?: ""

        initViews()
        loadAll()
    }

    /**
     * A new intent reuses this instance. setIntent makes later intent reads see the new extras.
     * initViews does not run again, so the adapters and listeners stay as they are while loadAll
     * refetches everything.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the book that is already shown.
        if (intent == null) return
        setIntent(intent)
        bookId = intent.getLongExtra("bookId", 0L)
        keyFrom = intent.getStringExtra("key_from") ?: ""
        tid = intent.getStringExtra("tid") ?: ""
        loadAll()
    }

    /**
     * Sends four independent requests with no ordering between their answers. novelId must be set
     * before loadComments because the reloads after a report, delete or block reuse this query.
     */
    private fun loadAll() {
        viewModel.loadNovel(bookId)
        commentQuery.novelId = bookId
        viewModel.loadComments(commentQuery)
        viewModel.loadCommentCount(bookId)
        // The recommendation call takes the id as a string.
        viewModel.loadRecommendDetail(bookId.toString())
    }

    private fun initViews() {
        binding.rcyTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcyTags.adapter = tagsAdapter
        binding.rcyEvaluation.layoutManager = LinearLayoutManager(this)
        binding.rcyEvaluation.adapter = evaluationAdapter
        binding.recyclerAuthor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerAuthor.adapter = authorAdapter
        binding.recyclerRecommend.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerRecommend.adapter = sortAdapter
        // The rating bar only displays the score and cannot be changed by taps.
        binding.ratingBar.setClickable(false)

        // openRecommended returns early for a null item, so a stale position does nothing.
        authorAdapter.setOnItemClickListener { _, _, position -> openRecommended(authorAdapter.getItem(position)) }
        sortAdapter.setOnItemClickListener { _, _, position -> openRecommended(sortAdapter.getItem(position)) }
        evaluationAdapter.setOnItemClickListener { _, _, position -> openComment(evaluationAdapter.getItem(position)) }
        // Child views in a comment row: the reply link, the like button and the report menu.
        evaluationAdapter.setOnItemChildClickListener { _, view, position ->
            val comment = evaluationAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_back_valuation -> openComment(comment)
                // Updates the row before the request is sent. For example, a liked comment with
                // starCount 5 becomes unliked with 4. A null starCount stays null.
                R.id.rl_zan -> {
                    if (needLogin("like_button")) return@setOnItemChildClickListener
                    val id = comment.id ?: return@setOnItemChildClickListener
                    if (comment.star == true) {
                        comment.star = false
                        comment.starCount = comment.starCount?.minus(1)
                        viewModel.unlikeComment(id)
                    } else {
                        comment.star = true
                        comment.starCount = comment.starCount?.plus(1)
                        viewModel.likeComment(id)
                    }
                    // Redraws only the changed row, using the values just updated.
                    evaluationAdapter.notifyItemChanged(position)
                }
                R.id.layout_report_valuation -> {
                    if (needLogin("report_button")) return@setOnItemChildClickListener
                    // A comment without an id opens no dialog, and commentId keeps its old value.
                    commentId = comment.id ?: return@setOnItemChildClickListener
                    reportDialog.showReportForUser(true, comment.userId ?: 0L)
                }
            }
        }

        binding.imgBack.setOnClickListener { finish() }
        // Shares a link built from bookId with no chapter. onShared reports the share task to the
        // view model.
        binding.imgShare.setOnClickListener {
            val listener = object : ShareDialog.ShareListener {
                override fun onShared() {
                    viewModel.finishShareTask()
                }
            }
            ShareDialog(this, ShareAddressUtil.makeChapterAddress(bookId, null), listener = listener).showWithTheme(false)
        }
        binding.imgDownload.setOnClickListener {
            // Does nothing until the novel has loaded. The loaded novel, not just its id, goes to
            // the download screen.
            val novel = viewModel.novelLive.value ?: return@setOnClickListener
            if (needLogin("click_download")) return@setOnClickListener
            val intent = Intent(this, DownloadActivity::class.java)
            intent.putExtra("novel", novel)
            startActivity(intent)
        }
        binding.imgReport.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        // Only asks for the reading history. The reader is opened by the historyLive or
        // novelFallbackLive observer.
        binding.tvRead.setOnClickListener { viewModel.loadHistory() }
        binding.tvAdd.setOnClickListener { addToShelf() }
        binding.imgShelfStatus.setOnClickListener { addToShelf() }
        binding.tvShelfStatus.setOnClickListener { addToShelf() }
        binding.tvBookContentNum.setOnClickListener { openCatalog() }
        binding.tvBookCompleted.setOnClickListener { openCatalog() }
        // Collapsed the description shows 3 lines, expanded it has no limit, and the arrow turns
        // 180 degrees to match.
        binding.ivOpen.setOnClickListener {
            briefOpen = !briefOpen
            binding.tvBookDec.maxLines = if (briefOpen) Int.MAX_VALUE else 3
            binding.ivOpen.rotation = if (briefOpen) 180f else 0f
        }
        binding.layoutAllEvaluation.setOnClickListener {
            startActivity(AllEvaluationActivity.createIntent(this, bookId))
        }
        binding.llEvaluationEmpty.setOnClickListener { writeEvaluation() }
        binding.tvEvaluation.setOnClickListener { writeEvaluation() }
        binding.layoutTheAuthor.setOnClickListener { openAuthor() }
        binding.authorAvatar.setOnClickListener { openAuthor() }
        binding.tvAuthor.setOnClickListener { openAuthor() }
        // With no rewarders, both the gift row and the empty reward row open the gift screen. The
        // reward row opens the reward list.
        binding.layoutGift.setOnClickListener { openGift() }
        binding.layoutReward.setOnClickListener { openRewards() }
        binding.layoutNoReward.setOnClickListener { openGift() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.novelLive.observe(this) { novel ->
            if (novel != null) showNovel(novel)
        }
        // Treats null as not on the shelf. Once the book is added, the Add button is disabled and
        // renamed.
        viewModel.inShelfLive.observe(this) { inShelf ->
            val added = inShelf == true
            binding.tvShelfStatus.text =
                CommonUtil.getString(if (added) R.string.my_shelf else R.string.add_to_shelf)
            binding.imgShelfStatus.isSelected = added
            binding.tvAdd.isEnabled = !added
            binding.tvAdd.text = CommonUtil.getString(if (added) R.string.my_shelf else R.string.add)
        }
        viewModel.historyLive.observe(this) { history ->
            if (history != null) openReader(history.chapterId ?: 0L, history.lastPos ?: 0L)
        }
        viewModel.novelFallbackLive.observe(this) { novel ->
            if (novel != null) openReader(0L, 0L)
        }
        // A null or empty list shows the empty prompt, which starts a new comment, and hides the
        // list and the all-comments link.
        viewModel.commentListLive.observe(this) { list ->
            evaluationAdapter.setNewData(list?.toMutableList())
            val empty = list == null || list.isEmpty()
            binding.llEvaluationEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            binding.rcyEvaluation.visibility = if (empty) View.GONE else View.VISIBLE
            binding.layoutAllEvaluation.visibility = if (empty) View.GONE else View.VISIBLE
        }
        viewModel.commentCountLive.observe(this) { count ->
            binding.tvEvaluationCount.text = "(" + (count ?: 0L) + ")"
        }
        // Each recommendation section hides when its list is null or empty. The grid title is
        // replaced only when the view model has one.
        viewModel.recommendLive.observe(this) { rec ->
            val authorList = rec?.author_rec?.rec_list
            binding.layoutTheAuthor.visibility = if (authorList.isNullOrEmpty()) View.GONE else View.VISIBLE
            authorAdapter.setNewData(authorList)
            val sortList = rec?.sort_rec?.rec_list
            binding.layoutDetailRec.visibility = if (sortList.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewModel.sortRecTitle?.let { binding.tvNameRecommend.text = it }
            sortAdapter.setNewData(sortList)
        }
        // A report result closes the dialog and reloads the comments.
        viewModel.commentResultLive.observe(this) {
            Toaster.toast(CommonUtil.getString(R.string.send_success))
            reportDialog.dismiss()
            viewModel.loadComments(commentQuery)
        }
        // After a delete, both the list and the count are reloaded because the total has changed.
        viewModel.replyDeleteLive.observe(this) {
            reportDialog.dismiss()
            viewModel.loadComments(commentQuery)
            viewModel.loadCommentCount(bookId)
        }
        // Reloads only when blocking succeeded.
        viewModel.blockResultLive.observe(this) { blocked ->
            if (blocked == true) viewModel.loadComments(commentQuery)
        }
    }

    private fun showNovel(novel: NovelVo) {
        binding.tvTitle.text = novel.name
        binding.tvName.text = novel.name
        binding.tvAuthorName.text = novel.authorName
        binding.tvAuthor.text = novel.authorName
        binding.tvBookDec.text = novel.brief
        binding.tvStatus.text = novel.typeName
        // The catalog line below copies this finished or ongoing text.
        binding.tvCompleted.text = CommonUtil.getString(
            if (novel.completed == true) R.string.end else R.string.unfinished
        )
        binding.tvBookCompleted.text = binding.tvCompleted.text
        binding.tvBookContentNum.text = (novel.totalChapters ?: 0L).toString()
        // A missing score shows as 0. The bar gets half the value, so 8.6 reads "8.6" and fills
        // 4.3 stars.
        val score = novel.score ?: 0f
        binding.tvStarNum.text = score.toString()
        binding.ratingBar.setStar(score / 2)
        binding.tvStarNumss.text = (novel.readTimes ?: 0).toString()
        binding.tvStarNumsss.text = (novel.collectNum ?: 0).toString()
        // The rank row shows only for a positive rank, and 0 or null hides it.
        binding.layoutRank.visibility = if (novel.rank != null && novel.rank!! > 0) View.VISIBLE else View.GONE
        binding.tvRank.text = novel.rank?.toString()
        tagsAdapter.setNewData(novel.tags?.toMutableList())
        binding.rcyTags.visibility = if (novel.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Exactly one of the two reward rows is visible, depending on whether any rewarder
        // portraits exist.
        binding.layoutReward.visibility = if (novel.rewardUserPortrait.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.layoutNoReward.visibility = if (novel.rewardUserPortrait.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The rounded-corner transform uses a 15-pixel radius. The placeholder shows while the
        // cover loads.
        Glide.with(this)
            .load(novel.coverUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .placeholder(R.mipmap.bg_default_cover)
            .into(binding.imgCover)
        Glide.with(this).load(novel.coverUrl).into(binding.imgBg)
        // Fills up to three avatar slots and ignores any extra portraits. For example, 2 portraits
        // show the first two slots and hide the third.
        val portraits = novel.rewardUserPortrait ?: emptyList()
        val rewardViews = listOf(binding.rewardOne, binding.rewardTwo, binding.rewardThree)
        val rewardLayouts = listOf(binding.layoutOne, binding.layoutTwo, binding.layoutThree)
        for (i in rewardViews.indices) {
            if (i < portraits.size) {
                rewardLayouts[i].visibility = View.VISIBLE
                Glide.with(this).load(portraits[i].portrait).placeholder(R.mipmap.icon_default_avatar).into(rewardViews[i])
            } else {
                rewardLayouts[i].visibility = View.GONE
            }
        }
    }

    /**
     * Returns false when SPUtils.isVisitor gives false. Otherwise it records the page and the
     * scene, opens the login dialog and returns true so the caller stops.
     */
    private fun needLogin(scene: String): Boolean {
        if (!SPUtils.isVisitor(this, true)) return false
        EventTracker.setTouchPage("book_detail_page")
        EventTracker.setTouchScene(scene)
        val intent = Intent(this, LoginDialogActivity::class.java)
        intent.putExtra("key_from", "value_book_detail")
        startActivity(intent)
        return true
    }

    private fun addToShelf() {
        // Checked before the login prompt, so a tap on a book already on the shelf, or one not yet
        // loaded, does nothing.
        if (viewModel.inShelfLive.value == true || viewModel.novelLive.value == null) return
        if (needLogin("add_shelf")) return
        viewModel.addToShelf()
    }

    /**
     * Uses the bookId from this screen, not the loaded novel's id, and passes tid along.
     */
    private fun openReader(chapterId: Long, pos: Long) {
        val intent = Intent(this, XReadActivity::class.java)
        intent.putExtra("bookId", bookId)
        intent.putExtra("chapterId", chapterId)
        intent.putExtra("pos", pos)
        intent.putExtra("key_from", "value_book_detail")
        intent.putExtra("tid", tid)
        startActivity(intent)
    }

    /**
     * Needs the loaded novel, whose id and name go to the catalog.
     */
    private fun openCatalog() {
        val novel = viewModel.novelLive.value ?: return
        val intent = Intent(this, ContentActivity::class.java)
        intent.putExtra("id", novel.id)
        intent.putExtra("name", novel.name)
        intent.putExtra("book_url", novel.coverUrl)
        intent.putExtra("tid", tid)
        startActivity(intent)
    }

    private fun openComment(comment: CommentVo?) {
        // A null comment or id opens nothing. The novel passed on may still be null if it has not
        // loaded.
        val id = comment?.id ?: return
        startActivity(EvaluationDetailActivity.createIntent(this, id, viewModel.novelLive.value))
    }

    /**
     * The novel extra is null when the novel has not loaded yet.
     */
    private fun writeEvaluation() {
        if (needLogin("click_comment")) return
        val intent = Intent(this, BookEvaluationActivity::class.java)
        intent.putExtra("bookId", bookId)
        intent.putExtra("from", "book_detail_page")
        intent.putExtra("novel", viewModel.novelLive.value)
        startActivity(intent)
    }

    /**
     * Opens the author page using the novel's userId, and only after the novel has loaded.
     */
    private fun openAuthor() {
        val novel = viewModel.novelLive.value ?: return
        val intent = Intent(this, AuthorPageActivity::class.java)
        intent.putExtra("authorId", novel.userId)
        startActivity(intent)
    }

    private fun openGift() {
        if (needLogin("click_gift")) return
        startActivity(NovelGiftDetailActivity.createIntentWithoutChapter(this, bookId, "value_book_detail"))
    }

    /**
     * Has no login check, and uses chapter 0 to mean the whole book.
     */
    private fun openRewards() {
        val intent = Intent(this, BookRewardActivity::class.java)
        intent.putExtra("novel", viewModel.novelLive.value)
        intent.putExtra("bookId", bookId)
        intent.putExtra("chapterId", 0L)
        startActivity(intent)
    }

    /**
     * Recommendation ids are strings, and a non-numeric id is ignored. A valid one starts this
     * same screen for the chosen book.
     */
    private fun openRecommended(vo: RecListVo?) {
        val id = vo?.id?.toLongOrNull() ?: return
        val intent = Intent(this, BookDetailActivity::class.java)
        intent.putExtra("bookId", id)
        intent.putExtra("key_from", "value_book_detail")
        startActivity(intent)
    }
}
