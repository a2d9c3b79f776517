/*
 * Loads one page of novels in a floor through a lazily created FloorService, sending a PagerQuery
 * that carries the floor id. Each subscription is tracked in the inherited disposable and in
 * getNovelDisposables, so cancelNovelRequest can drop pending page loads by themselves.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.FloorService
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.Constant
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

open class FloorRepo : BaseRepository() {

    private val floorService by lazy {
        RetrofitFactory.createRestService(FloorService::class.java)
    }
    protected val getFloorDisposables = CompositeDisposable()
    protected val getNovelDisposables = CompositeDisposable()

    /**
     * 楼层中的小说
     **/
    fun getNovelInFloor(floorId: Long, page: Int, callback: CommonCallback<List<NovelVo>>) {
        val reqBean = RequestBeanMaker.getRequestBean<PagerQuery<Long>>()
        val query = PagerQuery<Long>()
        // current is the requested page, pageSize is fixed by Constant.PAGE_SIZE, and data holds
        // the floor id.
        query.current = page
        query.pageSize= Constant.PAGE_SIZE
        query.data = floorId
        reqBean.param = query
        val disposable = RxUtil.wrapRestCall(
            floorService.getNovelInFloor(reqBean),
            reqBean.reqId
            , "getNovelInFloor"
        )
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            })
        // The local val shadows the inherited field, so this. is needed to reach the base
        // composite.
        this.disposable.add(disposable)
        getNovelDisposables.add(disposable)
    }
    /**
     *
     * 取消每个楼层中的列表上拉加载数据请求
     *
     * **/
    fun cancelNovelRequest() {
        getNovelDisposables.clear()
    }
}
