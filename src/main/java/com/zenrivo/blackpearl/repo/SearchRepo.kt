/*
 * Runs search, recommendation and ranking requests through the same pattern of building a bean,
 * calling wrapRestCall and invoking the callback. Search result requests are registered both in
 * the inherited disposable container and in searchDisposables. This lets cancelSearchRequest drop
 * pending searches while recommendation and ranking calls keep running. Each Retrofit service is
 * created lazily on first access.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.NovelService
import com.zenrivo.blackpearl.service.RecommendService
import com.zenrivo.blackpearl.service.SearchService
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.SearchVo
import com.zenrivo.novel.server.api.service.RankService
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import com.zenrivo.blackpearl.util.Constant
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

class SearchRepo : BaseRepository() {
    /**
     * Holds only the subscriptions made by getSearchResult and is kept apart from the inherited
     * disposable.
     */
    private val searchDisposables: CompositeDisposable = CompositeDisposable()

    private val searchService by lazy {
        RetrofitFactory.createRestService(
            SearchService::class.java
        )
    }

    private val recommendBook by lazy {
        RetrofitFactory.createRestService(
            NovelService::class.java
        )
    }

    private val recommendService by lazy {
        RetrofitFactory.createRestService(
            RecommendService::class.java
        )
    }

    private val rankService by lazy {
        RetrofitFactory.createRestService(
            RankService::class.java
        )
    }

    /**
     * CompositeDisposable.clear disposes every held search subscription but, unlike dispose,
     * leaves the container usable for later searches.
     */
    fun cancelSearchRequest() {
        searchDisposables.clear()
    }

    /**
     * Fetches a ranking page from rankService with a fixed page size of 50, independent of the
     * Constant.PAGE_SIZE used by getSearchResult.
     */
    fun getKiraNOResult(
        current: Int, callback: CommonCallback<List<CommonRankVo>>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val q = PagerQuery<Void>()
        q.current = current
        q.pageSize = 50
        requestBean.param = q
        disposable.add(
            RxUtil.wrapRestCall(
                rankService.getMoreBetterNovel(requestBean),
                requestBean.reqId,
                "gerKiraNoResult"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Fetches a single string from the search service's recommend-key endpoint; there is no query
     * body.
     */
    fun getRecommendKey(callback: CommonCallback<String>) {
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(
                searchService.getRecommendKey(requestBean),
                requestBean.reqId,
                "getRecommendKey"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    fun getRecommendSearch(callback: CommonCallback<SearchVo>) {
        // The bean is typed String, but its param is not set here, so the request carries no
        // search text.
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(
            RxUtil.wrapRestCall(
                recommendService.getRecommendSearch(requestBean),
                requestBean.reqId,
                "search"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        )
    }

    /**
     * Each page is fetched with Constant.PAGE_SIZE items, and current selects which page; key
     * travels as the query data.
     */
    fun getSearchResult(
        key: String,
        current: Int,
        callback: CommonCallback<List<NovelVo>>
    ) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<String>>()
        val q = PagerQuery<String>()
        q.data = key
        q.current = current
        q.pageSize = Constant.PAGE_SIZE
        requestBean.param = q
        val subscription = RxUtil.wrapRestCall(
                searchService.getSearchSeekResult(
                    requestBean
                ), requestBean.reqId, "result"
            ).subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        // Tracked separately as well so that pending searches can be cancelled on their own
        disposable.add(subscription)
        // The same Disposable object sits in both containers, so disposing it through either one
        // stops the request and its callback.
        searchDisposables.add(subscription)
    }
}
