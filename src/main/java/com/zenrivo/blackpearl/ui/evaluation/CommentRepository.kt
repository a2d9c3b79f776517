/*
 * Wraps each comment, reply, notice and report call of CommentService in one pattern. A request
 * bean of the payload's type comes from RequestBeanMaker and gets its param set. The service call
 * then goes through RxUtil.wrapRestCall with the bean's reqId and an operation name, and is
 * subscribed. Each subscription is added to the disposable inherited from BaseRepository. A value
 * from a successful call passes through a private forward helper to CommonCallback.onLoaded, and
 * an error passes through a twin helper to onError. The service itself is built lazily, so no
 * instance exists until the first request reads it.
 */
package com.zenrivo.blackpearl.ui.evaluation

import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.novel.server.api.query.CommentParam
import com.zenrivo.novel.server.api.query.CommentQuery
import com.zenrivo.novel.server.api.query.ReplayParam
import com.zenrivo.novel.server.api.query.ReportParam
import com.zenrivo.novel.server.api.service.CommentService
import com.zenrivo.novel.server.api.vo.CommentDetailVo
import com.zenrivo.novel.server.api.vo.CommentResultVo
import com.zenrivo.novel.server.api.vo.CommentVo
import com.zenrivo.novel.server.api.vo.NoticeVo
import com.zenrivo.novel.server.api.vo.ReplayVo
import com.zhexinit.ov.common.query.PagerQuery

class CommentRepository : BaseRepository() {
    /**
     * Kotlin's lazy takes the factory as its initializer; with the default synchronized mode the
     * factory runs at most once, on the first read of commentService, even if requests start on
     * several threads.
     */
    private val commentServiceLazy: Lazy<CommentService> = lazy(CommentServiceFactory())

    /**
     * Every public method below reads the service through this getter, which forces the lazy value
     * on first use.
     */
    private val commentService: CommentService
        get() = commentServiceLazy.value


    /**
     * Requests one page of notices; pageNo goes into the query's current field and no data payload
     * is attached, hence the Void type argument. For example, fetchNotices(1, 20, cb) sends
     * current = 1 and pageSize = 20, and cb.onLoaded receives the list.
     */
    fun fetchNotices(pageNo: Int, pageSize: Int, callback: CommonCallback<List<NoticeVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val query = PagerQuery<Void>().apply {
            current = pageNo
            // The this qualifier is required: the parameter shadows the property, and a bare
            // pageSize = pageSize would try to assign the read-only parameter and fail to compile.
            this.pageSize = pageSize
        }
        requestBean.param = query
        // The string is the operation name handed to wrapRestCall together with the bean's reqId;
        // each method passes the name of the service method it calls, so the two must be kept in
        // step when a call is renamed.
        disposable.add(RxUtil.wrapRestCall(commentService.getNotices(requestBean), requestBean.reqId, "getNotices")
                .subscribe({
                    forwardNotices(callback, it)
                }, {
                    forwardNoticesError(callback, it)
                }))
    }

    /**
     * Sends only the comment id as the payload; likeComment and unlikeComment differ only in the
     * service method, the operation name and the forward helpers they use.
     */
    fun likeComment(commentId: Long, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.param = commentId
        disposable.add(RxUtil.wrapRestCall(commentService.commentLikeStar(requestBean), requestBean.reqId, "commentLikeStar")
                .subscribe({
                    forwardLikeResult(callback, it)
                }, {
                    forwardLikeError(callback, it)
                }))
    }

    /**
     * No param is set because the Void-typed bean carries no payload; the Boolean result is
     * unwrapped with !! in forwardRedIcon.
     */
    fun fetchRedIconStatus(callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(RxUtil.wrapRestCall(commentService.commentNoticeRedIcon(requestBean), requestBean.reqId, "commentNoticeRedIcon")
                .subscribe({
                    forwardRedIcon(callback, it)
                }, {
                    forwardRedIconError(callback, it)
                }))
    }

    fun unlikeComment(commentId: Long, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.param = commentId
        disposable.add(RxUtil.wrapRestCall(commentService.commentUnlikeStar(requestBean), requestBean.reqId, "commentUnlikeStar")
                .subscribe({
                    forwardUnlikeResult(callback, it)
                }, {
                    forwardUnlikeError(callback, it)
                }))
    }

    /**
     * Packs novel id, text and score into a CommentParam; this is one of two calls whose success
     * helper forwards a null result unchanged, so onLoaded can receive null here.
     */
    fun publishComment(novelId: Long, content: String, score: Long, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<CommentParam>()
        val commentParam = CommentParam().apply {
            this.novelId = novelId
            this.content = content
            this.score = score
        }
        requestBean.param = commentParam
        disposable.add(RxUtil.wrapRestCall(commentService.publishComment(requestBean), requestBean.reqId, "publishComment")
                .subscribe({
                    forwardPublishResult(callback, it)
                }, {
                    forwardPublishError(callback, it)
                }))
    }

    fun deleteComment(commentId: Long, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.param = commentId
        disposable.add(RxUtil.wrapRestCall(commentService.deleteComment(requestBean), requestBean.reqId, "deleteComment")
                .subscribe({
                    forwardDeleteCommentResult(callback, it)
                }, {
                    forwardDeleteCommentError(callback, it)
                }))
    }

    /**
     * Like fetchRedIconStatus, sends a bare request with no param set.
     */
    fun markNoticesRead(callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(RxUtil.wrapRestCall(commentService.readNotices(requestBean), requestBean.reqId, "readNotices")
                .subscribe({
                    forwardReadNoticesResult(callback, it)
                }, {
                    forwardReadNoticesError(callback, it)
                }))
    }

    /**
     * Deletes a reply by id, forwarding the result with the same non-null assertion that
     * deleteComment uses.
     */
    fun deleteReplay(replayId: Long, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.param = replayId
        disposable.add(RxUtil.wrapRestCall(commentService.deleteReplay(requestBean), requestBean.reqId, "deleteReplay")
                .subscribe({
                    forwardDeleteReplayResult(callback, it)
                }, {
                    forwardDeleteReplayError(callback, it)
                }))
    }

    /**
     * The caller builds the ReplayParam, and it is sent as given, with no field checked or filled
     * in here.
     */
    fun replyToComment(replayParam: ReplayParam, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<ReplayParam>()
        requestBean.param = replayParam
        disposable.add(RxUtil.wrapRestCall(commentService.replayComment(requestBean), requestBean.reqId, "replayComment")
                .subscribe({
                    forwardReplayResult(callback, it)
                }, {
                    forwardReplayError(callback, it)
                }))
    }

    /**
     * Unlike fetchNotices, the pager carries a payload: the CommentQuery becomes the query's data,
     * so fetchComments(3, 10, q) sends current = 3, pageSize = 10 and data = q. The pager is built
     * before the bean, which changes nothing because the two are joined only when param is set.
     */
    fun fetchComments(pageNo: Int, pageSize: Int, commentQuery: CommentQuery, callback: CommonCallback<List<CommentVo>>) {
        val pagerQuery = PagerQuery<CommentQuery>().apply {
            this.current = pageNo
            this.pageSize = pageSize
            this.data = commentQuery
        }
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<CommentQuery>>()
        requestBean.param = pagerQuery
        disposable.add(RxUtil.wrapRestCall(commentService.getAllComment(requestBean), requestBean.reqId, "getAllComment")
                .subscribe({
                    forwardCommentList(callback, it)
                }, {
                    forwardCommentListError(callback, it)
                }))
    }

    /**
     * Sends the caller's ReportParam unchanged.
     */
    fun reportComment(reportParam: ReportParam, callback: CommonCallback<CommentResultVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<ReportParam>()
        requestBean.param = reportParam
        disposable.add(RxUtil.wrapRestCall(commentService.report(requestBean), requestBean.reqId, "report")
                .subscribe({
                    forwardReportResult(callback, it)
                }, {
                    forwardReportError(callback, it)
                }))
    }

    /**
     * Pages the replies of one comment by putting the comment id in the pager's data;
     * fetchReplies(42, 1, 20, cb) sends current = 1, pageSize = 20 and data = 42.
     */
    fun fetchReplies(commentId: Long, pageNo: Int, pageSize: Int, callback: CommonCallback<List<ReplayVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Long>>()
        val pagerQuery = PagerQuery<Long>().apply {
            current = pageNo
            this.pageSize = pageSize
            this.data = commentId
        }

        requestBean.param = pagerQuery
        disposable.add(RxUtil.wrapRestCall(commentService.getAllReplay(requestBean), requestBean.reqId, "getAllReplay")
                .subscribe({
                    forwardReplayList(callback, it)
                }, {
                    forwardReplayListError(callback, it)
                }))
    }

    /**
     * Sends the comment id and expects a count back; forwardCommentCount unwraps it with !!, so a
     * null count is never delivered as zero.
     */
    fun fetchCommentCount(commentId: Long, callback: CommonCallback<Long>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.param = commentId
        disposable.add(RxUtil.wrapRestCall(commentService.getCommentCount(requestBean), requestBean.reqId, "getCommentCount")
                .subscribe({
                    forwardCommentCount(callback, it)
                }, {
                    forwardCommentCountError(callback, it)
                }))
    }

    /**
     * The detail result goes to onLoaded without a null check, so a missing body arrives as
     * onLoaded(null) rather than as an exception.
     */
    fun fetchCommentDetail(commentId: Long, callback: CommonCallback<CommentDetailVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.param = commentId
        disposable.add(RxUtil.wrapRestCall(commentService.getCommentDetail(requestBean), requestBean.reqId, "getCommentDetail")
                .subscribe({
                    forwardDetailResult(callback, it)
                }, {
                    forwardDetailError(callback, it)
                }))
    }

    private fun forwardDetailResult(callback: CommonCallback<CommentDetailVo>, it: CommentDetailVo?) {
        callback.onLoaded(it)
    }

    /**
     * Each error helper takes CommonCallback<*> because it only calls onError, which does not
     * depend on the result type.
     */
    private fun forwardDetailError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardCommentCount(callback: CommonCallback<Long>, it: Long?) {
        // The !! turns a null count into a NullPointerException thrown inside the success lambda,
        // so this helper calls onLoaded only with a value.
        callback.onLoaded(it!!)
    }

    private fun forwardCommentCountError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardReplayList(callback: CommonCallback<List<ReplayVo>>, it: List<ReplayVo>?) {
        callback.onLoaded(it!!)
    }

    private fun forwardReplayListError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardReportResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardReportError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardCommentList(callback: CommonCallback<List<CommentVo>>, it: List<CommentVo>?) {
        callback.onLoaded(it!!)
    }

    private fun forwardCommentListError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardReplayResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardReplayError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardDeleteReplayResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardDeleteReplayError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardReadNoticesResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardReadNoticesError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardDeleteCommentResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardDeleteCommentError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    /**
     * Passes null through; the Java callback accepts it.
     */
    private fun forwardPublishResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it)
    }

    private fun forwardPublishError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardUnlikeResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardUnlikeError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardRedIcon(callback: CommonCallback<Boolean>, it: Boolean?) {
        // A null Boolean throws here instead of being treated as false.
        callback.onLoaded(it!!)
    }

    private fun forwardRedIconError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardLikeResult(callback: CommonCallback<CommentResultVo>, it: CommentResultVo?) {
        callback.onLoaded(it!!)
    }

    private fun forwardLikeError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }

    private fun forwardNotices(callback: CommonCallback<List<NoticeVo>>, it: List<NoticeVo>?) {
        // Like most success helpers this one asserts non-null; the two that pass null through are
        // forwardDetailResult and forwardPublishResult.
        callback.onLoaded(it!!)
    }

    private fun forwardNoticesError(callback: CommonCallback<*>, it: Throwable) {
        callback.onError(it)
    }
}
