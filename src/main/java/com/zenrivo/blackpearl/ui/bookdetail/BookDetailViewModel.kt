/*
 * Backs the book detail screen and publishes every result through MutableLiveData fields that the
 * screen observes. A novel is loaded from a downloaded local copy when one exists, then always
 * from the network. Shelf state, reading history, recommendations, comments, user blocking and the
 * share task each go through a lazily created repository, whose callbacks post results or pass
 * errors to ExceptionHandler. novelLive holds the current book and is shared state: loadHistory,
 * refreshInShelf and addToShelf read it, so they need a novel to have been shown first.
 */
package com.zenrivo.blackpearl.ui.bookdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.blackpearl.data.NovelVoWithHistory
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.DataRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.evaluation.CommentRepository
import com.zenrivo.blackpearl.ui.model.BookDetailRecVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LocalDataParseUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novel.server.api.query.ActionEventQuery
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import com.zenrivo.blackpearl.util.ResultEnum
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BookDetailViewModel : BaseViewModel() {
    // region properties
    private val bookshelfRepo by lazy {
        // Each repository is created on first access and added to the inherited repositories list
        // at that moment, so a repository that is never used is never registered.
        BookshelfRepo().apply {
            repositories.add(this)
        }
    }
    private val commentRepo by lazy {
        CommentRepository().apply {
            repositories.add(this)
        }
    }

    private val novelRepo by lazy {
        NovelRepo().apply {
            repositories.add(this)
        }
    }

    private val dataRepo by lazy {
        DataRepo().apply {
            repositories.add(this)
        }
    }

    private val taskRepo by lazy {
        TaskRepo().apply {
            repositories.add(this)
        }
    }

    private val blockRepo by lazy {
        BlockRepo().apply {
            repositories.add(this)
        }
    }

    /**
     * Set by sendNovelClickEvent and never reset in this class.
     */
    private var sentUserEvent = false
    /**
     * Holds the localPath of the first download record found by loadNovel, and stays null when the
     * novel has no download; callers can read it but not set it.
     */
    var localChapterId: String? = null
        private set
    /**
     * Set to true when local data is shown and to false once a network copy arrives, so observers
     * can tell which source produced the current novelLive value.
     */
    var isFirstLoad = true

    val inShelfLive = MutableLiveData<Boolean>()
    val novelLive = MutableLiveData<NovelVo>()
    /**
     * Receives the current novel from loadHistory when there is no saved reading position or the
     * history lookup fails.
     */
    val novelFallbackLive = MutableLiveData<NovelVo>()
    val historyLive = MutableLiveData<NovelVoWithHistory>()
    /**
     * [NovelVo]For local novel
     */
    private val localNovelLive = MutableLiveData<NovelVo>()
    private val loadingLive = MutableLiveData<Boolean>()

    val novelLikeLive = MutableLiveData<Long>()

    val recommendLive = MutableLiveData<BookDetailRecVo>()
    /**
     * Both lists are cleared whenever a recommendation request finishes, whether it succeeds or
     * fails.
     */
    val pendingIds = mutableListOf<Long>()

    val recentIds = mutableListOf<Long>()

    private val novelListLive = MutableLiveData<List<NovelVo>>()


    val commentListLive = MutableLiveData<List<CommentVo>>()
    val commentCountLive = MutableLiveData<Long>()
    /**
     * Starts at 1 and is not changed in this class, so loadComments always requests page 1 with a
     * page size of 10.
     */
    private var commentPage = 1

    val commentResultLive = MutableLiveData<CommentResultVo>()

    //删除评论后的回复
    val replyDeleteLive = MutableLiveData<CommentResultVo>()
    val blockResultLive = MutableLiveData<Boolean>()

    var sortRecTitle: String? = null
    var authorRecTitle: String? = null

    // endregion
    fun loadNovel(novelId: Long?, silent: Boolean = false) {
        // A null id does nothing. With silent set, the local lookup is skipped and the network
        // result is shown with silent true, so no click event is sent from that path.
        novelId?.let {
            if (silent) {
                loadNovelFromNetwork(it, silent)
                return
            }

            // Runs the download lookup on the io scheduler; an empty string marks "no download"
            // because an Rx stream cannot carry a null item.
            Observable.create<String> { emitter ->
                val list = BPDatabase.instance.downloadNovelDao.queryListById(novelId)

                if (list.isNotEmpty()) {
                    // Only the first matching download record is used.
                    localChapterId = list[0].localPath
                    emitter.onNext(list[0].localPath)
                } else {
                    emitter.onNext("")
                }
                emitter.onComplete()
            }.map {
                if (TextUtils.isEmpty(it)) {
                    null
                } else {
                    LocalDataParseUtil.getNovel(it)
                }
            }.delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        DebugLogger.f("=====find local data")
                        isFirstLoad = true
                        localNovelLive.value = it
                        // Passes silent false, so the click event may fire here for local data;
                        // sentUserEvent then stops the later network showNovel from sending it a
                        // second time.
                        showNovel(it, false)
                    }

                    loadNovelFromNetwork(novelId, silent)
                }, {
                    loadNovelFromNetwork(novelId, silent)
                })
        }
    }

    private fun loadNovelFromNetwork(novelId: Long, silent: Boolean) {
        showLoading()
        novelRepo.getNovelById(novelId, object : BaseRepository.CommonCallback<NovelVo> {
            override fun onLoaded(vo: NovelVo?) {
                hideLoading()
                // Cleared before showNovel so observers of novelLive already see that the value
                // came from the network.
                isFirstLoad = false
                showNovel(vo!!, silent)
            }

            override fun onError(throwable: Throwable?) {
                DebugLogger.d("====updateNovelInfo====failed===msg=${throwable?.message}")
                hideLoading()

                ExceptionHandler.handleException(throwable)

                // Only the NovelNotShelf result code adds the unavailable-book toast; every other
                // error is left to ExceptionHandler alone.
                if (throwable is CommonException
                    && throwable.code == ResultEnum.NovelNotShelf.getCode()
                ) {
                    Toaster.toast(CommonUtil.getString(R.string.book_unavailable))
                }
            }
        })

    }

    fun showNovel(book: NovelVo, silent: Boolean) {
        novelLive.value = book
        // The shelf flag is recomputed for every novel shown, silent or not.
        if (!silent) sendNovelClickEvent(book.id)
        refreshInShelf()
    }

    /**
     * Sends the novel click event only once per view model
     */
    private fun sendNovelClickEvent(novelId: Long) {
        if (sentUserEvent) return

        sentUserEvent = true
        DebugLogger.f("====sendUserEventForBookDetail")
        val query = ActionEventQuery().apply {
            this.action = "novel_click"
            this.associatedId = novelId
        }

        dataRepo.actionEvent(query)
    }

    @SuppressLint("CheckResult")
    fun loadHistory() {
        // Returns without posting anything when no novel has been shown yet.
        if (novelLive.value == null) return
        BPDatabase.instance.historyDao
            .findById(novelLive.value!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // No saved position leads to the fallback; otherwise the chapter id comes from
                // casting lastPos to ChapterVoModel, and the offset comes from that object's own
                // lastPos.
                if (it.lastPos == null) {
                    novelFallbackLive.value = novelLive.value
                } else {
                    val vo = NovelVoWithHistory().apply {
                        this.novelVo = novelLive.value
                        this.chapterId = (it.lastPos as ChapterVoModel).id
                        this.lastPos = it.lastPos!!.lastPos
                    }
                    historyLive.value = vo
                }
            }, {
                DebugLogger.d("====gethistory=====failed====msg=${it.message}")
                novelFallbackLive.value = novelLive.value
            })
    }

    fun addToShelf() {
        // Expects novelLive to hold a novel. On failure refreshInShelf recomputes the flag from
        // the unchanged shelf, which resets the UI to the real state.
        showLoading()
        bookshelfRepo.addBook(
            novelLive.value!!.id,
            object : BaseRepository.CommonCallback<Void?> {
                override fun onError(throwable: Throwable?) {
                    DebugLogger.d("====addBook=====failed====msg=${throwable?.message}")
                    Toaster.toast(CommonUtil.getString(R.string.add_failed))
                    hideLoading()
                    refreshInShelf()

                    ExceptionHandler.handleException(throwable)
                }

                override fun onLoaded(v1: Void?) {
                    Toaster.toast(CommonUtil.getString(R.string.add_success))

                    // Prepends the book to the shared shelf list and then reassigns the same list
                    // to the LiveData, because changing the list in place does not notify its
                    // observers.
                    Constant.getShelf().value!!.add(0, novelLive.value)
                    Constant.getShelf().value = Constant.getShelf().value
                    hideLoading()

                    // The book is now first in the shelf list, so this posts true to inShelfLive.
                    refreshInShelf()
                }

            })
    }

    /**
     * A successful like needs no UI update; a failure is only logged and handled, and no LiveData
     * is changed, so any like state already shown in the UI is not reverted here.
     */
    class CommentLikeCallback : BaseRepository.CommonCallback<CommentResultVo> {
        override fun onError(e: Throwable?) {
            DebugLogger.d("====commentLikeStar==failed==msg=${e?.message}")
            ExceptionHandler.handleException(e)
        }

        override fun onLoaded(vo: CommentResultVo) {}
    }

    class CommentUnlikeCallback : BaseRepository.CommonCallback<CommentResultVo> {
        override fun onError(e: Throwable?) {
            DebugLogger.d("====commentUnlikeStar==failed==msg=${e?.message}")
            ExceptionHandler.handleException(e)
        }

        override fun onLoaded(vo: CommentResultVo) {}
    }

    /**
     * Any error posts false to blockResultLive; a success posts the Boolean the repository
     * returns, which may itself be false.
     */
    fun blockUser3(type: Long, bookId: Long, chapterId: Long) {
        showLoading()
        blockRepo.blockUser(type, bookId, chapterId, object :
            BaseRepository.CommonCallback<Boolean>{
            override fun onError(throwable: Throwable?) {
                hideLoading()
                blockResultLive.value = false
                DebugLogger.f("====blockuser====failed")
            }

            override fun onLoaded(vo: Boolean) {
                hideLoading()
                blockResultLive.value = vo
                DebugLogger.f("====blockuser====success")
            }
        })
    }

    /**
     * Scans the shared shelf by id, and return leaves the whole function on the first match.
     * Example: shelf ids [5, 9] with novel id 9 gives true at the second item; novel id 7 gives
     * false after the full scan, and so does an empty shelf.
     */
    fun refreshInShelf() {
        if (novelLive.value == null) return

        Constant.getShelf().value!!.forEach {
            if (novelLive.value!!.id == it.id) {
                inShelfLive.value = true
                return
            }
        }
        inShelfLive.value = false

    }

    fun likeComment(id: Long) {
        // Sent without a loading indicator, and the result is ignored.
        commentRepo.likeComment(id, CommentLikeCallback())
    }

    fun unlikeComment(id: Long) {
        commentRepo.unlikeComment(id, CommentUnlikeCallback())
    }

    fun deleteComment(commentId: Long) {
        showLoading()
        // The deletion result goes to replyDeleteLive, while reportComment posts its result to
        // commentResultLive, so observers tell the two apart by field.
        commentRepo.deleteComment(commentId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====deleteReplay==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

            override fun onLoaded(vo: CommentResultVo) {
                replyDeleteLive.value = vo
                hideLoading()
            }
        })
    }

    fun reportComment(reportParam: ReportParam) {
        showLoading()
        commentRepo.reportComment(reportParam, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====replayComment==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

            override fun onLoaded(vo: CommentResultVo) {
                commentResultLive.value = vo
                hideLoading()
            }
        })
    }

    fun finishShareTask() {
        // Sends state value 1 for the share task id; on success the callback sets the global award
        // flag.
        taskRepo.updateTaskState(Constant.ID_SHARE_TASK, 1, ShareTaskCallback())
    }

    class ShareTaskCallback : BaseRepository.CommonCallback<Boolean> {
        override fun onError(e: Throwable?) {
            DebugLogger.f("====finishShareTask====failed===msg=${e?.message}")

        }

        /**
         * Sets the award flag to true whatever Boolean the server returns.
         */
        override fun onLoaded(flag: Boolean) {
            Constant.getNeedReceiveAward().value = true
        }
    }

    fun loadComments(commentQuery: CommentQuery) {
        showLoading()
        commentRepo.fetchComments(commentPage, 10, commentQuery, object : BaseRepository.CommonCallback<List<CommentVo>> {
            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====getCommentAll==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

            override fun onLoaded(vo: List<CommentVo>) {
                hideLoading()
                // Replaces the whole list rather than appending to it.
                commentListLive.value = vo
            }
        })
    }

    fun loadCommentCount(bookId: Long) {
        commentRepo.fetchCommentCount(bookId, object : BaseRepository.CommonCallback<Long> {
            // On failure commentCountLive keeps its previous value.
            override fun onError(e: Throwable?) {
                DebugLogger.d("====getCommentCount==failed==msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }

            override fun onLoaded(count: Long) {
                commentCountLive.value = count
            }
        })
    }

    fun loadRecommendDetail(novelId: String) {
        // Both outcomes clear the id lists. On error both titles become null and recommendLive is
        // left unchanged; on success each title is read through its nested path and is null if any
        // level is missing.
        novelRepo.getRecommendDetail(novelId, object : BaseRepository.CommonCallback<BookDetailRecVo> {
            override fun onError(throwable: Throwable?) {
                DebugLogger.d("====getRecommendDetail====failed====msg=${throwable?.message}")
                pendingIds.clear()
                recentIds.clear()
                sortRecTitle = null
                authorRecTitle = null
                ExceptionHandler.handleException(throwable)
            }

            override fun onLoaded(vo: BookDetailRecVo?) {
                pendingIds.clear()
                recentIds.clear()
                sortRecTitle = vo?.sort_rec?.rec_info?.title
                authorRecTitle = vo?.author_rec?.rec_info?.title
                recommendLive.value = vo!!
            }
        })
    }
}
