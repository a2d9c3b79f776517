/*
 * Fetches the discover page's menu, its recommended categories with lists, and further pages of
 * one recommendation, each reported to a CommonCallback. Every request follows the same steps:
 * take a bean from RequestBeanMaker, set its param, pass the RecommendService call to
 * RxUtil.wrapRestCall with the bean's reqId and a tag, then subscribe. All subscriptions join the
 * inherited disposable, and paging ones also join getMoreDisposables so cancelMoreRequest can stop
 * them alone.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.RecommendService
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.DiscoverMenuVo
import com.zenrivo.blackpearl.ui.model.RecommendNewQuery
import com.zenrivo.blackpearl.util.Constant
import io.reactivex.disposables.CompositeDisposable
import com.zenrivo.blackpearl.util.DebugLogger

class DiscoverRepo : BaseRepository() {

    /**
     * Built on first use, so no service is created until a request is made.
     */
    private val recommendService by lazy {
        RetrofitFactory.createRestService(RecommendService::class.java)
    }

    /**
     * Holds only getMore subscriptions, so paging can be cancelled without touching menu or
     * category requests.
     */
    private val getMoreDisposables = CompositeDisposable()

    /**
     * 获取发现页菜单
     * **/
    fun getMenus(callback: CommonCallback<List<DiscoverMenuVo>>) {
        // No param is set for the menu request; only the bean and its reqId are used.
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        val menusRx = recommendService.getMenu(
            requestBean
        )
        disposable.add(RxUtil.wrapRestCall(menusRx, requestBean.reqId, "menu")
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)

                }))
    }

    /**
     *
     * 获取首页推荐发现分类及列表接口
     * */
    fun getRecommendDiscover(pid: String, callback: CommonCallback<List<DiscoverListVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<RecommendNewQuery>()
        val recommendNewQuery = RecommendNewQuery()
        // pid picks which recommendation's categories come back, and no paging fields are set.
        recommendNewQuery.pid = pid
        requestBean.param = recommendNewQuery
        val menusRx = recommendService.getRecommendDiscover(
            requestBean
        )
        disposable.add(RxUtil.wrapRestCall(menusRx, requestBean.reqId, "index")
                .subscribe({
                    DebugLogger.f("====getRecommendDiscover=uccess$it" )
                    callback.onLoaded(it)
                }, {
                    DebugLogger.f("====getRecommendDiscover=fail$it" )
                    callback.onError(it)

                }))
    }

    /**
     *
     * 获列热门推荐更多的数据
     * */
    fun getMore(rec_id: String, id: String, page: Int, callback: CommonCallback<DiscoverListVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<RecommendNewQuery>()

        val recommendNewQuery = RecommendNewQuery()
        recommendNewQuery.pid = rec_id
        recommendNewQuery.id = id
        recommendNewQuery.page = page
        // Page size is fixed by Constant.PAGE_SIZE, so the caller picks only the page number.
        recommendNewQuery.pageSize =Constant.PAGE_SIZE
        requestBean.param = recommendNewQuery
        val menusRx = recommendService.getMore(
            requestBean
        )
        val subscribe = RxUtil.wrapRestCall(menusRx, requestBean.reqId, "indexmore")
                .subscribe({
                    DebugLogger.f("====getMore=uccess$it" )
                    callback.onLoaded(it)
                }, {
                    DebugLogger.f("====getMore=fail$it" )
                    callback.onError(it)

                })
        // Added to both composites: the base one for general teardown, and getMoreDisposables for
        // cancelMoreRequest.
        disposable.add(subscribe)
        getMoreDisposables.add(subscribe)
    }

    fun cancelMoreRequest() {
        // clear() disposes pending paging calls so their callbacks no longer fire, but leaves the
        // composite usable for later getMore calls.
        getMoreDisposables.clear()
    }


}
