/*
 * Drives the coin top-up flow against TopUpService: price lists, coin order creation, the pay-read
 * recommendation, Google Play in-app purchase reports and dialog action notices. Most calls add
 * their subscription to the inherited disposable and report through a CommonCallback. The dialog
 * notice is the exception: it is never tracked and has no callback. Creating an order also copies
 * tracking fields from the EventTracker singleton and from Constant's read-source info. Before the
 * request goes out, it sets a shared-preference flag and logs a checkout event.
 */
package com.zenrivo.blackpearl.repo

import android.os.Bundle
import com.zenrivo.blackpearl.util.SystemUtils
import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.service.TopUpService
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.CoinOrderNewQuery
import com.zenrivo.blackpearl.ui.model.CoinPriceQuery
import com.zenrivo.blackpearl.ui.model.PayReadRecVo
import com.zenrivo.blackpearl.ui.model.SDTopUpVo
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.query.DialogActionCallbackQuery
import com.zenrivo.novel.server.api.query.GooglePlayInappCallbackQuery
import com.zenrivo.novel.server.api.vo.OrderVo

class TopUpRepo : BaseRepository() {

  private val topupService by lazy { RetrofitFactory.createRestService(TopUpService::class.java) }

  /**
   * Type is 2 when the dialog was closed and 1 otherwise. The argument is always turned into a
   * string, and a null Long? becomes the text "null" through Kotlin's nullable toString.
   */
  fun dialogNewCloseNotify(dialogId: Long, isclose: Boolean, argument: Long?) {

    val requestBean = RequestBeanMaker.getRequestBean<DialogActionCallbackQuery>()

    val query = DialogActionCallbackQuery()
    query.deviceId = SystemUtils.getDeviceId()
    query.dialogId = dialogId
    query.type = if (isclose) 2 else 1
    query.argument = argument.toString()
    requestBean.param = query

    // fire-and-forget: the result is ignored and not tracked by the disposable
    RxUtil.wrapRestCall(topupService.actionNewCallback(requestBean), requestBean.reqId, "actionCallback")
      .subscribe({ }, { })

  }

  fun getCoinPriceList(type: String, novelId: Long, callback: CommonCallback<List<TopUpListVo>>) {
    val req = RequestBeanMaker.getRequestBean<CoinPriceQuery>()
    val query = CoinPriceQuery()
    query.type = type
    query.novelId = novelId
    req.param = query
    disposable.add(
      RxUtil.wrapRestCall(
        topupService.getNewCoinPriceList(req),
        req.reqId,
        "getCoinPriceList"
      )
        .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
    )
  }

  /**
   * Returns the created OrderVo through the callback. The side effects below happen before the
   * network call, whatever its outcome.
   */
  fun getNewCoinOrderInfo(
    priceId: Long,
    priceGiveId: Long,
    entrance: Int,
    novelId: Long?,
    query: ChapterPayInfoQuery?,
    callback: CommonCallback<OrderVo>
  ) {
    val req = RequestBeanMaker.getRequestBean<CoinOrderNewQuery>()
    val coinQuery = CoinOrderNewQuery()
    coinQuery.entrance = entrance
    // A missing, zero or negative novel id is sent as null; for example 0 becomes null while 42
    // stays 42.
    coinQuery.novelId = if (novelId == null || novelId <= 0) null else novelId
    coinQuery.priceId = priceId
    coinQuery.priceGiveId = priceGiveId
    coinQuery.chapterPayInfo = query
    val sdQuery = SDTopUpVo()
    // The forward-page and recharge-scene fields are read from the EventTracker singleton at the
    // moment the order is requested.
    sdQuery.forward_page = EventTracker.getInstance().forwardPage

    sdQuery.forward_page_details = EventTracker.getInstance().forwardPageDetails
    sdQuery.forward_page_details_ID = EventTracker.getInstance().forwardPageDetailsId
    sdQuery.recharge_scene = EventTracker.getInstance().rechargeScene

    // The read-source fields are filled only when a ChapterPayInfoQuery is passed and read-source
    // info exists. Otherwise they keep SDTopUpVo's defaults.
    if (query != null && Constant.getReadSourceInfoVo() != null) {
      sdQuery.forward_source = Constant.getReadSourceInfoVo().forward_source
      sdQuery.pop_window_ID = Constant.getReadSourceInfoVo().pop_window_ID
      sdQuery.pop_window_current_page =
        Constant.getReadSourceInfoVo().pop_window_current_page
      sdQuery.pop_window_name = Constant.getReadSourceInfoVo().pop_window_name
      sdQuery.operate_position_ID =
        Constant.getReadSourceInfoVo().operate_position_ID
      sdQuery.exposure_tab_bar1 = Constant.getReadSourceInfoVo().exposure_tab_bar1
      sdQuery.exposure_tab_bar2 = Constant.getReadSourceInfoVo().exposure_tab_bar2
      sdQuery.exposure_operate_position =
        Constant.getReadSourceInfoVo().exposure_operate_position
      sdQuery.exposure_operate_position_sort =
        Constant.getReadSourceInfoVo().exposure_operate_position_sort
      sdQuery.exposure_book_sort = Constant.getReadSourceInfoVo().exposure_book_sort
    }

    coinQuery.sensorsData = sdQuery
    req.param = coinQuery

    // The "isorder" flag is set before the request is sent, so it stays true even if the order
    // call then fails.
    SPUtils.putBoolean(MyApplication.instance, "isorder", true)

    // Logs the initiated-checkout app event with a fixed content-type string. This also happens
    // before the order request, regardless of its result.
    val params = Bundle()
    val logger = AppEventsLogger.newLogger(MyApplication.instance)
    params.putString(
      AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
      "充值书币"
    )
    logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params)

    disposable.add(
      RxUtil.wrapRestCall(topupService.getNewCoinOrderInfo(req), req.reqId, "getcoinorderinfo")
        .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
    )
  }

  fun getPayReadRecommend(callback: CommonCallback<PayReadRecVo>) {
    // The request is typed String and no param is set on it.
    val req = RequestBeanMaker.getRequestBean<String>()
    disposable.add(
      RxUtil.wrapRestCall(topupService.getPayReadRecommend(req), req.reqId, "payread")
        .subscribe({ callback.onLoaded(it) }, { callback.onError(it) })
    )
  }

  /**
   * Sends the purchase's signature and original JSON together with the server order number. A
   * SuccessException counts as success and yields onLoaded(null); any other error goes to onError.
   */
  fun notifyNewGpInApp(orderNo: String, purchase: Purchase, callback: CommonCallback<Void>) {
    val requestBean = RequestBeanMaker.getRequestBean<GooglePlayInappCallbackQuery>()
    val query = GooglePlayInappCallbackQuery()
    query.dataSignature = purchase.signature
    query.purchaseData = purchase.originalJson
    query.orderNo = orderNo
    requestBean.param = query

    disposable.add(
      RxUtil.wrapRestCall(topupService.notifyNewGpInapp(requestBean), requestBean.reqId, "gpInapp")
        .subscribe({ callback.onLoaded(it) }, { if (it is SuccessException) callback.onLoaded(null) else callback.onError(it) })
    )
  }

}
