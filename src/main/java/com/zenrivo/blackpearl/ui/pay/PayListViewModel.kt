/*
 * Fetches payment methods for the pay list screen and signals when they are ready. The results are
 * kept in paymentMethods, and methodsLoaded fires once that list has been updated, so observers
 * read the list rather than the LiveData value. novelId and chapterId are set by the activity from
 * its Intent and reused when it starts PayActivity.
 */
package com.zenrivo.blackpearl.ui.pay

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.PaymentMethodsRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.PaymentMethodVo

class PayListViewModel : BaseViewModel() {
    val finishEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val methodsLoaded: MutableLiveData<Unit> = MutableLiveData<Unit>()

    val paymentMethods: MutableList<PaymentMethodVo> = ArrayList<PaymentMethodVo>()

    var chapterId: Long? = null
    var novelId: Long? = null

    /**
     * Created on first use and added to the base class's repositories list.
     */
    private val repo: PaymentMethodsRepo by lazy {
        PaymentMethodsRepo().also { repositories.add(it) }
    }

    /**
     * giftType receives the activity's chargeType.
     */
    fun loadPaymentMethods(novelId: Long?, giftType: String, pos: Long) {
        repo.getAllPaymentMethods(
            novelId,
            giftType,
            pos,
            object : BaseRepository.CommonCallback<List<PaymentMethodVo>> {
                override fun onLoaded(list: List<PaymentMethodVo>?) {
                    // A null list leaves the previous contents in place, but the ready signal is
                    // still sent.
                    if (list != null) {
                        paymentMethods.clear()
                        paymentMethods.addAll(list.filterNotNull())
                    }
                    methodsLoaded.value = null
                    DeepLinkUtil.addPermanent(
                        MyApplication.instance,
                        "event_get_pay_way",
                        "获取支付方式成功",
                        "支付方式页",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                }

                // On error methodsLoaded is not set, so the activity's list is not rebuilt.
                override fun onError(e: Throwable) {
                    DeepLinkUtil.addPermanent(
                        MyApplication.instance,
                        "event_get_pay_way",
                        "获取支付方式失败",
                        "支付方式页",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    ExceptionHandler.handleException(e)
                }
            })
    }
}
