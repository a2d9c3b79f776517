/*
 * Drives the VIP purchase flow: it loads VIP prices into priceListLiveData, asks the server for an
 * order for a chosen price and publishes it in orderLiveData, and wraps Play billing through a
 * helper. Purchases reported by the helper go to handlePurchase, which reports them to the server
 * and only then consumes them and refreshes user data. initBilling must run before purchases can
 * be consumed, and onCleared releases the helper. loadingLiveData is set true by the helper's
 * result, not-found and failure callbacks.
 */
package com.zenrivo.blackpearl.ui.vip

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.pay.google.billing.BillingHelper2 as BillingHelper
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.repo.VipStoreRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.VipPriceVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.vo.VipOrderVo

class VIPActivityViewModel : BaseViewModel() {
    /**
     * Each repo joins repositories only when first used, so an untouched repo is never added.
     */
    private val storeRepoLazy = lazy { VipStoreRepo().also { repositories.add(it) } }
    private val vipStoreRepo: VipStoreRepo
        get() = storeRepoLazy.value

    private val orderRepoLazy = lazy { OrderRepo().also { repositories.add(it) } }
    private val orderRepo: OrderRepo
        get() = orderRepoLazy.value

    /**
     * 订单错误计数
     * */
    private var retryCount: Int = 0

    /**
     * Null until initBilling runs and again after onCleared; outside code can read it but not
     * replace it.
     */
    var billingHelper: BillingHelper? = null
        private set
    val priceListLiveData = MutableLiveData<List<VipPriceVo>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val orderLiveData = MutableLiveData<VipOrderVo>()

    fun loadPriceList() {
        vipStoreRepo.getVipPriceList(object : BaseRepository.CommonCallback<List<VipPriceVo>> {
            override fun onLoaded(result: List<VipPriceVo>) {
                priceListLiveData.value = result
            }

            // Observers get null on failure, which sets it apart from an empty price list.
            override fun onError(throwable: Throwable?) {
                ExceptionHandler.handleException(throwable)
                priceListLiveData.value = null
            }
        })
    }

    /**
     * The ordered flag in preferences and the checkout event are written before the order request,
     * so both happen even if the request fails.
     */
    fun purchaseVip(priceVo: VipPriceVo) {
        showLoading()
        SPUtils.putBoolean(MyApplication.instance, "isorder", true)
        val bundle = Bundle()
        bundle.putString("fb_content_type", "开通vip")
        val fb_logger = AppEventsLogger.newLogger(MyApplication.instance)
        fb_logger.logEvent("fb_mobile_initiated_checkout", bundle)
        vipStoreRepo.getVipOrderInfo(priceVo.id, object : BaseRepository.CommonCallback<VipOrderVo> {
            override fun onLoaded(result: VipOrderVo) {
                hideLoading()
                orderLiveData.value = result
                // The user property is the order's gross amount written as text.
                FirebaseAnalytics.getInstance(MyApplication.instance).setUserProperty("paying_user", "${orderLiveData?.value?.grossAmount}" + "")
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_vip_get_order", "获取vip订单成功", "充值页", "", "", "", "", "", "")
            }

            override fun onError(throwable: Throwable?) {
                hideLoading()
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_vip_get_order", "获取vip订单失败", "充值页", "", "", "", "", "", "")
                ExceptionHandler.handleException(throwable)
            }
        })
    }

    fun initBilling(activity: Activity) {
        billingHelper = BillingHelper(activity, object : BillingHelper.PurchaseListener {

            // Each reported purchase is sent to the server; loadingLiveData turns true even when
            // the list is null.
            override fun onPurchaseResult(purchases: List<Purchase>?) {
                purchases?.let {
                    for (purchase in it) {
                        handlePurchase(purchase)
                    }

                }
                loadingLiveData.value = true
            }

            override fun onNotFound() {
                loadingLiveData.value = true
            }

            override fun onPurchaseParamLoaded(productId: String?, billingResult: SkuDetails?) {
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_pay", "点击支付", "充值页", "", "", "", "", "", "")
            }

            override fun onRequestFail(code: Int) {
                hideLoading()
                loadingLiveData.value = true
            }

            override fun onNotifyFail() {
                loadingLiveData.value = true
            }

            // Only hides the loading state; within this class, handlePurchase is called solely
            // from onPurchaseResult.
            override fun onPurchased() {
                hideLoading()
            }

        })
    }

    fun handlePurchase(purchase: Purchase) {
        // Consumption waits for the server to accept the purchase, so a purchase the server
        // rejected is not consumed here; if billingHelper is already null the consume step is
        // skipped.
        orderRepo.notifyGpInApp("", purchase, object : BaseRepository.CommonCallback<Void> {
            override fun onLoaded(result: Void?) {
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_success", "服务器返回支付成功", "充值页", "", "", "", "", "", "")
                billingHelper?.consumePurchase(purchase)
                CommonUtil.updateUserData()
            }

            override fun onError(throwable: Throwable?) {
                throwable?.printStackTrace()
                retryCount++
                // 失败不足 4 次时重试
                if (retryCount < 4) {
                    VIPActivity().startBilling()
                } else {
                    DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_failed", "服务器返回支付失败", "充值页", "", "", "", "", "", "")
                    ExceptionHandler.handleException(throwable)
                }

            }
        })
    }


    override fun onCleared() {
        super.onCleared()
        // Releasing and clearing the helper means server callbacks that finish after this skip
        // consumePurchase.
        billingHelper?.release()
        billingHelper = null
    }

}
