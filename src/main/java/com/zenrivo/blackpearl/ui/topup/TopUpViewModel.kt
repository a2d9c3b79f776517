/*
 * Loads top-up data through a lazily created TopUpRepo and publishes it. The pay-read
 * recommendation and the coin price list go into LiveData exposed by the two getters. Side effects
 * land on shared Constant LiveData: the top-up recommendation list and the last request time.
 * Order creation and dialog-close notices pass straight through to the repository, and order
 * results go to the caller's callback instead of to any LiveData.
 */
package com.zenrivo.blackpearl.ui.topup

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.TopUpRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoQuery
import com.zenrivo.blackpearl.ui.model.PayReadRecVo
import com.zenrivo.blackpearl.ui.model.PriceListVo
import com.zenrivo.blackpearl.ui.model.TopUpListVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.OrderVo

class TopUpViewModel : BaseViewModel() {
    private val payReadRec = MutableLiveData<PayReadRecVo>()
    private val topUpList = MutableLiveData<List<TopUpListVo>>()

    /**
     * Created on first use and added to repositories at that moment, so nothing is added unless a
     * load or notify call runs.
     */
    private val repo: TopUpRepo by lazy {
        TopUpRepo().also { repositories.add(it) }
    }

    fun loadPayReadRecommend() {
        val callback: BaseRepository.CommonCallback<PayReadRecVo> = object : BaseRepository.CommonCallback<PayReadRecVo> {
            override fun onLoaded(result: PayReadRecVo?) {
                // Requires a non-null result whose sort_rec holds a non-empty rec_list; otherwise
                // the !! operators or the [0] index throw inside this callback.
                payReadRec.value = result!!
                (Constant.getTopUpRec().value!! as MutableList<Any?>).add(0, result.sort_rec!!.rec_list!![0])
                // Assigning the same list back makes the shared LiveData notify its observers of
                // the in-place insertion, which mutating the list alone does not do.
                Constant.getTopUpRec().value = Constant.getTopUpRec().value
            }

            override fun onError(e: Throwable) {
                ExceptionHandler.handleException(e)
                (Constant.getTopUpRec().value!! as MutableList<Any?>).clear()
            }
        }

        repo.getPayReadRecommend(callback)
    }

    fun loadCoinPrices(type: String, bookId: Long) {
        val callback: BaseRepository.CommonCallback<List<TopUpListVo>> = object : BaseRepository.CommonCallback<List<TopUpListVo>> {
            override fun onLoaded(result: List<TopUpListVo>) {
                getTopUpList().value = result
                // Records the time in epoch milliseconds, and only when the load succeeds.
                Constant.getRequestTime().value = System.currentTimeMillis()
            }

            override fun onError(e: Throwable) {
                ExceptionHandler.handleException(e)
                // Null rather than an empty list tells observers that the load failed.
                getTopUpList().value = null
            }
        }
        repo.getCoinPriceList(type, bookId, callback)
    }

    fun fetchCoinOrder(coinPriceVo: PriceListVo, chapterId: Long?, payType: Int, chapterPayInfoQuery: ChapterPayInfoQuery?, callback: BaseRepository.CommonCallback<OrderVo>) {
        // Only the price id and its gift id are taken from the price entry.
        repo.getNewCoinOrderInfo(coinPriceVo.id, coinPriceVo.price_give_id, payType, chapterId, chapterPayInfoQuery, callback)
    }

    fun getPayReadRec(): MutableLiveData<PayReadRecVo> {
        return payReadRec
    }

    fun getTopUpList(): MutableLiveData<List<TopUpListVo>> {
        return topUpList
    }

    fun notifyDialogClosed(refId: Long, isClose: Boolean, novelId: Long?) {
        repo.dialogNewCloseNotify(refId, isClose, novelId)
    }
}
