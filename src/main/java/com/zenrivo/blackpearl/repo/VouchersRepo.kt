/*
 * Loads voucher data for the UI: a paged voucher list, a paged record of consumed vouchers and a
 * hint about vouchers that will expire. Each method builds a request bean, sets its param where
 * needed, wraps the matching VouchersService call through RxUtil with the bean's reqId and a tag
 * string, and hands the result or the failure to a CommonCallback. Every subscription is added to
 * the inherited disposable.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.service.VouchersService
import com.zenrivo.blackpearl.ui.model.VouchersHintVo
import com.zenrivo.blackpearl.ui.model.VouchersVo
import com.zenrivo.blackpearl.util.Constant
import com.zhexinit.ov.common.query.PagerQuery

class VouchersRepo : BaseRepository() {
    /**
     * Created on first access, so the service is built only when one of the methods here first
     * runs.
     */
    private val vouchersService: VouchersService by lazy {
        RetrofitFactory.createRestService(VouchersService::class.java)
    }

    /**
     * Current is sent as the page index and pageNum is sent as the query data, not as a page size;
     * the page size always comes from Constant.PAGE_SIZE. For example, Current = 2 and pageNum = 5
     * send current 2 and data 5.
     */
    fun getVouchersDetails(Current: Int, pageNum: Int, callback: BaseRepository.CommonCallback<List<VouchersVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Int>>()
        val pagerQuery = PagerQuery<Int>()
        pagerQuery.data = pageNum
        pagerQuery.current = Current;
        pagerQuery.pageSize = Constant.PAGE_SIZE;
        requestBean.param = pagerQuery
        disposable.add(RxUtil.wrapRestCall(vouchersService.getVouchersDetails(requestBean), requestBean.reqId, "kupon")
                .subscribe({ vouchersVos: List<VouchersVo>? ->
                    callback.onLoaded(vouchersVos)
                }) { t: Throwable -> callback.onError(t) })
    }

    /**
     * Pages the same way as getVouchersDetails but sends no query data. On failure the callback
     * first gets onLoaded(null) and then onError, so a listener sees a null load before the error.
     */
    fun getConsumeRecord(Current: Int, callback: BaseRepository.CommonCallback<List<VouchersVo>>) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void>>()
        val pagerQuery = PagerQuery<Void>()
        pagerQuery.pageSize = Constant.PAGE_SIZE;
        pagerQuery.current = Current;
        requestBean.param = pagerQuery
        disposable.add(RxUtil.wrapRestCall(vouchersService.getConsumeRecord(requestBean), requestBean.reqId, "kuponconsumerecord")
                .subscribe({ orderRecords: List<VouchersVo>? ->
                    callback.onLoaded(orderRecords)
                }) { t: Throwable ->
                    callback.onLoaded(null)
                    callback.onError(t)
                })
    }

    /**
     * No param is set on the request bean, and the hint may be null when it reaches the callback.
     */
    fun getWillexpire(callback: BaseRepository.CommonCallback<VouchersHintVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(RxUtil.wrapRestCall(vouchersService.getWillexpire(requestBean), requestBean.reqId, "Willexpire")
                .subscribe({ vouchersHintVo: VouchersHintVo? ->
                    callback.onLoaded(vouchersHintVo)
                }) { t: Throwable -> callback.onError(t) })
    }

}
