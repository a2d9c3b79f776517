/*
 * Sends the home screen's server requests through nine repositories, each with its own callback. A
 * callback may post the result to a LiveData field here or to a shared holder from Constant, start
 * a follow-up call, or only log. Failures are logged and post nothing, so an observer just hears
 * no value. Five requests start in init, and the rest wait for the screen to call the public
 * methods. indexDialogsLiveData is written by both the initial load and showPushDialog, which
 * inserts into the list the load posted.
 */
package com.zenrivo.blackpearl.ui.index

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.data.PushDialogInfo
import com.zenrivo.blackpearl.repo.AppRepo
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.DataRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.repo.PopDialogRepo
import com.zenrivo.blackpearl.repo.TaskRepo
import com.zenrivo.blackpearl.repo.UserInterceptionRepo
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.evaluation.CommentRepository
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.novel.server.api.vo.AppVersionVo
import com.zenrivo.novel.server.api.vo.AppVo
import com.zenrivo.novel.server.api.vo.DialogInfoVo
import com.zenrivo.novel.server.api.vo.LogoutInterceptionInfoVo
import com.zenrivo.novel.server.api.vo.OrderStatusVo

/**
 * The home screen's data: on creation it asks for the update check, the home and task pop-ups and the
 * exit-recommendation list with its index; the screen asks for the rest (user and init info, the
 * comment notice mark, task awards, pushed books and dialogs, unpaid orders, the rate dialog record).
 */
class IndexViewModel : BaseViewModel() {
    /**
     * Created with the view model and added, in init, to the base class's repositories list
     * together with the other eight.
     */
    private val appRepo = AppRepo()
    private val popDialogRepo = PopDialogRepo()
    private val interceptionRepo = UserInterceptionRepo()
    private val userRepo = UserRepo()
    private val taskRepo = TaskRepo()
    private val novelRepo = NovelRepo()
    private val orderRepo = OrderRepo()
    private val dataRepo = DataRepo()
    private val commentRepo = CommentRepository()

    /**
     * Set only when the update check answers; a failed check leaves it without a value.
     */
    val appVersionLiveData = MutableLiveData<AppVersionVo>()
    /**
     * The screen reads these in order; showPushDialog puts a pushed dialog at index 0 of this same
     * list.
     */
    val indexDialogsLiveData = MutableLiveData<MutableList<DialogInfoVo>>()
    val taskDialogsLiveData = MutableLiveData<MutableList<DialogInfoVo>>()
    val logoutInterceptionsLiveData = MutableLiveData<List<LogoutInterceptionInfoVo>>()
    val logoutIndexLiveData = MutableLiveData<Long>()
    val novelLiveData = MutableLiveData<NovelVo>()

    init {
        // Registration comes first in init, so every repository is in the base class's list before
        // any request starts.
        repositories.addAll(listOf(appRepo, popDialogRepo, interceptionRepo, userRepo, taskRepo, novelRepo, orderRepo, dataRepo, commentRepo))
        appRepo.checkUpdate(object : BaseRepository.CommonCallback<AppVersionVo> {
            override fun onLoaded(value: AppVersionVo) {
                appVersionLiveData.value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====checkUpdate====failed==msg=" + e.message)
            }
        })
        popDialogRepo.getAppIndexPopupDialogs(object : BaseRepository.CommonCallback<MutableList<DialogInfoVo>> {
            override fun onLoaded(value: MutableList<DialogInfoVo>) {
                indexDialogsLiveData.value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getAppIndexPopupDialogs====failed==msg=" + e.message)
            }
        })
        popDialogRepo.getAppTaskPopupDialogs(object : BaseRepository.CommonCallback<MutableList<DialogInfoVo>> {
            override fun onLoaded(value: MutableList<DialogInfoVo>) {
                taskDialogsLiveData.value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getAppTaskPopupDialogs====failed==msg=" + e.message)
            }
        })
        interceptionRepo.getLogoutInterceptionInfo(object : BaseRepository.CommonCallback<List<LogoutInterceptionInfoVo>> {
            override fun onLoaded(value: List<LogoutInterceptionInfoVo>) {
                logoutInterceptionsLiveData.value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getLogoutInterceptionInfo====failed==msg=" + e.message)
            }
        })
        // Also public, so the screen can ask for the index again later.
        loadLogoutInterceptionIndex()
    }

    /**
     * The home screen has no chapter open, so chapter id 0 is sent.
     */
    fun loadLogoutInterceptionIndex() {
        interceptionRepo.getLogoutInterceptionInfoIndex(0L, object : BaseRepository.CommonCallback<Long> {
            override fun onLoaded(value: Long) {
                logoutIndexLiveData.value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getLogoutInterceptionInfoIndex====failed==msg=" + e.message)
            }
        })
    }

    fun refreshUserInfo() {
        // Only success is logged here; this class does not store the loaded UserInfoVo.
        userRepo.getUserInfo(object : BaseRepository.CommonCallback<UserInfoVo?> {
            override fun onLoaded(value: UserInfoVo?) {
                DebugLogger.f("====refreshUserInfo====success")
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====refreshUserInfo====failed==msg=" + e.message)
            }
        })
    }

    fun refreshInitInfo() {
        appRepo.getInitialInfo(object : BaseRepository.CommonCallback<AppVo> {
            override fun onLoaded(value: AppVo) {
                // Writes the app-wide holder from Constant instead of a field here; setting value
                // this way requires the callback to run on the main thread.
                Constant.getAppInitInfo().value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getInitialInfo====failed==msg=" + e.message)
            }
        })
    }

    /**
     * Asks whether there are unread comment notices; the answer marks the shelf tab.
     */
    fun reportCommentStar() {
        commentRepo.fetchRedIconStatus(object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(value: Boolean) {
                Constant.getNoticeTipFlag().value = value
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====commentNoticeRedIcon====failed==msg=" + e.message)
            }
        })
    }

    /**
     * Status 2 claims the task's award, as the task center does.
     */
    fun receiveTaskAward(taskId: Long) {
        taskRepo.updateTaskState(taskId, 2, object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(value: Boolean) {
                DebugLogger.f("====receiveTaskAward====success")
                // Runs on any answer, true or false, so the user data is re-read after every claim
                // that reaches the server.
                CommonUtil.updateUserData()
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====receiveTaskAward====failed==msg=" + e.message)
            }
        })
    }

    fun loadNovelById(novelId: Long) {
        // Both loaders share novelCallback, so whichever answer arrives last is the one left in
        // novelLiveData.
        novelRepo.getNovelById(novelId, novelCallback)
    }

    fun loadNovelByChapterId(chapterId: Long) {
        novelRepo.getNovelByChapterId(chapterId, novelCallback)
    }

    /**
     * Declared after init, and property initializers run in declaration order, so this is still
     * null while init runs and must not be used there.
     */
    private val novelCallback = object : BaseRepository.CommonCallback<NovelVo> {
        override fun onLoaded(value: NovelVo) {
            novelLiveData.value = value
        }

        override fun onError(e: Throwable) {
            DebugLogger.d("====loadPushNovel====failed==msg=" + e.message)
        }
    }

    /**
     * A pushed dialog is fetched and put first among the home pop-ups, so the screen shows it next.
     */
    fun showPushDialog(info: PushDialogInfo) {
        popDialogRepo.getPopDialogInfo(info.dialogId, object : BaseRepository.CommonCallback<DialogInfoVo> {
            override fun onLoaded(value: DialogInfoVo) {
                // With no earlier load the list starts empty; otherwise the posted list itself is
                // changed, e.g. [A, B] becomes [P, A, B], and re-posting it makes observers run
                // again.
                val list = indexDialogsLiveData.value ?: mutableListOf()
                list.add(0, value)
                indexDialogsLiveData.value = list
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getDialogInfoById====failed==msg=" + e.message)
            }
        })
    }

    /**
     * The server settles the user's earlier orders when asked for them; any settled order changes the
     * balance, so the user data is refreshed then.
     */
    fun settleUnpaidOrders() {
        orderRepo.getUserPreviousOrders(object : BaseRepository.CommonCallback<List<OrderStatusVo>> {
            override fun onLoaded(value: List<OrderStatusVo>) {
                // An empty list means nothing was settled, so no refresh is asked for.
                if (value.isNotEmpty()) {
                    refreshUserInfo()
                }
            }

            override fun onError(e: Throwable) {
                DebugLogger.d("====getUserPreviousOrders====failed==msg=" + e.message)
            }
        })
    }

    /**
     * Tells the server that the rate dialog of this grade was shown.
     */
    fun saveRateDialogNumber(gradeId: Int) {
        // No callback here: the outcome is neither posted nor logged.
        dataRepo.PutRateDialogNumber(gradeId)
    }
}
