/*
 * Loads the task center's check-in info and task list through TaskRepo and publishes them on
 * LiveData for the screen. A check-in load chains into a task-list load, so a loading indicator
 * started before check-in is hidden only when the task list answers or either request fails.
 * Claiming an award and signing in both react to success by reloading the list (sign-in also
 * reloads check-in) and refreshing user data. Each task-list result also updates the shared
 * claimable-award flag in Constant.
 */
package com.zenrivo.blackpearl.ui.taskcenter

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.CheckinVo
import com.zenrivo.blackpearl.ui.model.TaskVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.SPUtils

class TaskCenterViewModel : BaseViewModel() {
    val taskListLiveData = MutableLiveData<List<TaskVo>>()
    val checkinLiveData = MutableLiveData<CheckinVo>() // 返回签到信息

    /**
     * Created on first use and added to the inherited repositories collection; the lazy delegate
     * makes sure it is registered only once.
     */
    private val taskRepo by lazy { TaskRepo().also(repositories::add) }

    // 只要其中有一个状态为 1 的任务，就高亮提示有待领取的奖励
    private fun List<TaskVo>.hasClaimableTask() =
        any { it.status == 1 }

    /**
     * Visitors, as reported by SPUtils.isVisitor, get no request and no LiveData update. On
     * success this method does not hide the loading indicator itself; loadTaskList does, so the
     * spinner covers both calls.
     */
    fun loadCheckinInfo(shouldShowLoadingAnim: Boolean) {
        if (SPUtils.isVisitor(MyApplication.instance, true)) {
            return
        }

        DebugLogger.f("====getSignInInfo====start")
        if (shouldShowLoadingAnim) {
            showLoading()
        }
        taskRepo.getCheckInfo(object : BaseRepository.CommonCallback<CheckinVo> {
            override fun onLoaded(result: CheckinVo) {
                DebugLogger.f("====getSignInInfo====success=$result")
                checkinLiveData.value = result
                // Chaining here means the task list is always refreshed after fresh check-in info
                // arrives.
                loadTaskList()
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getSignInInfo====failed====msg=${e?.message}")
                hideLoading()
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadTaskList() {
        DebugLogger.f("====getTaskList====start")
        taskRepo.getTaskList(object : BaseRepository.CommonCallback<List<TaskVo>> {
            override fun onLoaded(result: List<TaskVo>) {
                hideLoading()
                DebugLogger.f("====getTaskList====success")
                taskListLiveData.value = result
                // True when any task has status 1, false otherwise, including for an empty list;
                // for example statuses [0, 2, 1] give true.
                Constant.getNeedReceiveAward().value = result.hasClaimableTask()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.d("====getTaskList====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * Sends 2 as the new state for the task. On success the list is reloaded, so taskListLiveData
     * and the award flag reflect the claim. No loading indicator is shown or hidden on this path.
     */
    fun claimTaskAward(taskId: Long) {
        taskRepo.updateTaskState(
            taskId,
            2,
            object : BaseRepository.CommonCallback<Boolean> {
                override fun onLoaded(result: Boolean) {
                    DebugLogger.f("====receiveTaskAward====success")
                    loadTaskList()
                    CommonUtil.updateUserData()
                }

                override fun onError(e: Throwable?) {
                    DebugLogger.d("====receiveTaskAward====failed====msg=${e?.message}")
                    ExceptionHandler.handleException(e)
                }
            })
    }


    fun signIn() {
        taskRepo.checkIn(object : BaseRepository.CommonCallback<Void> {
            override fun onLoaded(result: Void?) {
                DebugLogger.f("====signIn====success")
                // Passing false keeps the spinner off, because the sign-in itself showed none.
                loadCheckinInfo(false) // 重新加载签到信息
                loadTaskList()
                CommonUtil.updateUserData()
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====signIn====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }
        })
    }
}
