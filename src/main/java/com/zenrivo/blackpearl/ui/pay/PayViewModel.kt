/*
 * Runs the recharge screen's payments: Google Play in-app purchases through BillingHelper2, and
 * DANA or GoPay links fetched from the order server. startBilling creates the billing helper and
 * the order map. startInAppPurchase looks up the SKU, stores its orderNo with the SkuDetails under
 * the SKU id, and launches the flow. Each purchase the listener returns goes to handlePurchase,
 * which reports it to the server and consumes it once the server confirms. For direct pay,
 * requestDanaCharge or requestGopayLink caches a URL and sets paymentUrlReady, then
 * openDanaPayment or openGopayPayment opens it; the screen observes payFinished and
 * paymentUrlReady.
 */
package com.zenrivo.blackpearl.ui.pay

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.pay.google.billing.BillingHelper2
import com.zenrivo.blackpearl.data.GpPaySuccessEventBean
import com.zenrivo.blackpearl.repo.AppRepo
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class PayViewModel : BaseViewModel() {

    /**
     * Set true whenever a payment path ends: success, failure, cancel, or right after handing off
     * to an external page.
     */
    val payFinished = MutableLiveData<Boolean>()
    /**
     * Set true when a DANA or GoPay URL is cached, or when billing reports purchases while no flow
     * was launched from this screen.
     */
    val paymentUrlReady = MutableLiveData<Boolean>()
    var chapterId: Long? = null
    var novelId: Long? = null
    /**
     * Becomes true only after startInAppPurchase launches a billing flow; from then on, purchase
     * updates count as results of that flow rather than purchases found at setup.
     */
    var evokeMode: Boolean = false
    /**
     * Set true when an in-app purchase starts and cleared on lookup failure, purchase failure or
     * cancel.
     */
    var paying: Boolean = false
    /**
     * Purchases being reported to the server; each is removed once the server answers, whether it
     * succeeds or fails.
     */
    val purchaseList = MutableLiveData<ArrayList<Purchase>>()
    /** 用于 Firebase 用户属性 paying_user */
    var payingUserType: Int = 0
    /**
     * Maps a SKU id to [orderNo as String, SkuDetails]. It is assigned only in startBilling, so
     * startBilling must run before startInAppPurchase or handlePurchase reads it.
     */
    private lateinit var orderPayLoads: MutableMap<String, List<Any>>
    private var billingHelper: BillingHelper2? = null
    /** 缓存的支付链接 { "dana" to url, "gopay" to url } */
    private var paymentUrls = mutableMapOf<String, String>()

    /**
     * Each repository is created on first use and added to repositories.
     */
    private val orderRepo: OrderRepo by lazy { OrderRepo().also { repositories.add(it) } }
    private val appRepo: AppRepo by lazy { AppRepo().also { repositories.add(it) } }

    /**
     * Counts failed server notifications for the life of this view model; it is never reset.
     */
    private var retryCount: Int = 0

    override fun onCleared() {
        super.onCleared()
        billingHelper?.release()
        billingHelper = null
    }

    fun markPaymentUrlReady() {
        paymentUrlReady.value = true
    }

    fun handlePurchase(context: Context, purchase: Purchase) {
        // Removing the entry means each stored orderNo is used once. A SKU with no entry gives an
        // orderNo of "" and records no success event.
        val orderNo: String = orderPayLoads.remove(purchase.skus.first())?.run {
            val orderNo = get(0) as String
            // Only completed purchases record the pay-success event; pending ones are still sent
            // to the server.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val productDetails = get(1) as SkuDetails
                val price = (productDetails.priceAmountMicros / 1000).toDouble()
                val currency = productDetails.priceCurrencyCode
                appRepo.createGPPaySuccess(context,price,currency)
            }
            orderNo
        } ?: ""
        orderRepo.notifyGpInApp(orderNo, purchase, object : BaseRepository.CommonCallback<Void> {

            override fun onLoaded(data: Void?) {
                // Edits the list in place without setting a new value, so observers are not
                // notified of this removal.
                purchaseList.value?.remove(purchase)
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_success", "服务器返回支付成功", "充值页", "", "", "", "", "", "")
                // The success event is posted only for a flow launched here while a novel and
                // chapter are set.
                if (novelId != null && chapterId != null && evokeMode) {
                    RxBus.getDefault().post(GpPaySuccessEventBean("success"))

                }
                // 支付成功后更新 Firebase 用户属性
                FirebaseAnalytics.getInstance(MyApplication.instance)
                    .setUserProperty("paying_user", payingUserType.toString())

                // Consumption follows server confirmation, so a purchase the server has not
                // accepted stays unconsumed.
                billingHelper?.consumePurchase(purchase)
                CommonUtil.updateUserData()
                Constant.getUserChargeState().setValue(null)
                // Only a flow launched from this screen closes the page; purchases found at setup
                // finish quietly.
                if (evokeMode) {
                    hideLoading()
                    payFinished.value = true
                }
            }

            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                purchaseList.value?.remove(purchase)
                ExceptionHandler.handleException(e)
                if (evokeMode) {
                    payFinished.value = true
                }
                // The first three failures call billingInit again. The fourth and any later
                // failure record the failed event instead.
                retryCount++
                if (retryCount < 4) {
                    PayActivity().billingInit()
                } else {
                    DeepLinkUtil.addPermanent(MyApplication.instance, "event_service_pay_failed", "服务器返回支付失败", "充值页", "", "", "", "", "", "")
                }
            }
        })
    }

    // ========== 直接支付方法（DANA / GoPay，不启动 Google Play Billing） ==========

    /**
     * 构建 DANA 深链（novelme://zenrivo.com/godana?novelId=x&chapterId=y）
     */
    private fun buildDanaDeepLink(novelId: Long?, chapterId: Long?): String {
        // A null id becomes 0, so novelId 12 with chapterId null gives novelId=12&chapterId=0.
        return "novelme://zenrivo.com/godana?novelId=${novelId ?: 0}&chapterId=${chapterId ?: 0}"
    }

    /**
     * 构建 GoPay 深链（novelme://zenrivo.com/gopay?novelId=x&chapterId=y）
     */
    private fun buildGopayDeepLink(novelId: Long?, chapterId: Long?): String {
        return "novelme://zenrivo.com/gopay?novelId=${novelId ?: 0}&chapterId=${chapterId ?: 0}"
    }

    /**
     * 获取 DANA 支付链接
     */
    fun requestDanaCharge(orderNo: String, activity: PayActivity) {
        showLoading()
        // The server returns the payment URL as a String. It is only cached here; openDanaPayment
        // opens it later.
        orderRepo.createXenditDanaCharge(orderNo, buildDanaDeepLink(novelId, chapterId),
            object : BaseRepository.CommonCallback<String> {
                override fun onLoaded(xenditChargeResponse: String) {
                    paymentUrls["dana"] = xenditChargeResponse
                    paymentUrlReady.value = true
                }
                override fun onError(e: Throwable?) {
                    Toaster.toast(activity.resources.getString(R.string.title_pay_failed_0))
                    // On failure the flow ends without setting paymentUrlReady, so no open step
                    // follows.
                    payFinished.value = true
                }
            })
    }

    /**
     * 获取 GoPay 支付链接
     */
    fun requestGopayLink(orderNo: String, activity: PayActivity) {
        showLoading()
        orderRepo.createPayDeepLink(orderNo, buildGopayDeepLink(novelId, chapterId),
            object : BaseRepository.CommonCallback<String> {
                override fun onLoaded(xenditChargeResponse: String) {
                    paymentUrls["gopay"] = xenditChargeResponse
                    paymentUrlReady.value = true
                }
                override fun onError(e: Throwable?) {
                    Toaster.toast(activity.resources.getString(R.string.title_pay_failed_0))
                    payFinished.value = true
                }
            })
    }

    /**
     * 打开 DANA 支付页面（WebView）
     */
    fun openDanaPayment(activity: PayActivity) {
        // A missing or empty URL just ends the flow.
        val url = paymentUrls["dana"] ?: ""
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(
                WebViewActivity.createIntent(activity, url)
            )
            // payFinished is set right after the hand-off; this code does not wait for the payment
            // result.
            payFinished.value = true
        } else {
            payFinished.value = true
        }
    }

    /**
     * 打开 GoPay 支付页面（外部浏览器 / 跳转到 GoPay App）
     */
    fun openGopayPayment(activity: PayActivity) {
        val payUrl = paymentUrls["gopay"] ?: ""
        if (!TextUtils.isEmpty(payUrl)) {
            try {
                val uri = Uri.parse(payUrl)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toaster.toast(MyApplication.instance.resources.getString(R.string.gopay_not_found_tip))
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.toast(MyApplication.instance.resources.getString(R.string.title_pay_failed))
            }
            // The flow ends whether or not the external page opened.
            payFinished.value = true
        } else {
            payFinished.value = true
        }
    }

    /**
     * Google Play 购买：查询 SKU 详情后启动购买流程
     */
    fun startInAppPurchase(orderNo: String, skuId: String, activity: PayActivity) {
        paying = true
        showLoading()
        billingHelper?.querySkuDetails(
            BillingClient.SkuType.INAPP, arrayListOf(skuId)
        ) { result, skuDetailsList ->
            hideLoading()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.instance)
            // Success needs a non-null list, an OK code and at least one entry; only the first
            // entry is used, since one SKU was queried.
            if (skuDetailsList != null && result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                val orderSkuDetails = listOf<Any>(orderNo, skuDetailsList[0])
                // Stored before launching, so handlePurchase can find the orderNo when the
                // purchase comes back.
                orderPayLoads[skuId] = orderSkuDetails
                evokeMode = true
                billingHelper?.launchBillingFlow(skuDetailsList[0], BillingClient.SkuType.INAPP)
                // recharge_user is set in both branches, so it marks any attempt to pay, not only
                // a successful one.
                firebaseAnalytics.setUserProperty("recharge_user", "1")
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_pay_evoke_success", "唤起支付成功", "充值页", "", "", "", "", "", "")
            } else {
                firebaseAnalytics.setUserProperty("recharge_user", "1")
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_pay_evoke_failed", "唤起支付失败", "充值页", "", "", "", "", "", "")
                Toaster.toast(activity.resources.getString(R.string.title_pay_failed_0))
                paying = false
                // postValue works from any thread, so this does not depend on which thread the
                // query callback runs on.
                payFinished.postValue(true)
            }
        }
    }

    /**
     * 初始化 BillingHelper2，仅处理购买回调
     */
    fun initBillingHelper(activity: PayActivity) {
        // Unlike startBilling, this listener only forwards purchases and leaves orderPayLoads and
        // every other event untouched.
        billingHelper = BillingHelper2(activity, object : BillingHelper2.BillingListener {
            override fun onPurchasesUpdated(purchases: List<Purchase>?) {
                for (purchase in purchases!!) {
                    handlePurchase(activity, purchase)
                }
            }
            override fun onPurchaseFailed(billingErrorCode: Int) {}
            override fun onConsumeFinished(serviceErrorCode: String, billingException: BillingResult?) {}
            override fun onPurchaseCanceled() {}
            override fun onPurchaseSucceeded() {}
            override fun onBillingSetupFinished() {}
        })
    }

    /**
     * Google Play Billing 支付流程：创建 BillingHelper2 并处理购买结果
     */
    fun startBilling(activity: PayActivity) {
        // Each call starts a fresh map, dropping any orderNo entries stored earlier.
        orderPayLoads = mutableMapOf()
        billingHelper = BillingHelper2(activity, object : BillingHelper2.BillingListener {
            override fun onPurchasesUpdated(purchases: List<Purchase>?) {
                // With no purchases there is nothing to report; outside evoke mode the page is
                // still marked ready.
                if (purchases!!.isEmpty()) {
                    purchaseList.value = arrayListOf()
                    if (!evokeMode) {
                        paymentUrlReady.value = true
                    }
                } else {
                    // In evoke mode the page exits and loading stays up while the server is
                    // notified. Otherwise, purchases found at setup are processed while the page
                    // is shown as ready.
                    if (evokeMode) {
                        activity.exitPage()
                        showLoading()
                        showLoading()
                    } else {
                        paymentUrlReady.value = true
                    }
                    // The list is set before handling so that the removals in handlePurchase apply
                    // to it.
                    purchaseList.value = ArrayList(purchases)
                    for (purchase in purchases) {
                        handlePurchase(activity, purchase)
                    }
                }
            }

            override fun onPurchaseFailed(billingErrorCode: Int) {
                hideLoading()
                paying = false
                Toaster.toast(activity.resources.getString(R.string.title_pay_failed))
                payFinished.value = true
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_pay_failed", "支付失败", "充值页", "", "", "", "", "", "")
            }

            override fun onPurchaseCanceled() {
                payFinished.value = true
                Toaster.toast(activity.resources.getString(R.string.title_pay_failed))
                paying = false
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_pay_failed", "取消支付", "充值页", "", "", "", "", "", "")
            }

            override fun onConsumeFinished(serviceErrorCode: String, billingException: BillingResult?) {
                if (evokeMode) {
                    // The success toast needs a non-null result with an OK code; payFinished is
                    // set in evoke mode either way.
                    if (billingException != null && billingException.responseCode == BillingClient.BillingResponseCode.OK) {
                        Toaster.toast(MyApplication.instance.resources.getString(R.string.title_pay_success))
                    }
                    payFinished.value = true
                }
            }

            override fun onPurchaseSucceeded() {
                hideLoading()
                DeepLinkUtil.addPermanent(MyApplication.instance, "event_pay_success", "支付成功", "充值页", "", "", "", "", "", "")
            }

            override fun onBillingSetupFinished() {}
        })
    }
}
