/*
 * Fetches a user's star records from the server one page at a time and hands them to a callback.
 * Each request joins the inherited disposable, so calling clean() cancels any still in flight and
 * any made later.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.novel.server.api.service.StarService
import com.zenrivo.novel.server.api.vo.StarDetailVo
import com.zhexinit.ov.common.query.PagerQuery

class StarRepo : BaseRepository() {

    /**
     * Built once on first use and reused by every later call.
     */
    private val starService: StarService by lazy {
        RetrofitFactory.createRestService(StarService::class.java)
    }

    /**
     * One page of ten star records of the given type (0 income, 1 transfer).
     */
    fun getStarDetails(type: Int, current: Int, callback: CommonCallback<List<StarDetailVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Int>>()
        val query = PagerQuery<Int>()
        query.setPageSize(10)
        query.setCurrent(current)
        query.setData(type)
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(starService.getStarDetails(requestBean), requestBean.reqId, "getStarDetails")
            .subscribe({ callback.onLoaded(it) }, { callback.onError(it) }))
    }
}
