package com.zenrivo.blackpearl.ui.category

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.NovelTypeVo

/**
 * The category screen: the novel types for the side list and one page of books at a time for the
 * chosen type (-1 all books, -2 the star rank).
 */
class CategoryViewModel : BaseViewModel() {

    private val novelRepo: NovelRepo by lazy {
        NovelRepo().also { repositories.add(it) }
    }

    val typeList = MutableLiveData<List<NovelTypeVo>>()

    /**
     * A null value tells the observer that the load failed.
     */
    val bookList = MutableLiveData<List<NovelVo>>()

    /**
     * The next page to request; it advances only after a successful load.
     */
    var page = 1

    init {
        novelRepo.getNovelTypes(object : BaseRepository.CommonCallback<List<NovelTypeVo>> {
            override fun onLoaded(value: List<NovelTypeVo>) {
                typeList.value = value
            }

            override fun onError(e: Throwable) {
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * A refresh is shown by the pull-to-refresh indicator, so only other loads show the loading
     * dialog.
     */
    fun loadNovels(tagId: Long, refresh: Boolean = false) {
        if (page == 1) {
            novelRepo.cancelGetNovel()
        }
        if (!refresh) {
            showLoading()
        }
        val callback = object : BaseRepository.CommonCallback<List<NovelVo>> {
            override fun onLoaded(value: List<NovelVo>) {
                page++
                bookList.value = value
            }

            override fun onError(e: Throwable) {
                bookList.value = null
                ExceptionHandler.handleException(e)
            }
        }
        when (tagId) {
            -1L -> novelRepo.getAll(page, null, callback)
            -2L -> novelRepo.getStarNovel(page, callback)
            else -> novelRepo.getAll(page, tagId, callback)
        }
    }
}
