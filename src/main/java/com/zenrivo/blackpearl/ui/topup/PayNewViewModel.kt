/*
 * Runs a top-up screen that has three payment paths: Google Play in-app purchases through
 * BillingHelper2, and DANA and GoPay payments opened from links that the server returns. For Play,
 * launchInAppPurchase queries the SKU, stores the order number and SkuDetails under the SKU id in
 * orderPayLoads, sets isPurchaseConfirmed and starts the flow. Purchases reported back by the
 * listener go to verifyPurchase, which notifies the server and then acknowledges them. For DANA
 * and GoPay, a request method stores a link in payUrls and raises payUrlReadyLiveData, and the
 * matching open method then launches it. finishLiveData tells the screen to close.
 */
package com.zenrivo.blackpearl.ui.topup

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
import com.zenrivo.blackpearl.data.GpPaySuccessEventBean
import com.zenrivo.blackpearl.pay.google.billing.BillingHelper2
import com.zenrivo.blackpearl.repo.AppRepo
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.OrderRepo
import com.zenrivo.blackpearl.repo.TopUpRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.topup.activity.PayNewActivity
import com.zenrivo.blackpearl.ui.webview.WebViewActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class PayNewViewModel : BaseViewModel() {

    /**
     * Raised to close the screen, for example after a cancel, a failure, a confirmed Play result,
     * or once a DANA or GoPay link has been opened.
     */
    val finishLiveData = MutableLiveData<Boolean>()
    /**
     * Raised when the screen can show its pay options. This happens when a DANA or GoPay link
     * arrives, or when Play reports purchases before any purchase was launched here.
     */
    val payUrlReadyLiveData = MutableLiveData<Boolean>()
    /**
     * Mirrors the latest purchases update; entries are removed from the held list as the server
     * answers verifyPurchase.
     */
    val purchasesLiveData = MutableLiveData<ArrayList<Purchase>>()

    var novelId: Long? = null
    var chapterId: Long? = null

    /**
     * Written as the paying_user analytics property after the server accepts a purchase.
     */
    var payChannel = 0

    private var billingManager: BillingHelper2? = null

    /** skuId -> [orderNo, SkuDetails] */
    private lateinit var orderPayLoads: MutableMap<String, MutableList<Any>>

    /**
     * Becomes true only once launchInAppPurchase has started a purchase. It decides whether
     * billing callbacks close the screen, and whether purchases reported earlier only make the
     * options ready.
     */
    var isPurchaseConfirmed: Boolean = false

    /**
     * Keyed "dana" or "gopay"; filled by the request methods and read by the open methods.
     */
    private val payUrls = mutableMapOf<String, String>()

    var payInProgress = false

    /**
     * Must run before verifyPurchase, since orderPayLoads is assigned only here. Each call resets
     * that map, so any pending SKU-to-order entries are dropped, and replaces billingManager with
     * a helper whose listener drives the screen.
     */
    fun initBilling(activity: PayNewActivity) {
        orderPayLoads = mutableMapOf()
        billingManager = BillingHelper2(activity, object : BillingHelper2.BillingListener {
            override fun onFlowFinished() {
                hideLoading()
            }

            override fun onPaySuccess() {
                hideLoading()
                DeepLinkUtil.addPermanent(
                    MyApplication.instance,
                    "event_pay_success",
                    "支付成功",
                    "充值页",
                    "", "", "", "", "", ""
                )
            }

            override fun onCancelled() {
                // 退出
                finishLiveData.value = true
                Toaster.toast(activity.resources.getString(R.string.title_pay_failed))
                payInProgress = false
                // 取消支付事件
                DeepLinkUtil.addPermanent(
                    MyApplication.instance,
                    "event_pay_failed",
                    "取消支付",
                    "充值页",
                    "", "", "", "", "", ""
                )
            }

            override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
                // An empty update clears purchasesLiveData. If no purchase was launched here, the
                // pay options become ready.
                if (purchases!!.isEmpty()) {
                    purchasesLiveData.value = ArrayList()

                    if (!isPurchaseConfirmed) {
                        payUrlReadyLiveData.value = true
                    }

                    return
                }
                // After a launched purchase, the dialog is dismissed and loading is shown while
                // verification runs. Otherwise the options are shown while the reported purchases
                // are verified in the background.
                if (isPurchaseConfirmed) {
                    activity.dismissAndClose()
                    showLoading()
                } else {
                    payUrlReadyLiveData.value = true
                }
                purchasesLiveData.value = ArrayList(purchases)
                purchases.forEach { purchase ->
                    verifyPurchase(activity, purchase)
                }
            }

            override fun onPurchaseFailed(responseCode: Int) {
                hideLoading()
                payInProgress = false
                Toaster.toast(activity.resources.getString(R.string.title_pay_failed))
                finishLiveData.value = true

                // 支付失败
                DeepLinkUtil.addPermanent(
                    MyApplication.instance,
                    "event_pay_failed",
                    "支付失败",
                    "充值页",
                    "", "", "", "", "", ""
                )
            }

            // Acts only after a launched purchase. It shows the success toast when the response
            // code is 0 (BillingResponseCode.OK) and closes the screen in every case, including
            // when the result is null.
            override fun onPurchaseResult(sku: String?, billingResult: BillingResult?) {
                if (isPurchaseConfirmed) {
                    if (billingResult != null && billingResult.responseCode == 0) {
                        Toaster.toast(
                            MyApplication.instance.resources.getString(
                                R.string.title_pay_success
                            )
                        )
                    }

                    finishLiveData.value = true
                }
            }
        })
    }

    fun markPayReady() {
        payUrlReadyLiveData.value = true
    }

    /**
     * Loading is hidden as soon as the SKU query answers. A null or empty detail list, or a
     * response code other than OK, counts as a failure to start payment: it logs the evoke-failed
     * event, shows a toast, clears payInProgress and posts finish. postValue is used because it is
     * valid from any thread.
     */
    fun launchInAppPurchase(orderNo: String, skuid: String, activity: PayNewActivity) {
        payInProgress = true
        showLoading()

        billingManager?.querySkuDetails(
            BillingClient.SkuType.INAPP,
            listOf(skuid)
        )
        { result, skuDetailsList ->
            hideLoading()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.instance)

            if (skuDetailsList == null || result.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.size <= 0) {
                // The recharge_user property is set to "1" on both the failure path and the
                // success path.
                firebaseAnalytics.setUserProperty("recharge_user", "1")

                // 呼起支付失败
                DeepLinkUtil.addPermanent(
                    MyApplication.instance,
                    "event_pay_evoke_failed",
                    "呼起支付失败",
                    "充值页",
                    "", "", "", "", "", ""
                )

                Toaster.toast(activity.resources.getString(R.string.title_pay_failed_0))
                payInProgress = false
                finishLiveData.postValue(true)
                return@querySkuDetails
            }

            // Only the first SkuDetails is used. This entry lets verifyPurchase recover the order
            // number and price for the SKU, and a second launch for the same SKU overwrites it.
            orderPayLoads[skuid] = mutableListOf<Any>(orderNo, skuDetailsList[0])
            // Set before launchPurchase, so the listener callbacks of this flow already see a
            // confirmed purchase.
            isPurchaseConfirmed = true
            billingManager?.launchPurchase(
                skuDetailsList[0],
                BillingClient.SkuType.INAPP
            )
            firebaseAnalytics.setUserProperty("recharge_user", "1")

            // 呼起支付成功
            DeepLinkUtil.addPermanent(
                MyApplication.instance,
                "event_pay_evoke_success",
                "呼起支付成功",
                "充值页",
                "", "", "", "", "", ""
            )
        }

    }

    fun openDanaPay(activity: PayNewActivity) {
        // A missing key yields an empty id, and the screen then closes without opening anything.
        val invoiceId = if (payUrls.containsKey("dana")) payUrls["dana"] else ""
        if (TextUtils.isEmpty(invoiceId)) {
            finishLiveData.value = true
            return
        }
        // The stored value goes to WebViewActivity, and the screen closes once it is launched.
        activity.startActivity(
            WebViewActivity.createIntent(activity, invoiceId!!)
        )
        finishLiveData.value = true
    }

    fun openGoPay(activity: PayNewActivity) {
        val link = if (payUrls.containsKey("gopay")) payUrls["gopay"] else ""
        if (TextUtils.isEmpty(link)) {
            finishLiveData.value = true
            return
        }
        // Opens the returned link with an ACTION_VIEW intent. ActivityNotFoundException shows the
        // GoPay-specific tip, while any other exception shows the generic failure toast. The
        // screen closes in all three cases.
        try {
            val uri = Uri.parse(link)
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // 没有 GoPay 的 App，或者系统里找不到能处理这个 deeplink 的 Activity
            Toaster.toast(
                MyApplication.instance.resources.getString(
                    R.string.gopay_not_found_tip
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.toast(MyApplication.instance.resources.getString(R.string.title_pay_failed))
        }
        finishLiveData.value = true
    }

    /**
     * Releases the billing helper and nulls it, so later calls through ?. do nothing.
     */
    override fun onCleared() {
        super.onCleared()
        billingManager?.release()
        billingManager = null
    }

    private val orderRepo by lazy { OrderRepo().also(repositories::add) }
    private val topUpRepo by lazy { TopUpRepo().also(repositories::add) }
    private val appRepo by lazy { AppRepo().also(repositories::add) }

    /**
     * Replaces billingManager with a helper whose listener only sends reported purchases to
     * verifyPurchase and ignores all other callbacks. It leaves orderPayLoads untouched.
     */
    fun initBillingListener(activity: PayNewActivity) {
        billingManager = BillingHelper2(activity, object : BillingHelper2.BillingListener {
            override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
                purchases!!.forEach { purchase ->
                    verifyPurchase(activity, purchase)
                }
            }

            override fun onFlowFinished() {

            }

            override fun onPaySuccess() {

            }

            override fun onCancelled() {

            }

            override fun onPurchaseFailed(responseCode: Int) {

            }

            override fun onPurchaseResult(sku: String?, billingResult: BillingResult?) {

            }

        })
    }

    /**
     * Counts failed server notifications across all purchases and is never reset here. The first
     * three failures take the retry branch, and from the fourth on the service-failed event is
     * logged instead.
     */
    private var retryCount = 0

    /**
     * Removes the orderPayLoads entry for the purchase's first SKU, so each launched order is
     * matched at most once. A purchase with no entry is still sent to the server, with an empty
     * order number.
     */
    fun verifyPurchase(context: Context, purchase: Purchase) {
        val orderNo = orderPayLoads.remove(
            purchase.skus.first()
        )?.let {
            val orderNo = it[0] as String
            // The price is reported only for the PURCHASED state; a purchase in any other state
            // still notifies the server below.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val skuDetails = it[1] as SkuDetails
                // Divides the micros value by 1000; for example, 4,990,000 gives 4990.0.
                val price = skuDetails.priceAmountMicros.div(1000).toDouble()
                val currency = skuDetails.priceCurrencyCode

                // 拿price和currency去服务器打点
                appRepo.createGPPaySuccess(context, price, currency)
            }
            orderNo
        }.orEmpty()

        topUpRepo.notifyNewGpInApp(orderNo, purchase,
            object : BaseRepository.CommonCallback<Void> {
                override fun onLoaded(result: Void?) {
                    // Mutates the list held by purchasesLiveData without setting a new value, so
                    // observers are not notified of the removal.
                    purchasesLiveData.value?.remove(purchase)

                    // 服务器返回支付成功
                    DeepLinkUtil.addPermanent(
                        MyApplication.instance,
                        "event_service_pay_success",
                        "服务器返回支付成功",
                        "充值页",
                        "", "", "", "", "", ""
                    )

                    // The reader-side success event is posted only when both novelId and chapterId
                    // are set and the purchase was launched from this screen.
                    if (novelId != null && chapterId != null && isPurchaseConfirmed) {
                        RxBus.getDefault().post(GpPaySuccessEventBean("success"))
                    }

                    val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.instance)
                    firebaseAnalytics.setUserProperty("paying_user", payChannel.toString())
                    // Acknowledged only after the server has accepted the purchase.
                    billingManager?.acknowledgePurchase(purchase)
                    CommonUtil.updateUserData()
                    // Setting this shared LiveData, even to null, notifies its observers.
                    Constant.getUserChargeState().value = null
                    // A background verification of earlier purchases leaves the screen open; only
                    // a launched purchase closes it here.
                    if (isPurchaseConfirmed) {
                        hideLoading()
                        finishLiveData.value = true
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    purchasesLiveData.value?.remove(purchase)
                    ExceptionHandler.handleException(e)
                    // Closes the screen after a launched purchase even though the server rejected
                    // it, so the user is not left on a spinner.
                    if (isPurchaseConfirmed) {
                        finishLiveData.value = true
                    }

                    retryCount++
                    if (retryCount < 4) {
                        PayNewActivity().initBillingListener()
                    } else {
                        // 服务器返回支付失败
                        DeepLinkUtil.addPermanent(
                            MyApplication.instance,
                            "event_service_pay_failed",
                            "服务器返回支付失败",
                            "充值页",
                            "", "", "", "", "", ""
                        )
                    }
                }
            })
    }

    /**
     * Stores the returned value under "dana" for openDanaPay and raises payUrlReadyLiveData. On
     * error it shows the start-failure toast and closes the screen.
     */
    fun requestDanaCharge(orderNo: String, activity: PayNewActivity) {
        showLoading()
        orderRepo.createXenditDanaCharge(orderNo, buildDanaDeepLink(novelId, chapterId),
            object : BaseRepository.CommonCallback<String> {
                override fun onLoaded(result: String) {
                    payUrls["dana"] = result
                    payUrlReadyLiveData.value = true
                }

                override fun onError(e: Throwable?) {
                    Toaster.toast(activity.resources.getString(R.string.title_pay_failed_0))
                    finishLiveData.value = true
                }
            }
        )
    }

    /**
     * Stores the returned link under "gopay" for openGoPay. On error it shows the same
     * start-failure toast and closes the screen.
     */
    fun requestGoPayLink(orderNo: String, activity: PayNewActivity) {
        showLoading()
        orderRepo.createPayDeepLink(orderNo, buildGoPayDeepLink(novelId, chapterId),
            object : BaseRepository.CommonCallback<String> {
                override fun onLoaded(result: String) {
                    payUrls["gopay"] = result
                    payUrlReadyLiveData.value = true
                }

                override fun onError(e: Throwable?) {
                    Toaster.toast(activity.resources.getString(R.string.title_pay_failed_0))
                    finishLiveData.value = true
                }
            }
        )
    }

    /**
     * A null id becomes 0; for example, novelId 12 with no chapter yields novelId=12&chapterId=0
     * in the query. The result is sent with the order to createXenditDanaCharge.
     */
    private fun buildDanaDeepLink(novelId: Long?, chapterId: Long?): String {
        return "novelme://publisher.example/godana?novelId=${novelId ?: 0L}&chapterId=${chapterId ?: 0L}"
    }

    /**
     * Builds the same query as the DANA builder but with the gopay path, and is passed to
     * createPayDeepLink.
     */
    private fun buildGoPayDeepLink(novelId: Long?, chapterId: Long?): String {
        return "novelme://publisher.example/gopay?novelId=${novelId ?: 0L}&chapterId=${chapterId ?: 0L}"
    }
}
