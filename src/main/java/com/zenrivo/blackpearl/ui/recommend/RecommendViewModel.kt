/*
 * Loads a floor's novels page by page through FloorRepo and posts each page, or null on failure,
 * to one LiveData. page is public and shared with the activity: callers set it to 1 to restart,
 * and each successful load moves it on by one.
 */
package com.zenrivo.blackpearl.ui.recommend

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.FloorRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.ExceptionHandler

class RecommendViewModel : BaseViewModel() {
    private val novelsLiveData = MutableLiveData<List<NovelVo>>()
    var page = 0
    fun getNovelsLiveData(): MutableLiveData<List<NovelVo>> {
        return novelsLiveData
    }

    private val floorRepo: FloorRepo by lazy {
        val floorRepo = FloorRepo()
        repositories.add(floorRepo)
        floorRepo
    }

    /**
     * Example: page set to 1 and the request succeeds, so page becomes 2 and the list is posted,
     * and the next call asks for page 2. A failure leaves page unchanged, so the next call retries
     * the same page.
     */
    fun loadNovels(floorId: Long) {
        // Loading the first page again drops any request still running
        if (page == 1) {
            floorRepo.cancelNovelRequest()
        }
        floorRepo.getNovelInFloor(floorId, page,
            object : BaseRepository.CommonCallback<List<NovelVo>> {
                override fun onLoaded(result: List<NovelVo>) {
                    // Incremented before posting, so observers already see the number of the next
                    // page to fetch.
                    page++
                    novelsLiveData.value = result
                }

                override fun onError(e: Throwable?) {
                    novelsLiveData.value = null
                    ExceptionHandler.handleException(e)
                }
            })
    }
}
