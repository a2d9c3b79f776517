/*
 * Wraps the bookshelf and recommendation REST calls for the UI, handing each result to a
 * CommonCallback. Every public method follows the same steps: it gets a request bean from
 * RequestBeanMaker and sets a parameter if the call needs one. It then passes the service call to
 * RxUtil.wrapRestCall with the bean's reqId and a label, and subscribes with success and error
 * handlers. Each subscription is added to the inherited disposable container. Both Retrofit
 * services are created lazily, so neither exists until a method first touches it.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.BookshelfService
import com.zenrivo.blackpearl.service.RecommendService
import com.zenrivo.blackpearl.ui.model.BookShelfBottomVo
import com.zenrivo.blackpearl.ui.model.BookShelfTopVo
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.Constant
import com.zhexinit.ov.common.query.PagerQuery

class BookshelfRepo : BaseRepository() {
    /**
     * 书架服务
     */
    private val bookshelfService by lazy {
        // Created on first access through lazy and then reused by every bookshelf call in this
        // repository.
        RetrofitFactory.createRestService(BookshelfService::class.java)
    }

    /**
     * 推荐服务
     */
    private val recommendService by lazy {
        RetrofitFactory.createRestService(
            RecommendService::class.java
        )
    }

    /**
     * 我的书架
     */
    fun getMyBookshelf(
        current: Int,
        callback: CommonCallback<List<NovelVo>>
    ) {
        // The bean's type parameter must match the PagerQuery passed to setParam below.
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val query = PagerQuery<Void>()
        // Page size is fixed by Constant.PAGE_SIZE_BOOK_SHELF, so callers control only which page
        // is fetched through current.
        query.pageSize = Constant.PAGE_SIZE_BOOK_SHELF
        query.current = current
        requestBean.setParam(query)
        // Adding to disposable ties the request to the repository's subscription container rather
        // than leaving it untracked.
        disposable.add(
            RxUtil.wrapRestCall(bookshelfService.getMyBookshelf(requestBean), requestBean.reqId, "getMyBookshelf")
                .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
        )
    }

    /**
     * 书架-推荐
     */
    fun getRecommendNovel(
        callback: CommonCallback<List<NovelVo>>
    ) {
        // No parameter is set, so the bean is typed Void and carries only its reqId.
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(bookshelfService.getRecommendNovel(requestBean), requestBean.reqId, "getRecommendNovel")
                .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
        )
    }

    /**
     * 添加小说
     */
    fun addBook(
        bookId: Long,
        callback: CommonCallback<Void?>
    ) {
        // The book id travels as the bean's parameter, typed Long to match setParam.
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(bookId)
        disposable.add(
            RxUtil.wrapRestCall(bookshelfService.addBook(requestBean), requestBean.reqId, "addBook")
                .subscribe({ callback.onLoaded(it) }, {
                    //如果有加成功事件，则也算加成功
                    if (it is SuccessException) {
                        // A SuccessException on the error path counts as success, and onLoaded
                        // gets null, which the Void? callback type permits.
                        callback.onLoaded(null)
                    } else callback.onError(it)
                })
        )
    }

    /**
     * 移除小说
     */
    fun removeBook(
        ids: List<Long>,
        callback: CommonCallback<Void?>
    ) {
        // The id list is sent as given, so an empty or duplicate list goes to the server
        // unchanged.
        val requestBean = RequestBeanMaker.getRequestBean<List<Long>>()
        requestBean.setParam(ids)
        disposable.add(
            RxUtil.wrapRestCall(bookshelfService.removeBook(requestBean), requestBean.reqId, "removeBook")
                .subscribe({ callback.onLoaded(it) }, {
                    // Same rule as addBook: a SuccessException reaches the caller as
                    // onLoaded(null) instead of onError.
                    if (it is SuccessException) {
                        callback.onLoaded(null)
                    } else callback.onError(it)
                })
        )
    }

    /**
     * Uses recommendService rather than bookshelfService, and the String-typed bean is sent
     * without a parameter.
     */
    fun getShelftop(callback: CommonCallback<BookShelfTopVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(
            RxUtil.wrapRestCall(recommendService.getShelftop(requestBean), requestBean.reqId, "shelftop")
                .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
        )
    }

    /**
     * 上报打开书架事件，结果忽略
     */
    fun actionEvent(bookId: Long) {
        // Fire-and-forget: both handlers below are empty, so neither the result nor any error
        // reaches a caller.
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(bookId)
        disposable.add(
            RxUtil.wrapRestCall(bookshelfService.openBookshelf(requestBean), requestBean.reqId, "openBookshelf")
                .subscribe({}, {})
        )

    }

    /**
     * Sent with the label "shelfbottom", the same label getBookShelfBottomRec uses, so the two
     * calls share one label in wrapRestCall.
     */
    fun getShelfFloat(callback: CommonCallback<BookShelfBottomVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(
            RxUtil.wrapRestCall(recommendService.getShelfFloat(requestBean), requestBean.reqId, "shelfbottom")
                .subscribe({
                    // Each outcome is written to DebugLogger before it is forwarded to the
                    // callback.
                    DebugLogger.log("====getShelfFloat=uccess$it")
                    callback.onLoaded(it)
                }, {
                    DebugLogger.log("====getShelfFloat=fail$it")
                    callback.onError(it)
                })
        )
    }

    /**
     * Returns the same BookShelfBottomVo type as getShelfFloat but through a separate
     * recommendService endpoint.
     */
    fun getBookShelfBottomRec(callback: CommonCallback<BookShelfBottomVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(
            RxUtil.wrapRestCall(recommendService.getBookShelfBottomRec(requestBean), requestBean.reqId, "shelfbottom")
                .subscribe({
                    DebugLogger.log("====getBookShelfBottomRec=uccess$it")
                    callback.onLoaded(it)
                }, {
                    DebugLogger.log("====getBookShelfBottomRec=fail$it")
                    callback.onError(it)
                })
        )
    }

}
