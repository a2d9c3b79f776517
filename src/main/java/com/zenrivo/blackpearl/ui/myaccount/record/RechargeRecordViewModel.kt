/*
 * Holds paged order and VIP order records for a record screen, and sends Google Play purchases to
 * the server for verification once a billing helper is set up. A load asks the order repository
 * for the current page. On success it advances the page and publishes the list; on error it
 * publishes null. Each purchase a helper reports is posted to a repository. Only after the server
 * accepts it is the purchase consumed through that same helper and the user data refreshed.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.pay.google.billing.BillingHelper2 as BillingHelper
import com.zenrivo.blackpearl.pay.google.billing.BillingHelper2
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.repo.TopUpRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.OrderRecordVo

class RechargeRecordViewModel : BaseViewModel() {

    /**
     * This is the next page to request. It starts at 1 and grows by one after each successful
     * load. It is public so a screen can set it back to 1.
     */
    var page = 1

    private val records = MutableLiveData<List<OrderRecordVo>>()
    /**
     * The repository is created on first use and added to the base class's repositories list, so
     * it is registered only when a call needs it.
     */
    private val orderRepoLazy = lazy {
        OrderRepo().also { repositories.add(it) }
    }
    private val orderRepo: OrderRepo
        get() = orderRepoLazy.value

    val orderRecords: MutableLiveData<List<OrderRecordVo>>
        get() = records
    /**
     * gpHelper and subsHelper are the same class under two import names. Each is set only by its
     * init method and stays null until then, so the consume calls below do nothing before that.
     */
    private var gpHelper: BillingHelper? = null
    private var subsHelper: BillingHelper2? = null
    private val topUpRepoLazy = lazy {
        TopUpRepo().also { repositories.add(it) }
    }
    /**
     * The purchase is consumed only in onLoaded, so a purchase whose verification fails is left
     * unconsumed.
     */
    private fun verifyInAppPurchase(p: Purchase) {
        orderRepo.notifyGpInApp("", p, object : BaseRepository.CommonCallback<Void> {

            override fun onLoaded(v: Void?) {
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_success", "服务器返回支付成功", "充值页", "", "", "", "", "", "")
                gpHelper?.consumePurchase(p)
                CommonUtil.updateUserData()

            }

            override fun onError(e: Throwable) {
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_failed", "服务器返回支付失败", "充值页", "", "", "", "", "", "")
                ExceptionHandler.handleException(e)
            }
        })
    }
    private val topUpRepo: TopUpRepo
        get() = topUpRepoLazy.value

    /**
     * This follows the same flow as verifyInAppPurchase, but goes through the top-up repository
     * and consumes with the subscription helper.
     */
    private fun verifySubsPurchase(p: Purchase) {
        topUpRepo.notifyNewGpInApp("", p, object : BaseRepository.CommonCallback<Void> {

            override fun onLoaded(v: Void?) {
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_success", "服务器返回支付成功", "充值页", "", "", "", "", "", "")
                subsHelper?.consumePurchase(p)
                CommonUtil.updateUserData()

            }

            override fun onError(e: Throwable) {
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_failed", "服务器返回支付失败", "充值页", "", "", "", "", "", "")
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadOrderRecords() {
        orderRepo.getOrderRecord(page, object : BaseRepository.CommonCallback<List<OrderRecordVo>> {

            override fun onLoaded(list: List<OrderRecordVo>?) {
                page += 1
                records.value = list
            }

            override fun onError(e: Throwable) {
                // On failure, page is left unchanged, so the next load requests the same page
                // again.
                records.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Both helpers are destroyed and cleared, so a verification callback that arrives later
        // finds them null and consumes nothing.
        gpHelper?.destroy()
        gpHelper = null
        subsHelper?.destroy()
        subsHelper = null

    }

    fun loadVipOrderRecords() {
        orderRepo.getVIPOrderRecord(page, object : BaseRepository.CommonCallback<List<OrderRecordVo>> {

            override fun onLoaded(list: List<OrderRecordVo>?) {
                page += 1
                records.value = list
                // Analytics run only when the page has at least one record, and they use the first
                // record's price. A null or empty list returns right after it is published.
                val first = list?.firstOrNull() ?: return
                val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.instance)
                firebaseAnalytics.setUserProperty("paying_user", "${first.price}")


                DeepLinkUtil.logInitiateCheckoutEvent(MyApplication.instance, "充值页", "", "google充值成功"
                        , 1, "VND", first.price?.toDouble()!!)
            }

            override fun onError(e: Throwable) {
                records.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun initGpHelper(activity: Activity) {
        // Every purchase in an update is verified in turn; the other listener callbacks do
        // nothing.
        gpHelper = BillingHelper(activity, object : BillingHelper.PurchaseListener {
            override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
                for (purchase in purchases!!) {
                    verifyInAppPurchase(purchase)
                }
            }

            override fun onCancelled() {

            }

            override fun onConnected() {
            }

            override fun onDisconnected() {
            }

            override fun onError(code: Int) {
            }

            override fun onSkuDetails(skuId: String?, skuDetails: SkuDetails?) {
            }

        })
    }

    fun initSubsHelper(activity: Activity) {
        // Purchases reported here take the subscription path, through the top-up repository,
        // instead of the in-app one.
        subsHelper = BillingHelper2(activity, object : BillingHelper2.BillingListener {
            override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
                for (purchase in purchases!!) {
                    verifySubsPurchase(purchase)
                }
            }

            override fun onCancelled() {

            }

            override fun onConnected() {
            }

            override fun onDisconnected() {
            }

            override fun onError(code: Int) {
            }

            override fun onSkuDetails(skuId: String?, skuDetails: SkuDetails?) {
            }

        })
    }
}
