/*
 * Holds the data for the book-store screens. Each load method asks DiscoverRepo for one kind of
 * content through a CommonCallback. It publishes the result to a matching LiveData, or null on
 * failure, and the screen observes those LiveData. Failures are also logged and handed to
 * ExceptionHandler. The page counter is shared with the caller: the caller sets it, loadMore sends
 * it with the request, and only a successful load advances it.
 */
package com.zenrivo.blackpearl.ui.bookstore

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.DiscoverRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.DiscoverMenuVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.util.ExceptionHandler

class BookStoreViewModel : BaseViewModel() {
    private val repo: DiscoverRepo by lazy {
        // The repository is added to repositories on first use, which happens on the first load call.
        DiscoverRepo().apply { repositories.add(this) }
    }

    /**
     * Page number sent with the next loadMore request. It starts at 0 here, and callers set it to
     * 1 to restart. Each successful loadMore adds one, so it reads 2 once the first page has
     * loaded.
     */
    var page = 0
    val menusLiveData = MutableLiveData<List<DiscoverMenuVo>>()
    val discoverListLiveData = MutableLiveData<List<DiscoverListVo>>()
    val recommendIds = mutableListOf<String>()
    val recListLiveData = MutableLiveData<List<RecListVo>>()
    val titleLiveData = MutableLiveData<String>()

    fun loadMenus() {
        repo.getMenus(object : BaseRepository.CommonCallback<List<DiscoverMenuVo>> {
            override fun onLoaded(response: List<DiscoverMenuVo>) {
                menusLiveData.value = response
            }

            override fun onError(e: Throwable?) {
                // Null tells observers the request failed, which is different from an empty list.
                menusLiveData.value = null
                DebugLogger.d("====getMenu====failed====msg=" + e?.message)
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadMore(recId: String, id: String) {
        // Page 1 is a fresh load, so any pending paging request is cancelled before the new
        // first-page request starts.
        if (page == 1) {
            repo.cancelMoreRequest()
        }
        repo.getMore(recId, id, page, object : BaseRepository.CommonCallback<DiscoverListVo> {
            override fun onLoaded(response: DiscoverListVo) {
                // The page is advanced before publishing. Observers that run during the LiveData
                // update therefore already see the next page number.
                page++
                recListLiveData.value = response.list
                titleLiveData.value = response.title
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getMore====failed====msg=" + e?.message)
                ExceptionHandler.handleException(e)
                // A null list tells the observer to show an error. The page stays unchanged, so
                // the next call asks for the same page again.
                recListLiveData.value = null
            }
        })
    }

    fun loadRecommend(pid: String) {
        repo.getRecommendDiscover(pid, object : BaseRepository.CommonCallback<List<DiscoverListVo>> {
            override fun onLoaded(response: List<DiscoverListVo>) {
                recommendIds.clear()
                discoverListLiveData.value = response
            }

            override fun onError(e: Throwable?) {
                recommendIds.clear()
                discoverListLiveData.value = null
                DebugLogger.d("====getRecommendDiscover====failed====msg=" + e?.message)
                ExceptionHandler.handleException(e)
            }
        })
    }
}
