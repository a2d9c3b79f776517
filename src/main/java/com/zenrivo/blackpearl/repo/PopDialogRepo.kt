/*
 * Fetches popup dialogs from the server for the home, task and reading-screen slots, loads one
 * dialog by id, and reports when a dialog is shown or closed. Each request fills a query that
 * carries the device id, wraps it in a bean from RequestBeanMaker and runs the service call
 * through RxUtil.wrapRestCall. Fetch results and errors go to the caller's CommonCallback, and
 * those subscriptions are added to the inherited disposable. The two notify methods subscribe with
 * empty handlers, so their results and errors are dropped.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.novel.server.api.query.DialogActionCallbackQuery
import com.zenrivo.novel.server.api.query.DialogQuery
import com.zenrivo.novel.server.api.service.DialogService
import com.zenrivo.novel.server.api.vo.DialogInfoVo

class PopDialogRepo : BaseRepository() {

    /**
     * The service is built through RetrofitFactory on first use, so nothing is created until a
     * request runs.
     */
    private val dialogService: DialogService by lazy {
        RetrofitFactory.createRestService(DialogService::class.java)
    }

    /**
     * All three list methods hit the same getDialogInfo endpoint and differ only in location: 0
     * here, 1 for tasks, 2 for reading.
     */
    fun getAppIndexPopupDialogs(callback: CommonCallback<MutableList<DialogInfoVo>>) {
        val bean = RequestBeanMaker.getRequestBean<DialogQuery>()
        val query = DialogQuery()
        query.deviceId = SystemUtils.getDeviceId()
        //首页位置
        query.location = 0
        bean.param = query

        disposable.add(
            RxUtil.wrapRestCall(dialogService.getDialogInfo(bean), bean.reqId, "getDialogInfo")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * Same request as the home call except that location is 1.
     */
    fun getAppTaskPopupDialogs(callback: CommonCallback<MutableList<DialogInfoVo>>) {
        val bean = RequestBeanMaker.getRequestBean<DialogQuery>()
        val query = DialogQuery()
        query.deviceId = SystemUtils.getDeviceId()
        //任务位置
        query.location = 1
        bean.param = query

        disposable.add(
            RxUtil.wrapRestCall(dialogService.getDialogInfo(bean), bean.reqId, "getDialogInfo")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    fun getReadChapterDialog(chapterId: Long, callback: CommonCallback<MutableList<DialogInfoVo>>) {
        val bean = RequestBeanMaker.getRequestBean<DialogQuery>()
        val query = DialogQuery()
        // The chapter id is sent as text, so 1024 becomes "1024", alongside location 2.
        query.argument = chapterId.toString()
        query.deviceId = SystemUtils.getDeviceId()
        //阅读位置
        query.location = 2
        bean.param = query

        disposable.add(
            RxUtil.wrapRestCall(dialogService.getDialogInfo(bean), bean.reqId, "getDialogInfo")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * Unlike the list calls, the bean's param is the bare dialog id, with no device id or
     * location.
     */
    fun getPopDialogInfo(dialogId: Long, callback: CommonCallback<DialogInfoVo>) {
        val bean = RequestBeanMaker.getRequestBean<Long>()
        bean.param = dialogId

        disposable.add(
            RxUtil.wrapRestCall(dialogService.getDialogInfoById(bean), bean.reqId, "getDialogInfoById")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * Reports a show event; the caller gets no result or error back.
     */
    fun dialogShowNotify(dialogId: Long, propId: Long?) {
        val bean = RequestBeanMaker.getRequestBean<DialogActionCallbackQuery>()
        val query = DialogActionCallbackQuery()
        query.deviceId = SystemUtils.getDeviceId()
        query.dialogId = dialogId
        //0 = shown
        query.type = 0
        // A null propId still becomes text here, because Long?.toString() yields "null".
        query.argument = propId.toString()

        bean.param = query
        RxUtil.wrapRestCall(dialogService.actionCallback(bean), bean.reqId, "actionCallback").subscribe({}, {})

    }

    fun dialogCloseNotify(dialogId: Long, isOption: Boolean, propId: Long?) {
        val bean = RequestBeanMaker.getRequestBean<DialogActionCallbackQuery>()
        val query = DialogActionCallbackQuery()
        query.deviceId = SystemUtils.getDeviceId()
        query.dialogId = dialogId
        // A close from an option is sent as 2 and any other close as 1, so together with the show
        // event's 0 the server can tell the three actions apart.
        query.type = if (isOption) 2 else 1
        query.argument = propId.toString()

        bean.param = query
        // Only the request is sent; the empty handlers ignore the reply and any error.
        RxUtil.wrapRestCall(dialogService.actionCallback(bean), bean.reqId, "actionCallback").subscribe({}, {})
    }

}
