/*
 * Fetches consume records from CoinRepo one page at a time and publishes each page, or null on
 * failure, through records.
 */
package com.zenrivo.blackpearl.ui.myaccount.record

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.CoinRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ConsumeRecordVo
import com.zenrivo.blackpearl.util.ExceptionHandler

class CostRecordViewModel : BaseViewModel() {

    val records = MutableLiveData<List<ConsumeRecordVo>>()

    /**
     * The page starts at 1 and advances only after a non-null page arrives, so a failed or null
     * load asks for the same page next time.
     */
    var page = 1

    /**
     * The repo is created on first use and registered in repositories.
     */
    private val repo by lazy {
        CoinRepo().also {
            repositories.add(it)
        }
    }

    fun loadRecords() {
        repo.getConsumeRecord(page, object : BaseRepository.CommonCallback<List<ConsumeRecordVo>> {
            override fun onLoaded(data: List<ConsumeRecordVo>?) {
                if (data != null) page++
                records.setValue(data)
            }

            override fun onError(throwable: Throwable) {
                records.value = null
                ExceptionHandler.handleException(throwable)
            }
        })
    }
}
