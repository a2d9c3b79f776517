/*
 * Backs the book evaluation screens. Each public method starts one repository request for novels,
 * comments, replies, the bookshelf or blocking, and its callback publishes the outcome into a
 * matching LiveData field that the UI observes. Most request methods bracket the call with
 * showLoading and hideLoading, and they call hideLoading on both the success and error paths, so
 * the indicator clears either way. Failures go to ExceptionHandler, except in blockUser, which
 * reports false instead. The shared page counter is read by both comment and reply loads, and
 * addBook feeds refreshInShelf, which derives inShelf from the global shelf list and the loaded
 * novel.
 */
package com.zenrivo.blackpearl.ui.evaluation

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReplayParam
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.CommentDetailVo
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import com.zenrivo.novel.server.api.vo.ReplayVo
import com.lovenovel.read.R

class BookEvaluationViewModel: BaseViewModel(){
    val commentDetail = MutableLiveData<CommentDetailVo>()
    val replays = MutableLiveData<List<ReplayVo>>()
    val publishResult = MutableLiveData<CommentResultVo>()
    /**
     * Each repository is created on first use and registered in the inherited repositories list at
     * that moment, so a repository this instance never touches is never created or registered.
     */
    private val commentRepo by lazy { CommentRepository().apply { repositories.add(this) } }
    private val novelRepo by lazy { NovelRepo().apply { repositories.add(this) } }
    private val blockRepo by lazy { BlockRepo().apply { repositories.add(this)} }
    val comments = MutableLiveData<List<CommentVo>>()
    val replayResult = MutableLiveData<CommentResultVo>()
    val likeResult = MutableLiveData<CommentResultVo>()
    val unlikeResult = MutableLiveData<CommentResultVo>()
    val deleteCommentResult = MutableLiveData<CommentResultVo>()
    val reportResult = MutableLiveData<CommentResultVo>()
    val deleteReplayResult = MutableLiveData<CommentResultVo>()
    val novel = MutableLiveData<NovelVo>()
    val inShelf = MutableLiveData<Boolean>()
    val blocked = MutableLiveData<Boolean>()
    val commentCount = MutableLiveData<Long>()
    val blockResult = MutableLiveData<Boolean>()


    private val bookshelfRepo by  lazy {
        BookshelfRepo().apply { repositories.add(this) }
    }

    /**
     * Page number shared by loadComments and loadReplies, both of which request 10 items per page;
     * it starts at 1 and nothing in this class changes it, so callers must set it before asking
     * for another page.
     */
    var page = 1

    /**
     * Loads the novel into the novel field; refreshInShelf and addBook both read that value, so it
     * must be loaded before either gives a useful result.
     */
    fun loadNovel(novelId: Long) {
        showLoading()
        novelRepo.getNovelById(novelId, object : BaseRepository.CommonCallback<NovelVo> {
            override fun onLoaded(r: NovelVo) {
                hideLoading()
                novel.value = r
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getNovelInfo====failed===msg=${e?.message}")
                hideLoading()
                ExceptionHandler.handleException(e)
            }
        })

    }

    /**
     * Replaces comments with the requested page rather than appending to it, so any build-up
     * across pages has to happen in the observer; no loading indicator is shown here.
     */
    fun loadComments(req: CommentQuery) {
        commentRepo.fetchComments(page, 10, req, object : BaseRepository.CommonCallback<List<CommentVo>> {
            override fun onLoaded(r: List<CommentVo>) {
                comments.value = r
                DebugLogger.d("====getCommentAll=====获取所有评论+++22")
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getCommentAll==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    /**
     * Loads one page of replies for a comment, reusing the same page counter as loadComments.
     */
    fun loadReplies(commentId: Long) {
        showLoading()
        commentRepo.fetchReplies(commentId, page, 10, object : BaseRepository.CommonCallback<List<ReplayVo>> {
            override fun onLoaded(r: List<ReplayVo>) {
                hideLoading()
                DebugLogger.d(("====getAllReplay==success==msg="))
                replays.value = r
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====getAllReplay==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    /**
     * Publishes the comment total for a novel without showing a loading indicator.
     */
    fun loadCommentCount(novelId: Long) {
        commentRepo.fetchCommentCount(novelId, object : BaseRepository.CommonCallback<Long> {
            override fun onLoaded(r: Long) {
                commentCount.value = r
                DebugLogger.d("====getCommentCount=====获取评论数目+++22")
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getCommentCount==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun loadCommentDetail(commentId: Long) {
        showLoading()
        commentRepo.fetchCommentDetail(commentId, object: BaseRepository.CommonCallback<CommentDetailVo> {

            override fun onLoaded(r: CommentDetailVo) {
                hideLoading()
                commentDetail.value = r
                DebugLogger.d("====getCommentDetail==success==msg=")
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                // A SuccessException that arrives through the error path marks the comment as
                // blocked before the usual handling runs, so observers of blocked see true even
                // though ExceptionHandler also receives the exception.
                if(e is SuccessException){
                    blocked.value = true
                }
                DebugLogger.d("====getCommentDetail==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    /**
     * Posts a new comment; parentId goes to the repository unchanged, and the result object is
     * published as is for the screen to inspect.
     */
    fun publishComment(novelId: Long, content: String, parentId: Long) {
        showLoading()
        commentRepo.publishComment(novelId, content, parentId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                publishResult.value = r
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====publishComment=====failed====msg=${e?.message}")
                hideLoading()
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun replayComment(replayParam: ReplayParam) {
        showLoading()
        commentRepo.replyToComment(replayParam, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                hideLoading()
                replayResult.value = r
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====replayComment==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    /**
     * Like and unlike run without a loading indicator and publish to separate LiveData fields, so
     * an observer can tell which action a result belongs to.
     */
    fun likeComment(commentId: Long) {
        commentRepo.likeComment(commentId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                likeResult.value = r
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====commentLikeStar==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun unlikeComment(commentId: Long) {
        commentRepo.unlikeComment(commentId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                unlikeResult.value = r
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====commentUnlikeStar==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    /**
     * Delete, report and reply-delete each show loading and publish to their own result field, so
     * a screen can observe them independently.
     */
    fun deleteComment(commentId: Long) {
        showLoading()
        commentRepo.deleteComment(commentId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                deleteCommentResult.value = r
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====deleteReplay==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun reportComment(param: ReportParam) {
        showLoading()
        commentRepo.reportComment(param, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                reportResult.value = r
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====replayComment==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun deleteReply(replyId: Long) {
        showLoading()
        commentRepo.deleteReplay(replyId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(r: CommentResultVo) {
                hideLoading()
                deleteReplayResult.value = r

            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====deleteReplay==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

        })
    }

    /**
     * Adds the loaded novel to the shelf. On success it also prepends novel.value to the shared
     * shelf list, which must already be non-null because it is dereferenced with !!.
     */
    fun addBook(novelId: Long) {
        showLoading()
        DebugLogger.log("====addBook=====start")
        bookshelfRepo.addBook(novelId, object : BaseRepository.CommonCallback<Void?> {
            override fun onLoaded(r: Void?) {
                DebugLogger.log("====addBook=====success")
                Toaster.toast(CommonUtil.getString(R.string.add_success))
                Constant.getShelf().value!!.add(0, novel.value)
                // Assigning the list to itself is what notifies the shelf observers, because the
                // add above mutated the list in place without touching the LiveData.
                Constant.getShelf().value = Constant.getShelf().value
                hideLoading()
                // Both paths recompute inShelf, so the flag follows the shelf list whether or not
                // the add succeeded.
                refreshInShelf()
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====addBook=====failed====msg=${e?.message}")
                Toaster.toast(CommonUtil.getString(R.string.add_failed))
                hideLoading()
                refreshInShelf()
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun blockUser(novelId: Long, commentId: Long, replyId: Long){
        showLoading()
        blockRepo.blockUser(novelId, commentId, replyId, object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(r: Boolean) {
                hideLoading()
                blockResult.value = r
                DebugLogger.log("====blockuser====success")
            }

            // Unlike the other calls, a failure is not passed to ExceptionHandler. The screen only
            // learns of it through blockResult being false, which is the same value a successful
            // call can return.
            override fun onError(e: Throwable?) {
                hideLoading()
                blockResult.value = false
                DebugLogger.log("====blockuser====failed")
            }

        })
    }

    /**
     * Sets inShelf to true when a shelf entry has the same id as the loaded novel, and to false
     * otherwise; with no novel loaded it returns without touching inShelf.
     */
    fun refreshInShelf() {

        if (novel.value == null) return
        Constant.getShelf().value!!.forEach {
            if (novel.value!!.id == it.id) {
                inShelf.value = true
                // forEach is inline, so this return leaves refreshInShelf itself and skips the
                // false assignment below. For example, with shelf ids 5 and 9 and novel id 9, it
                // stops on the second entry with inShelf set to true.
                return
            }
        }
        inShelf.value = false
    }
}
