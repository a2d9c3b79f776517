/*
 * Wraps the task and daily check-in endpoints of TaskService for callers that pass a
 * CommonCallback. Each method builds a request bean from RequestBeanMaker and sends it through
 * RxUtil.wrapRestCall with its reqId and a short tag. It then adds the subscription to the
 * inherited disposable, so every result reaches the caller only through onLoaded or onError. The
 * two calls that change state also treat certain error outcomes as a completed call.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.TaskService
import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.novel.server.api.query.ModifyTaskStateQuery

class TaskRepo : BaseRepository() {

  /**
   * Built lazily on first use, so no REST service is created until one of the methods runs.
   */
  private val taskService by lazy { RetrofitFactory.createRestService(TaskService::class.java) }


  fun checkIn(callback: CommonCallback<Void>) {
    // The request is typed Void and gets no param, so it carries only what RequestBeanMaker fills
    // in.
    val requestBean = RequestBeanMaker.getRequestBean<Void>()

    disposable.add(
      RxUtil.wrapRestCall(taskService.checkin(requestBean), requestBean.reqId, "checkin")
        .subscribe(
          { callback.onLoaded(it) },
          {
            // SuccessException and CommonException code 106 are reported as a completed call
            if (it !is SuccessException) {
              if (it is CommonException && it.code == 106) {
                // The callback receives null on these paths, so callers of checkIn must accept a
                // missing value in onLoaded.
                callback.onLoaded(null)
              } else {
                callback.onError(it)
              }
            } else {
              callback.onLoaded(null)
            }
          })

    )
  }

  fun getCheckInfo(callback: CommonCallback<CheckinVo>) {
    val requestBean = RequestBeanMaker.getRequestBean<Void>()

    disposable.add(
      RxUtil.wrapRestCall(taskService.getCheckInfo(requestBean), requestBean.reqId, "getCheckInfo")
        .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
    )
  }

  fun getTaskList(callback: CommonCallback<List<TaskVo>>) {
    val requestBean = RequestBeanMaker.getRequestBean<Void>()

    disposable.add(
      RxUtil.wrapRestCall(taskService.getTaskList(requestBean), requestBean.reqId, "gettasklist")
        .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
    )
  }

  /**
   * The id and status travel in a ModifyTaskStateQuery. onLoaded always gets true rather than the
   * response body, both on a normal success and on the SuccessException or code 106 paths.
   */
  fun updateTaskState(id: Long, status: Int, callback: CommonCallback<Boolean>) {
    val requestBean = RequestBeanMaker.getRequestBean<ModifyTaskStateQuery>()
    var query = ModifyTaskStateQuery()
    query.id = id
    query.status = status
    requestBean.param = query
    disposable.add(
      RxUtil.wrapRestCall(
        taskService.updateTaskState(requestBean),
        requestBean.reqId,
        "updatetaskstate"
      )
        .subscribe({ callback.onLoaded(true) }, {
          // SuccessException and CommonException code 106 are reported as a completed call
          if (it !is SuccessException) {
            if (it is CommonException && it.code == 106) {
              callback.onLoaded(true)
            } else {
              callback.onError(it)
            }
          } else {
            callback.onLoaded(true)
          }
        })
    )
  }


}
