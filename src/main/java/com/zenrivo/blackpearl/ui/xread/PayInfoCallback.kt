/*
 * Applies a chapter pay-info response to the reader's view model. It replaces the charge list,
 * sets the first-buy flag and the coin and kupon balances, and saves the balances to the user
 * table. It then hides loading and shows the price dialog with the short content. Failures are
 * logged and set errorLive to true.
 */
package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.model.UserPayInfoVo
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LoGUtil
import com.zenrivo.blackpearl.util.RxUtil
import io.reactivex.ObservableEmitter

class PayInfoCallback(private val viewModel: XReadViewModel, private val shortContent: String) : BaseRepository.CommonCallback<UserPayInfoVo> {

    override fun onLoaded(result: UserPayInfoVo) {
        viewModel.chargeInfoList.clear()
        if (result.chapterPayInfoList != null)
            viewModel.chargeInfoList.addAll(result.chapterPayInfoList!!)
        // Missing fields fall back to false for first-buy and to 0 for both balances.
        viewModel.setFirstBuy(if (result.firstBuy != null) result.firstBuy!! else false)
        viewModel.setCoinBalance(if (result.coin != null) result.coin!! else 0)
        viewModel.setKuponBalance(if (result.kupon != null) result.kupon!! else 0)
        // The save reads the balances back from the view model, so the setters above must run
        // first, and result.userId must be non-null.
        RxUtil.IO2Main<Any> {
            saveUserPayInfo(result, viewModel, it)
        }.subscribe()
        viewModel.dismissLoading()
        viewModel.setShowPriceDialog(true)
        viewModel.shortContentLive.value = shortContent
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        ExceptionHandler.handleException(e)
        LoGUtil.e("====getChapterPayInfo129 ====failed====msg=")
        viewModel.errorLive.value = true
    }

    companion object {
        private fun saveUserPayInfo(result: UserPayInfoVo, viewModel: XReadViewModel, emitter: ObservableEmitter<Any>) {
            BPDatabase.getInstance().userDao().updateCoin(result.userId!!, viewModel.coinBalance!!)
            BPDatabase.getInstance().userDao().updateStars(result.userId!!, viewModel.kuponBalance!!)
        }
    }

}
