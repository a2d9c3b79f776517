/*
 * Loads ranking data: heat ranks for a tab, a gender-aware variant, and lists of rank tabs. Each
 * method fills a query, wraps it in a RequestBeanMaker bean and runs it through
 * RxUtil.wrapRestCall, then hands the result or error to a CommonCallback. Every subscription is
 * kept in the inherited disposable. The two heat-rank methods also return their subscription, so a
 * caller can cancel that one request alone.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.RankService
import com.zenrivo.blackpearl.ui.model.RankListVo
import com.zenrivo.blackpearl.ui.model.RankNewQuery
import com.zenrivo.blackpearl.ui.model.RankNewVoResult
import com.zenrivo.novel.server.api.query.RankQuery
import com.zenrivo.novel.server.api.vo.RankVo
import io.reactivex.disposables.Disposable

class RankRepo : BaseRepository() {

    /**
     * Created through RetrofitFactory on first use, like the service in the dialog repo.
     */
    private val rankService: RankService by lazy {
        RetrofitFactory.createRestService(RankService::class.java)
    }


    /**
     * tabId and the nullable param are copied unchanged into the RankQuery.
     */
    fun getHeatRank(tabId: Long, param: Long?, callback: CommonCallback<RankListVo>): Disposable {
        val bean = RequestBeanMaker.getRequestBean<RankQuery>()
        val apiParam = RankQuery()
        apiParam.id = tabId
        apiParam.param = param
        bean.param = apiParam
        return RxUtil.wrapRestCall(rankService.getHeatRank(bean), bean.reqId, "getHeatRank")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }).also {
                disposable.add(it)
            }
    }

    /**
     * sex goes into the query's gender field unchanged, null included, and the request goes to the
     * getNewGreatestRank endpoint.
     */
    fun getNewHeatRank(tabId: Long, param: Long?, sex: String?, callback: CommonCallback<RankListVo>): Disposable {
        val bean = RequestBeanMaker.getRequestBean<RankNewQuery>()
        val apiParam = RankNewQuery()
        apiParam.id = tabId
        apiParam.param = param
        apiParam.gender = sex
        bean.param = apiParam
        return RxUtil.wrapRestCall(rankService.getNewGreatestRank(bean), bean.reqId, "getNewGreatestRank")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }).also {
                disposable.add(it)
            }
    }

    fun getNewRankList( callback: CommonCallback<RankNewVoResult>) {
        // The tab-list calls take no parameters, so the bean is typed Void and its param is left
        // unset.
        val bean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(rankService.getNewRankList(bean), bean.reqId, "getRankList")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    fun getRankList(callback: CommonCallback<List<RankVo>>) {
        val bean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(rankService.getRankList(bean), bean.reqId, "getRankList")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * Calls the same getRankList endpoint as getRankList; only the name passed to wrapRestCall
     * differs.
     */
    fun getRewardTabList(callback: CommonCallback<List<RankVo>>) {
        val bean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(rankService.getRankList(bean), bean.reqId, "getRewardTabList")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

}
