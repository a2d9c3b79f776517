/*
 * Fetches the data for the reading-page interception popups and reports one shelf action, all
 * through a single lazily created UserInterceptionService. Each method takes a bean from
 * RequestBeanMaker and fills its param. It then passes the service call, the bean's reqId and a
 * label to RxUtil.wrapRestCall. The subscription is added to the inherited disposable container,
 * so it is held there with the others. Results and errors go unchanged to the caller's
 * CommonCallback, except in the report call, which ignores both.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.novel.server.api.query.ReadPageInterceptionQuery
import com.zenrivo.novel.server.api.service.UserInterceptionService
import com.zenrivo.novel.server.api.vo.InterceptionInfoVo
import com.zenrivo.novel.server.api.vo.LogoutInterceptionInfoVo

class UserInterceptionRepo : BaseRepository() {
    /**
     * Built on first access and then shared by all four methods, so a repo that makes no call
     * never creates the service.
     */
    private val userInterceptionService: UserInterceptionService by lazy {
        RetrofitFactory.createRestService(UserInterceptionService::class.java)
    }


    //退出阅读页弹窗 新书列表 1
    fun getLogoutInterceptionInfo(callback: CommonCallback<List<LogoutInterceptionInfoVo>>) {
        // The Void-typed bean carries no param; only its reqId is used, for the wrapped call.
        val request = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(
                userInterceptionService.getLogoutInterceptionInfo(request),
                request.reqId, "getLogoutInterceptionInfo"
            )
                .subscribe({ d ->
                    callback.onLoaded(d)
                }) { e ->
                    callback.onError(e)
                }
        )
    }

    //退出阅读页弹窗 新书列表 2
    fun getLogoutInterceptionInfoIndex(
        currentReadChapterId: Long,
        callback: CommonCallback<Long>
    ) {
        val request = RequestBeanMaker.getRequestBean<Long>()
        // The server gets only the current chapter id, and the Long it returns is handed to the
        // callback unchanged.
        request.param = currentReadChapterId
        disposable.add(
            RxUtil.wrapRestCall(
                userInterceptionService.getLogoutInterceptionInfoIndex(request),
                request.reqId, "getLogoutInterceptionInfoIndex"
            )
                .subscribe({ d ->
                    callback.onLoaded(d)
                }) { e ->
                    callback.onError(e)
                }
        )
    }

    //阅读页弹窗列表
    fun getReadInterceptionInfo(
        firstOpenApp: Boolean?,
        todayReadChapterCount: Long,
        currentReadChapterId: Long?,
        novelIds: List<Long>,
        callback: CommonCallback<InterceptionInfoVo>
    ) {
        val request = RequestBeanMaker.getRequestBean<ReadPageInterceptionQuery>()
        // The fresh query object must be assigned before the next lines, because they write each
        // field through request.param.
        request.param = ReadPageInterceptionQuery()
        // The nullable chapter id and first-open flag are sent as given, null included, and the
        // novel id list is passed by reference.
        request.param.currentReadChapterId = currentReadChapterId
        request.param.firstOpenApp = firstOpenApp
        request.param.todayReadChapterCount = todayReadChapterCount
        request.param.userReadNovelIdList = novelIds
        disposable.add(
            RxUtil.wrapRestCall(
                userInterceptionService.getReadPageInterceptionInfo(request),
                request.reqId, "getReadPageInterceptionInfo"
            )
                .subscribe({ d ->
                    callback.onLoaded(d)
                }) { e ->
                    callback.onError(e)
                }
        )
    }

    //阅读进度弹窗 上报退出加入书架
    fun reportExitReadAddShelf(novelId: Long) {
        // The novel id is reported with no callback, and both subscribe handlers are empty, so the
        // caller never learns whether it succeeded.
        val request = RequestBeanMaker.getRequestBean<Long>()
        request.param = novelId
        disposable.add(
            RxUtil.wrapRestCall(
                userInterceptionService.clickCallback(request),
                request.reqId, "clickCallback"
            )
                .subscribe({
                }) {
                }
        )
    }
}
