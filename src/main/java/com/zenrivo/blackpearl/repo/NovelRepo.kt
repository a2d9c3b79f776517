/*
 * Builds a request bean for each novel, chapter, coin, recommendation, report or vote call, sends
 * it through RxUtil.wrapRestCall to one of two Retrofit services, and passes the result or error
 * to a CommonCallback. Each subscription is kept in a disposal group: the inherited disposable,
 * chapterDisposables for chapter-list pages, or getNovelDisposables for novel-list pages. This
 * lets callers cancel list loading without cancelling other calls. clean runs the base cleanup and
 * then clears both local groups. Report and vote count a SuccessException on the error path as
 * success.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.NovelService
import com.zenrivo.blackpearl.service.RecommendService
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.blackpearl.ui.model.BookDetailRecVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.CoinAdd
import com.zenrivo.blackpearl.ui.model.CoinAddModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.ReadEndRecVo
import com.zenrivo.blackpearl.ui.model.ReadExitRecVo
import com.zenrivo.blackpearl.ui.model.RecommendNewQuery
import com.zenrivo.blackpearl.util.LoGUtil
import com.zenrivo.novel.server.api.query.ChapterReportQuery
import com.zenrivo.novel.server.api.query.NovelVoteQuery
import com.zenrivo.novel.server.api.vo.NovelTypeVo
import com.zhexinit.ov.common.query.PagerQuery
import com.zhexinit.ov.common.query.SortPagerQuery

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NovelRepo : BaseRepository() {
    /**
     * Both services are built on first use through lazy, so a repo that never calls a service
     * never creates it; novelService serves most calls, recommendService only the three
     * recommendation calls.
     */
    private val novelService by lazy { RetrofitFactory.createRestService(NovelService::class.java) }
    private val recommendService by lazy { RetrofitFactory.createRestService(RecommendService::class.java) }
    /**
     * Holds only getChapters subscriptions, so cancelChapterRequest stops pending chapter-list
     * pages and leaves single-chapter and novel calls running.
     */
    private val chapterDisposables = CompositeDisposable()
    /**
     * Holds the getAll and getStarNovel subscriptions, the only ones cancelChapterRequest leaves
     * and cancelGetNovel stops.
     */
    private val getNovelDisposables = CompositeDisposable()

    /**
     * Fills a CoinAdd with both ids and wraps it under the tag "addcoin"; the subscription goes
     * into the inherited group, so only the base cleanup can cancel it.
     */
    fun AddCoin(userId:Long , novelId:Long, callback: CommonCallback<CoinAddModel>){
        val requestBean = RequestBeanMaker.getRequestBean<CoinAdd>()
        val coinAdd = CoinAdd()
        coinAdd.novelId = novelId
        coinAdd.userId = userId
        requestBean.setParam(coinAdd)
        disposable.add(
            RxUtil.wrapRestCall(novelService.getAddCoin(requestBean),
                requestBean.getReqId(), "addcoin")
                .subscribe(
                    {
                        callback.onLoaded(it)
                    },
                    {
                        callback.onError(it)
                    }
                )
        )

    }

    fun cancelChapterRequest() {
        // CompositeDisposable.clear disposes the current subscriptions but keeps the group usable,
        // so later getChapters calls can still be added and cancelled; dispose would make every
        // later add dispose at once.
        chapterDisposables.clear()
    }

    fun cancelGetNovel() {
        getNovelDisposables.clear()
    }

    override fun clean() {
        // Base cleanup first, then both local groups, so after clean no request started here can
        // still reach its callback.
        super.clean()
        cancelChapterRequest()
        cancelGetNovel()
    }

    /**
     * Asks for one page of 10 novels; data is set on the query as given, null included, and page
     * goes straight to setCurrent with no range check.
     */
    fun getAll(page: Int, data: Long?, callback: CommonCallback<List<NovelVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Long>>()
        val novelQuery = PagerQuery<Long>()
        novelQuery.setData(data)
        novelQuery.setCurrent(page)
        novelQuery.setPageSize(10)
        requestBean.setParam(novelQuery)

        // This local val shadows the inherited disposable, so the subscription goes only into
        // getNovelDisposables and the base group cannot cancel it on its own.
        val disposable = RxUtil.wrapRestCall(novelService.getAll(requestBean), requestBean.getReqId(), "getAll")
            .subscribe(
                {
                    callback.onLoaded(it)
                },
                {
                    callback.onError(it)
                }
            )
        // Added after subscribe, so a call that finishes at once is already disposed when added,
        // which the group accepts.
        getNovelDisposables.add(disposable)

    }

    /**
     * Returns the subscription so a caller can cancel this one chapter fetch; it is also added to
     * the inherited group through this.disposable, since the local name shadows it.
     */
    fun getChapterById(chapterId: Long, callback: CommonCallback<ChapterVoModel>): Disposable {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        LoGUtil.e("getChapterById:" + chapterId)
        val disposable = RxUtil.wrapRestCall(novelService.getChapterById(requestBean),
            requestBean.getReqId(), "getChapterById")
            .subscribe(
                {
                    callback.onLoaded(it)
                },
                { callback.onError(it) }
            )
        this.disposable.add(disposable)
        return disposable
    }

    /**
     * order is passed unchecked as the sort order and page as the current page, with 10 chapters
     * per page; the novel id travels as the query data.
     */
    fun getChapters( novelId: Long,order: String,page: Int,callback: CommonCallback<List<ChapterVoModel>>) {
        val requestBean = RequestBeanMaker.getRequestBean<SortPagerQuery<Long>>()
        val chapterQuery = SortPagerQuery<Long>()
        chapterQuery.setSortOrder(order)
        chapterQuery.setPageSize(10)
        chapterQuery.setCurrent(page)
        chapterQuery.setData(novelId)
        requestBean.setParam(chapterQuery)

        val disposable = RxUtil.wrapRestCall(novelService.getChapters(requestBean), requestBean.getReqId(), "getChapters")
            .subscribe(
                { callback.onLoaded(it) },
                { callback.onError(it) }
            )
        // Only cancelChapterRequest or clean can cancel this, which lets a reader drop stale page
        // loads when the order or novel changes.
        chapterDisposables.add(disposable)
    }

    /**
     * Sends the bare id as the parameter; the result is a list of chapter ids, and an empty list
     * reaches onLoaded like any other.
     */
    fun getChargeChapterIds(id: Long, callback: CommonCallback<List<Long>>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(id)
        disposable.add(
            RxUtil.wrapRestCall(novelService.getChargeChapterIds(requestBean), requestBean.getReqId(), "getChargeChapterIds")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    fun getNovelByAuthor(authorId: Long, callback: CommonCallback<AuthorNovelVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(authorId)
        disposable.add(
            RxUtil.wrapRestCall(novelService.getNovelByAuthor(requestBean), requestBean.getReqId(), "getNovelByAuthor")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    fun getNovelByChapterId(chapterId: Long, callback: CommonCallback<NovelVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        disposable.add(
            RxUtil.wrapRestCall(novelService.getNovelByChapterId(requestBean), requestBean.getReqId(), "getNovelByChapterId")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    fun getNovelById(novelId: Long, callback: CommonCallback<NovelVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(novelId)
        disposable.add(
            RxUtil.wrapRestCall(novelService.getNovelByIdNew(requestBean), requestBean.getReqId(), "getnovelbyidnew")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    /**
     * A Void request bean carries no parameter; the bean still gives the request id that
     * wrapRestCall is tagged with.
     */
    fun getNovelTypes(callback: CommonCallback<List<NovelTypeVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(novelService.getNovelTypes(requestBean), requestBean.getReqId(), "getNovelTypes")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    /**
     * Takes the novel id as a String, unlike the Long ids of the novelService calls, because
     * RecommendNewQuery stores it in novel_id.
     */
    fun getReadEndRecommend(novelId:String ,callback: CommonCallback<ReadEndRecVo>)
    {
        val requestBean = RequestBeanMaker.getRequestBean<RecommendNewQuery>()
        val query = RecommendNewQuery()
        query.novel_id = novelId
        requestBean.setParam(query)
        disposable.add(
            RxUtil.wrapRestCall(recommendService.getReadEndRecommend(requestBean), requestBean.getReqId(), "novelend")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    fun getReadExitRecommend(novelId:String,callback: CommonCallback<ReadExitRecVo>)
    {
        val requestBean = RequestBeanMaker.getRequestBean<RecommendNewQuery>()
        val query = RecommendNewQuery()
        query.novel_id = novelId
        requestBean.setParam(query)
        disposable.add(
            RxUtil.wrapRestCall(recommendService.getReadExitRecommend(requestBean), requestBean.getReqId(), "read")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    /**
     * Same query shape as the read-end and read-exit recommendations; only the service method and
     * the tag "noveldetail" differ.
     */
    fun getRecommendDetail(novelId:String,callback: CommonCallback<BookDetailRecVo>){
        val requestBean = RequestBeanMaker.getRequestBean<RecommendNewQuery>()
        val recommendNewQuery = RecommendNewQuery()
        recommendNewQuery.novel_id = novelId

        requestBean.setParam(recommendNewQuery)
        disposable.add(
            RxUtil.wrapRestCall(recommendService.getRecommendDetail(requestBean), requestBean.getReqId(), "noveldetail")
                .subscribe(
                    { callback.onLoaded(it) },
                    { callback.onError(it) }
                )
        )
    }

    /**
     * Pages of 10 with no filter data, since the query type is PagerQuery of Void.
     */
    fun getStarNovel(page: Int,  callback: CommonCallback<List<NovelVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val pagerQuery = PagerQuery<Void>()
        pagerQuery.setCurrent(page)
        pagerQuery.setPageSize(10)
        requestBean.setParam(pagerQuery)

        val disposable = RxUtil.wrapRestCall(novelService.getStarNovel(requestBean), requestBean.getReqId(), "getStarNovel")
            .subscribe(
                { callback.onLoaded(it) },
                { callback.onError(it) }
            )
        // Kept in both groups, so either the base cleanup or cancelGetNovel can stop it; a
        // disposed subscription stays disposed when the other group clears it.
        this.disposable.add(disposable)
        getNovelDisposables.add(disposable)
    }

    /**
     * remark defaults to null, so a report may carry only the chapter id and type.
     */
    fun reportChapter(chapterId: Long, type: Int, remark: String? = null, callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<ChapterReportQuery>()
        val chapterReport = ChapterReportQuery()
        chapterReport.chapterId = chapterId
        chapterReport.remark = remark
        chapterReport.type = type
        requestBean.setParam(chapterReport)
        // A normal emission reports true and ignores the value, so the caller learns only that the
        // report went through.
        disposable.add(RxUtil.wrapRestCall(novelService.reportChapter(requestBean), requestBean.getReqId(), "reportChapter")
            .subscribe(
                { callback.onLoaded(true) },
                {
                    // An error of type SuccessException counts as success here: the callback gets
                    // onLoaded(true) and no onError.
                    if (it is SuccessException) {
                        callback.onLoaded(true)
                    } else {
                        // Any other error gives two callbacks in order, onLoaded(false) then
                        // onError; for example a network failure makes the caller see a false
                        // result first and the exception second.
                        callback.onLoaded(false)
                        callback.onError(it)
                    }
                }
            )
        )
    }

    /**
     * stars is sent as given, with no range check here.
     */
    fun voteNovel(novelId: Long, stars: Int, callback: CommonCallback<Boolean>) {
        val requestBean = RequestBeanMaker.getRequestBean<NovelVoteQuery>()
        val query = NovelVoteQuery()
        query.novelId = novelId
        query.stars = stars
        requestBean.setParam(query)

        disposable.add(
            RxUtil.wrapRestCall(novelService.voteNovel(requestBean), requestBean.getReqId(), "voteNovel")
            .subscribe(
                { callback.onLoaded(true) },
                { if (it is SuccessException) callback.onLoaded(true) else callback.onError(it) }
            )
        )
    }
}
