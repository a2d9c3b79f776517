/*
 * Backs the end-of-book recommendation screen: each public method starts one repository request
 * and publishes the callback's result into a LiveData that the screen observes. Each repository is
 * created on first use and registered in the inherited repositories list. Methods that call
 * showLoading call hideLoading on both the success and the error path. loadNovel reads the id from
 * novelLiveData, and addBook requires that value, so the screen must set it first.
 */
package com.zenrivo.blackpearl.ui.endrecommend

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.evaluation.CommentRepository
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.ReadEndRecVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import com.lovenovel.read.R

class EndRecommendViewModel : BaseViewModel() {

    val novelLiveData = MutableLiveData<NovelVo>()
    val comments: MutableLiveData<List<CommentVo>> = MutableLiveData()
    val commentCount: MutableLiveData<Long> = MutableLiveData()
    /**
     * Nothing in this class changes pageIndex, so loadAllComments always asks for page 1 with a
     * page size of 10.
     */
    private var pageIndex: Int = 1
    val readEndRec: MutableLiveData<ReadEndRecVo> = MutableLiveData()
    /**
     * Both id lists are emptied whenever a read-end recommendation result or error arrives; this
     * class never adds to them.
     */
    val recommendIds: MutableList<Long> = ArrayList()
    val relatedIds: MutableList<Long> = ArrayList()
    val commentResult = MutableLiveData<CommentResultVo>()
    val replyResult = MutableLiveData<CommentResultVo>()
    val blockResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * lazy means a repository is built, and added to repositories, only once and only if a method
     * here uses it.
     */
    private val novelRepo by lazy {
        NovelRepo().also { repositories.add(it) }
    }
    private val commentRepo by lazy {
        CommentRepository().also { repositories.add(it) }
    }
    private val bookshelfRepo by lazy {
        BookshelfRepo().also { repositories.add(it) }
    }
    private val blockRepo by lazy {
        BlockRepo().also { repositories.add(it) }
    }

    /**
     * Publishes the recommendation block to readEndRec; a null success value throws at the forced
     * unwrap.
     */
    fun loadReadEndRecommend(novelId: String) {
        novelRepo.getReadEndRecommend(novelId, object : BaseRepository.CommonCallback<ReadEndRecVo> {
            override fun onLoaded(vo: ReadEndRecVo?) {
                recommendIds.clear()
                relatedIds.clear()
                readEndRec.value = vo!!
                DebugLogger f "====getReadEndRecommend====success"
            }

            override fun onError(e: Throwable?) {
                DebugLogger d "====getReadEndRecommend====failed====msg=${e?.message}"
                recommendIds.clear()
                relatedIds.clear()
                ExceptionHandler.handleException(e)
            }
        })
    }


    /**
     * Sends reportParam through the repository's reportComment call and publishes the response to
     * commentResult, which is separate from replyResult used by deleteReply.
     */
    fun replayComment(reportParam: ReportParam) {
        showLoading()
        commentRepo.reportComment(reportParam, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(vo: CommentResultVo) {
                commentResult.value = vo
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger d "====replayComment==failed==msg=${e?.message}"
                ExceptionHandler.handleException(e)
            }
        })

    }

    fun loadNovel() {
        // With no novel yet there is no id to refresh, so the call does nothing.
        if (novelLiveData.value == null) {
            return
        }
        novelRepo.getNovelById(novelLiveData.value!!.id, object : BaseRepository.CommonCallback<NovelVo> {
            override fun onLoaded(vo: NovelVo?) {
                novelLiveData.value = vo!!
            }

            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * silent only suppresses the failure toast; the success toast is shown either way.
     */
    fun addBook(silent: Boolean = false) {
        showLoading()
        DebugLogger f "====addBook=====start"
        bookshelfRepo.addBook(novelLiveData.value!!.id, object : BaseRepository.CommonCallback<Void?> {
            override fun onLoaded(data: Void?) {
                DebugLogger f "====addBook=====success"
                Toaster.toast(CommonUtil.getString(R.string.add_success))
                // The shared shelf value must be non-null; the novel is put at index 0 so it
                // appears first, and the list is assigned back so LiveData observers are notified
                // of the in-place change.
                val shelf = Constant.getShelf().value
                shelf!!.add(0, novelLiveData.value)
                Constant.getShelf().value = shelf
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                DebugLogger d "====addBook=====failed====msg=${e?.message}"
                if (!silent) {
                    Toaster.toast(CommonUtil.getString(R.string.add_failed))
                }
                hideLoading()
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * Both outcomes end in blockResult, with false on error, so observers see a failed request the
     * same way as a false answer. This error path does not pass the exception to ExceptionHandler.
     */
    fun blockUser4(blockId: Long, blockUserId: Long, targetType: Long) {
        showLoading()
        blockRepo.blockUser(blockId, blockUserId, targetType, object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(bool: Boolean) {
                hideLoading()
                blockResult.value = bool
                DebugLogger f "====blockuser====success"
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                blockResult.value = false
                DebugLogger f "====blockuser====failed"
            }

        })
    }

    /**
     * Each result replaces the whole comments list rather than appending to it.
     */
    fun loadAllComments(commentQuery: CommentQuery) {
        commentRepo.fetchComments(pageIndex, 10, commentQuery,
            object : BaseRepository.CommonCallback<List<CommentVo>> {
                override fun onLoaded(vo: List<CommentVo>) {
                    comments.value = vo
                    DebugLogger d "====getCommentAll=====END获取所有评论+++33"
                }

                override fun onError(e: Throwable?) {
                    DebugLogger d "====getAllComment==failed==msg=${e?.message}"
                    ExceptionHandler.handleException(e)
                }
            })
    }

    /**
     * commentCount receives the total for novelId, independent of the page loaded by
     * loadAllComments.
     */
    fun loadCommentCount(novelId: Long) {
        commentRepo.fetchCommentCount(novelId, object : BaseRepository.CommonCallback<Long> {
            override fun onLoaded(vo: Long) {
                commentCount.value = vo
                DebugLogger d "====getCommentCount=====END获取评论数目+++33"
            }

            override fun onError(e: Throwable?) {
                DebugLogger d "====getCommentCount==failed==msg=${e?.message}"
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * The server response is ignored; only errors are reported, through LikeStarCallback.
     */
    fun likeStar(commentId: Long) {
        commentRepo.likeComment(commentId, LikeStarCallback())
    }

    fun unlikeStar(commentId: Long) {
        commentRepo.unlikeComment(commentId, UnlikeStarCallback())
    }

    /**
     * Shows the loading state until the delete returns; the response goes to replyResult.
     */
    fun deleteReply(replyId: Long) {
        showLoading()
        commentRepo.deleteReplay(replyId, object : BaseRepository.CommonCallback<CommentResultVo> {
            override fun onLoaded(vo: CommentResultVo) {
                replyResult.value = vo
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger d "====deleteReplay==failed==msg=${e?.message}"
                ExceptionHandler.handleException(e)
            }
        })

    }

    /**
     * It is a nested class, not an inner one, so it holds no reference to the ViewModel; success
     * does nothing and errors go to ExceptionHandler.
     */
    class LikeStarCallback : BaseRepository.CommonCallback<CommentResultVo> {
        override fun onLoaded(vo: CommentResultVo) {
        }

        override fun onError(e: Throwable?) {
            DebugLogger d "====commentLikeStar==failed==msg=${e?.message}"
            ExceptionHandler.handleException(e)
        }

    }

    /**
     * Same as LikeStarCallback but for unlike errors; success is ignored.
     */
    class UnlikeStarCallback : BaseRepository.CommonCallback<CommentResultVo> {
        override fun onLoaded(vo: CommentResultVo) {
        }

        override fun onError(e: Throwable?) {
            DebugLogger d "====commentUnlikeStar==failed==msg=${e?.message}"
            ExceptionHandler.handleException(e)
        }

    }
}
