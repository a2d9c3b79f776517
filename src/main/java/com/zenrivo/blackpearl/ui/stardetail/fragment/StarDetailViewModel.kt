/*
 * Loads one page of star records per call from StarRepo for the given type and posts it to
 * details, or null on failure. The page it reads comes from page, which the caller advances.
 */
package com.zenrivo.blackpearl.ui.stardetail.fragment

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.StarRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.StarDetailVo

class StarDetailViewModel : BaseViewModel() {

    var page = 1
    /**
     * A null value means the last load failed.
     */
    val details = MutableLiveData<List<StarDetailVo>?>()
    /**
     * Created, and registered with the base class's repositories, on the first loadDetails call.
     */
    private val starRepo by lazy { StarRepo().apply { repositories.add(this) } }

    fun loadDetails(type: Int) {
        starRepo.getStarDetails(type, page, object : BaseRepository.CommonCallback<List<StarDetailVo>> {
            override fun onLoaded(value: List<StarDetailVo>) {
                details.value = value
            }

            override fun onError(e: Throwable) {
                details.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }
}
