/*
 * Holds LiveData for payment methods, coin prices and an order, and creates its payment-method and
 * coin repositories only on first use.
 */
package com.zenrivo.blackpearl.ui.recharge

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.repo.PaymentMethodsRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.CoinPriceVo
import com.zenrivo.novel.server.api.vo.OrderVo
import com.zenrivo.novel.server.api.vo.PaymentMethodVo

class RechargeViewModel : BaseViewModel() {
    private val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodVo>>()
    private val coinPricesLiveData = MutableLiveData<List<CoinPriceVo>>()
    private val orderLiveData = MutableLiveData<OrderVo>()

    /**
     * Created on first access and added to the base class's repositories list at that moment, so a
     * repository is never created or registered until something reads this property.
     */
    private val paymentMethodsRepo: PaymentMethodsRepo by lazy {
        val paymentMethodsRepo = PaymentMethodsRepo()
        repositories.add(paymentMethodsRepo)
        paymentMethodsRepo
    }

    private val coinRepo: CoinRepo by lazy {
        val coinRepo = CoinRepo()
        repositories.add(coinRepo)
        coinRepo
    }
}
