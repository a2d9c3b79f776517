/*
 * Fetches two kinds of rank data through a lazily created RankRepo and publishes each result into
 * its own LiveData for observers. Each load shows loading before the request and hides it in both
 * callbacks, so the indicator ends whether the call succeeds or fails. On failure the error is
 * logged and passed to ExceptionHandler, and the matching LiveData is set to null, which observers
 * must treat as the no-data case.
 */
package com.zenrivo.blackpearl.ui.seasonlist

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.RankRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.RankNewVoResult
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.RankVo

class BillboardViewModel : BaseViewModel() {

    /**
     * Created on first use and registered in repositories at creation.
     */
    private val rankRepo by lazy { RankRepo().apply { repositories.add(this) } }
    val rankListLiveData = MutableLiveData<List<RankVo>>()
    val newRankLiveData = MutableLiveData<RankNewVoResult?>()

    fun loadNewRankList() {
        showLoading()
        rankRepo.getNewRankList(object : BaseRepository.CommonCallback<RankNewVoResult> {
            override fun onLoaded(result: RankNewVoResult) {
                hideLoading()
                DebugLogger.info("====getNewRankList====success")
                newRankLiveData.value = result

            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.error("====getNewRankList====failed====msg=" + e?.message)
                ExceptionHandler.handleException(e)
                // Posting null rather than leaving the old value lets observers tell a failed load
                // from no update.
                newRankLiveData.value = null

            }

        })
    }

    fun loadRankList() {
        showLoading()
        rankRepo.getRankList(object : BaseRepository.CommonCallback<List<RankVo>> {
            override fun onLoaded(result: List<RankVo>) {
                hideLoading()
                DebugLogger.info("====getRankList====success")
                rankListLiveData.value = result

            }

            override fun onError(e: Throwable?) {
                hideLoading()
                DebugLogger.error("====getRankList====failed====msg=" + e?.message)
                ExceptionHandler.handleException(e)
                // The LiveData is typed with a non-null list but receives null here; the
                // activity's observer skips null values.
                rankListLiveData.value = null

            }

        })
    }

}
