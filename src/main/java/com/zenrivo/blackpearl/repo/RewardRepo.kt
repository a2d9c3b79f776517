/*
 * Wraps the reward REST endpoints: each public method gets a request bean from RequestBeanMaker,
 * fills a query object, and passes the service call through RxUtil.wrapRestCall with the bean's
 * reqId and a name. The result or throwable is then forwarded to a CommonCallback. Both Retrofit
 * services are created lazily on first use. Subscriptions go into the inherited disposable
 * container, except in getRewardTop8Users, which hands its Disposable back to the caller. The two
 * reward-sending methods treat a SuccessException that arrives on the error path as success.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.service.RewardNewService
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.RewardOrderNewQuery
import com.zenrivo.blackpearl.ui.model.SDRewardChapterInfoVo
import com.zenrivo.novel.server.api.query.RewardOrderQuery
import com.zenrivo.novel.server.api.query.RewardUserQuery
import com.zenrivo.novel.server.api.service.RewardService
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.RewardPropVo
import com.zenrivo.novel.server.api.vo.RewardUserVo
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.Disposable

class RewardRepo : BaseRepository() {
    /**
     * Built on first access, so RetrofitFactory is not asked for this service until a reward call
     * actually runs.
     */
    private val rewardService by lazy {
        RetrofitFactory.createRestService(RewardService::class.java)
    }
    /**
     * Second service used only by rewardNewNovel; it is also created lazily and independently of
     * rewardService.
     */
    private val rewardNewService by lazy {
        RetrofitFactory.createRestService(RewardNewService::class.java)
    }

    /**
     * Pages through all reward users; only current and pageSize are set, and the data slot of the
     * Void-typed query is left unset.
     */
    fun getRewardAllUser(
        current: Int, pageSize: Int, callback: CommonCallback<List<RewardUserVo>>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val q = PagerQuery<Void>()
        q.current = current
        q.pageSize = pageSize
        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rewardService.getRewardAllUser(requestBean), requestBean.reqId, "getRewardAllUser"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Same paging as getRewardAllUser, but the query's data carries the chapterId so the server
     * narrows the list to that chapter.
     */
    fun getRewardChapterAllUser(
        current: Int, pageSize: Int, chapterId: Long,
        callback: CommonCallback<List<RewardUserVo>>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Long>>()
        val q = PagerQuery<Long>()
        q.current = current
        q.pageSize = pageSize
        q.data = chapterId
        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rewardService.getRewardChapterAllUser(requestBean), requestBean.reqId,
                "getRewardChapterAllUser"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Same paging again, with the novelId as the query data instead of a chapter.
     */
    fun getRewardNovelAllUser(
        current: Int, pageSize: Int, novelId: Long,
        callback: CommonCallback<List<RewardUserVo>>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Long>>()
        val q = PagerQuery<Long>()
        q.current = current
        q.pageSize = pageSize
        q.data = novelId
        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rewardService.getRewardNovelAllUser(requestBean), requestBean.reqId,
                "getRewardNovelAllUser"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Requests an order for spending the given prop on a novel, optionally tied to a chapter; the
     * returned OrderVo goes to onLoaded.
     */
    fun getRewardOrder(
        novelId: Long,
        chapterId: Long?,
        propId: Long,
        callback: CommonCallback<OrderVo>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<RewardOrderQuery>()
        val q = RewardOrderQuery()
        q.novelId = novelId
        q.propId = propId
        // Null and 0 both mean no chapter and are sent as null. For example, 0L becomes null while
        // 42L passes through unchanged.
        q.chapterId = if (chapterId == null || chapterId == 0L) null else chapterId
        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rewardService.getRewardOrder(requestBean),
                requestBean.reqId,
                "getRewardOrder"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    fun getRewardProps(
        callback: CommonCallback<List<RewardPropVo>>
    ) {
        // No query body is built: the bean is typed Void and its param is not set before the call.
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(
                rewardService.getRewardProps(requestBean),
                requestBean.reqId,
                "getRewardProps"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Unlike the other calls, the subscription is returned instead of added to disposable, so the
     * caller owns it and must dispose it to stop a pending callback.
     */
    fun getRewardTop8Users(
        novelId: Long,
        chapterId: Long,
        callback: CommonCallback<List<RewardUserVo>>
    ): Disposable {
        val requestBean = RequestBeanMaker.getRequestBean<RewardUserQuery>()
        val q = RewardUserQuery()
        q.novelId = novelId
        q.chapterId = chapterId
        requestBean.param = q
        return RxUtil.wrapRestCall(
            rewardService.getRewardUsers(requestBean),
            requestBean.reqId,
            "getRewardUsers"
        ).subscribe({
            callback.onLoaded(it)
        }, {
            // A SuccessException here is reported as an empty list through onLoaded, so callers
            // see no rewarders rather than an error.
            if (it is SuccessException) {
                callback.onLoaded(ArrayList())
            } else {
                callback.onError(it)
            }
        })
    }

    /**
     * Sends a reward using the same chapterId normalisation as getRewardOrder and reports the
     * outcome as a Boolean.
     */
    fun rewardNovel(
        novelId: Long,
        chapterId: Long?,
        propId: Long,
        callback: CommonCallback<Boolean>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<RewardOrderQuery>()
        val q = RewardOrderQuery()
        q.propId = propId
        q.novelId = novelId
        q.chapterId = if (chapterId == null || chapterId == 0L) null else chapterId
        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rewardService.rewardNovel(requestBean),
                requestBean.reqId,
                "rewardNovel"
            ).subscribe({

            }, {
                // The success handler above is empty, so the outcome is decided here.
                // SuccessException maps to true. Any other throwable yields onLoaded(false)
                // followed by onError, so on failure the callback receives two calls.
                if (it is SuccessException) {
                    callback.onLoaded(true)
                } else {
                    callback.onLoaded(false)
                    callback.onError(it)
                }
            })
        )
    }

    /**
     * Same flow as rewardNovel, but it posts to rewardNewService and attaches an
     * SDRewardChapterInfoVo as sensorsData on the query.
     */
    fun rewardNewNovel(
        novelId: Long,
        chapterId: Long?,
        chapterInfo: ChapterVoModel?,
        propId: Long,
        callback: CommonCallback<Boolean>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<RewardOrderNewQuery>()
        val q = RewardOrderNewQuery()
        q.propId = propId
        q.novelId = novelId
        q.chapterId = if (chapterId == null || chapterId == 0L) null else chapterId

        val sensors = SDRewardChapterInfoVo()
        // Chapter fields are filled only when chapterInfo is present; otherwise they keep the
        // defaults of a fresh SDRewardChapterInfoVo.
        if (chapterInfo != null) {
            sensors.chapter_name = chapterInfo.name
            sensors.chapter_ID = chapterInfo.id.toString()
            sensors.chapter_number = chapterInfo.sort
        }
        // Page and button fields are read from the EventTracker singleton at call time, so they
        // reflect whatever was last recorded there before this call.
        sensors.current_page = EventTracker.getInstance().currentPage
        sensors.button_position = EventTracker.getInstance().buttonPosition
        sensors.button_name = EventTracker.getInstance().buttonName

        q.sensorsData = sensors

        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rewardNewService.rewardNovel(requestBean),
                requestBean.reqId,
                "rewardNovel"
            ).subscribe({

            }, {
                // Same outcome mapping as rewardNovel, including the onLoaded(false) then onError
                // pair on failure.
                if (it is SuccessException) {
                    callback.onLoaded(true)
                } else {
                    callback.onLoaded(false)
                    callback.onError(it)
                }
            })
        )
    }
}
