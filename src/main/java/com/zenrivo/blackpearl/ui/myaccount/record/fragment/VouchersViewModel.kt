/*
 * Feeds the voucher screens through three LiveData fields, each filled from a VouchersRepo
 * callback on success or failure. The two paged loaders share the page counter and advance it only
 * after a successful load. Either loader therefore requests whatever page the other has already
 * reached. Failures in the paged loaders post null and then pass the error to ExceptionHandler.
 * loadWillExpire posts only the count taken from the hint object and leaves its field unchanged on
 * error.
 */
package com.zenrivo.blackpearl.ui.myaccount.record.fragment

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.VouchersRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.VouchersHintVo
import com.zenrivo.blackpearl.ui.model.VouchersVo
import com.zenrivo.blackpearl.util.ExceptionHandler

class VouchersViewModel : BaseViewModel() {

    val willExpire = MutableLiveData<Int>()  //即将过期的券
    val vouchersDetails = MutableLiveData<List<VouchersVo>?>()
    val consumeRecords = MutableLiveData<List<VouchersVo>?>()

    /**
     * Lazy, so the repo is built and added to the base class's repositories list only when a
     * loader first runs.
     */
    private val repo by lazy { VouchersRepo().also { repositories.add(it) } }

    /**
     * Starts at 1 and is shared by both paged loaders; after two successful detail loads it is 3,
     * and a following loadConsumeRecords asks for page 3.
     */
    var page = 1


    /**
     * 获取兑换记录
     */
    fun loadConsumeRecords(){
        repo.getConsumeRecord(page, object : BaseRepository.CommonCallback<List<VouchersVo>>{
            override fun onLoaded(result: List<VouchersVo>?) {
                // Advanced only on success, so a failed page is asked for again on the next call.
                page ++
                consumeRecords.value = result
            }

            override fun onError(e: Throwable?) {
                // Null is posted before the shared handler runs, so observers see the failure as
                // an empty value.
                consumeRecords.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * 获取代金券明细
     */
    fun loadVouchersDetails(size: Int) {
        DebugLogger.info("====getVouchers====start")
        repo.getVouchersDetails(page, size, object : BaseRepository.CommonCallback<List<VouchersVo>> {
            override fun onLoaded(result: List<VouchersVo>) {
                DebugLogger.info("====getVouchers====success")
                // Same shared counter as loadConsumeRecords, bumped only when the repo reports
                // success.
                page ++
                vouchersDetails.value = result
            }
            override fun onError(e: Throwable?) {
                vouchersDetails.value = null
                DebugLogger.error("====getVouchers====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     *  获取将要过期的过期券
     */
    fun loadWillExpire() {
        DebugLogger.info("====getWillexpire====start")
        repo.getWillexpire(object : BaseRepository.CommonCallback<VouchersHintVo> {
            override fun onLoaded(vo: VouchersHintVo?) {
                // Posts null when the repo delivers no hint object, otherwise its willExpireKupon
                // value.
                willExpire.value = vo?.willExpireKupon
                DebugLogger.info("====getWillexpire====success")
            }
            override fun onError(e: Throwable?) {
                DebugLogger.error("====getWillexpire====failed====msg=${e?.message}")
                ExceptionHandler.handleException(e)
            }
        })
    }
}
