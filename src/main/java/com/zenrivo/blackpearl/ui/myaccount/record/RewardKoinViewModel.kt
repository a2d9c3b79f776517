/*
 * Loads income record pages for the reward coin screen. Each load shows the loading state and asks
 * the coin repository for the current page. On success or failure it hides the loading state
 * before publishing the list or null.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.util.ExceptionHandler

class RewardKoinViewModel : BaseViewModel() {

    /**
     * This class never changes page itself; the observing screen advances it and resets it to 1.
     */
    var page = 1
    val records = MutableLiveData<List<ConsumeRecordVo>?>()
    private val coinRepoLazy = lazy {
        CoinRepo().also { repositories.add(it) }
    }

    private val coinRepo: CoinRepo
        get() = coinRepoLazy.value

    fun loadIncomeRecords() {
        showLoading()
        coinRepo.getIncomeRecord(page, object : BaseRepository.CommonCallback<List<ConsumeRecordVo>?> {
            override fun onLoaded(list: List<ConsumeRecordVo>?) {
                hideLoading()
                records.value = list
            }

            override fun onError(e: Throwable) {
                hideLoading()
                records.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }
}
