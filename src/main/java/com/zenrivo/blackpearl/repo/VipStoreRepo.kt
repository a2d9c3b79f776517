/*
 * Fetches VIP price options and creates VIP orders through the VIP service. Both calls build a
 * request bean, wrap the call with RxUtil.wrapRestCall, and add the subscription to the inherited
 * disposable. Results and errors are passed straight to the callback, with no SuccessException
 * handling or toasts.
 */
package com.zenrivo.blackpearl.repo

import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.service.VipService
import com.zenrivo.blackpearl.ui.model.SDTopUpVo
import com.zenrivo.blackpearl.ui.model.VipOrderQuery
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zenrivo.novel.server.api.vo.VipOrderVo

class VipStoreRepo : BaseRepository() {

    private val vipService: VipService by lazy {
        RetrofitFactory.createRestService(VipService::class.java)
    }

    /**
     * The request carries no parameter; the list from the wrapped call is forwarded unchanged.
     */
    fun getVipPriceList(callback: CommonCallback<List<VipPriceVo>>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.addAll(
            RxUtil.wrapRestCall(
                vipService.getVipPriceList(responseRequestBean),
                responseRequestBean.reqId,
                "getVipPriceList"
            )
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * Attaches an analytics snapshot to the order request, reading the tracker's current forward
     * page, details, details id and recharge scene at call time. That context must be set before
     * calling; values set later are not sent.
     */
    fun getVipOrderInfo(productId: Long, callback: CommonCallback<VipOrderVo>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<VipOrderQuery>()
        val query = VipOrderQuery()
        query.param = productId
        val vo = SDTopUpVo()
        vo.forward_page = EventTracker.getInstance().forwardPage
        vo.forward_page_details = EventTracker.getInstance().forwardPageDetails
        vo.forward_page_details_ID = EventTracker.getInstance().forwardPageDetailsId
        vo.recharge_scene = EventTracker.getInstance().rechargeScene
        query.sensorsData = vo
        responseRequestBean.setParam(query)
        disposable.addAll(
            RxUtil.wrapRestCall(
                vipService.getVipOrderInfo(responseRequestBean),
                responseRequestBean.reqId,
                "getVipOrderInfo"
            )
                .subscribe({
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

}
