/*
 * Adds, lists and removes bookmarks through BookmarkService, delivering each outcome to a
 * CommonCallback and adding each subscription to the disposable from BaseRepository. The add and
 * remove calls report a Boolean. A SuccessException raised on the error path counts as success, so
 * those calls report true even though the stream ended in error. Every failure path calls onLoaded
 * before onError, so callers always receive a value first.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.novel.server.api.query.AddBookmarkQuery
import com.zenrivo.novel.server.api.query.BookmarkQuery
import com.zenrivo.novel.server.api.service.BookmarkService
import com.zenrivo.novel.server.api.vo.BookmarkVo

class BookmarkRepo : BaseRepository() {

    private val bookmarkService: BookmarkService by lazy {
        RetrofitFactory.createRestService(BookmarkService::class.java)
    }

    /**
     * content may be null and is passed through unchanged.
     */
    fun addBookmark(chapterId: Long, readCount: Long, content: String?, callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<AddBookmarkQuery>()
        val query = AddBookmarkQuery()
        query.chapterId = (chapterId)
        query.readCount = (readCount)
        query.content = (content)
        requestBean.param = query
        disposable.add(RxUtil.wrapRestCall(bookmarkService.addBookmark(requestBean), requestBean.reqId, "addBookmark")
            .subscribe({ callback.onLoaded(true) }, {
                // SuccessException is treated as a completed request; it reports true and no
                // error.
                if (it is SuccessException) {
                    callback.onLoaded(true)
                } else {
                    // Any other failure reports false first, then the throwable.
                    callback.onLoaded(false)
                    callback.onError(it)
                }
            }))
    }

    /**
     * Both filters default to null and are sent as-is. With neither given, the query carries no
     * novel or chapter filter.
     */
    fun getMyBookmark(novelId: Long? = null, chapterId: Long? = null, callback: CommonCallback<List<BookmarkVo>?>) {
        val requestBean = RequestBeanMaker.getRequestBean<BookmarkQuery>()
        val query = BookmarkQuery()
        query.chapterId = (chapterId)
        query.novelId = (novelId)
        requestBean.param = query
        disposable.add(RxUtil.wrapRestCall(bookmarkService.getMyBookmark(requestBean), requestBean.reqId, "getMyBookmark")
            .subscribe({ callback.onLoaded(it) }, {
                // A failed fetch yields null rather than an empty list, followed by the error.
                callback.onLoaded(null)
                callback.onError(it)
            }))
    }

    fun removeBookmark(bookmarkIds: List<String>, callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<List<String>>()
        // The id list itself is the whole param. An empty list is still sent.
        requestBean.param = bookmarkIds
        disposable.add(RxUtil.wrapRestCall(bookmarkService.removeBookmark(requestBean), requestBean.reqId, "removeBookmark")
            .subscribe({ callback.onLoaded(true) }, {
                // Handled like the add call: a SuccessException means true, and any other error
                // means false, then onError.
                if (it is SuccessException) {
                    callback.onLoaded(true)
                } else {
                    callback.onLoaded(false)
                    callback.onError(it)
                }
            }))
    }
}
