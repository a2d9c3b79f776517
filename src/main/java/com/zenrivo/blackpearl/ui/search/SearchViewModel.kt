/*
 * Holds the search screen's state and loads its data. Typed text passes through a 200 ms debounce
 * into submitSearch, which resets paging, cancels the running search request and loads results
 * page by page into LiveData. An explicit submit also writes the keyword to the local search
 * history table, keeping a hit count per keyword and trimming the table once it holds over 100
 * rows. All database work runs on the io scheduler. Recommendation keywords, the recommended and
 * good lists, and kira rankings arrive through SearchRepo callbacks into LiveData, while hot-word
 * taps are reported through DataRepo and DeepLinkUtil.
 */
package com.zenrivo.blackpearl.ui.search

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.SearchHistory
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.DataRepo
import com.zenrivo.blackpearl.repo.SearchRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.ui.model.SearchVo
import com.zenrivo.blackpearl.util.DeepLinkUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.query.ActionEventQuery
import com.zenrivo.blackpearl.ui.model.CommonRankVo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 搜索页面ViewModel
 */
class SearchViewModel : BaseViewModel() {
    /**
     * Built once in init; each subscription runs the create block, which stores that subscriber's
     * emitter in the emitter field.
     */
    private lateinit var observable: Observable<String>
    /**
     * Null until observeSearchInput first subscribes; onSearchTextChanged pushes typed keys
     * through it.
     */
    private var emitter: ObservableEmitter<String>? = null
    /**
     * Subscription made by observeSearchInput; once it is disposed, the next onSearchTextChanged
     * subscribes again and so replaces emitter.
     */
    private var disposable: Disposable? = null
    init {
        initEmitter()
    }
    private fun initEmitter() {
        // There is no subscribeOn, so this block runs on the subscribing thread during subscribe,
        // and emitter is set before subscribe returns.
        observable = Observable.create {
            emitter = it
        }
    }

    val recommendKey = MutableLiveData<String>()
    val searchResults = MutableLiveData<List<NovelVo>>()
    private val pendingNovels = MutableLiveData<List<NovelVo>>()
    private val loadedNovels = MutableLiveData<List<NovelVo>>()

    val kiraResults = MutableLiveData<List<CommonRankVo>>()
    val recList = MutableLiveData<List<RecListVo>>()
    val goodRecList = MutableLiveData<List<RecListVo>>()

    var searchKeyword: String? = null
    var searchRecTitle: String? = null
    var goodRecTitle: String? = null
    /**
     * Next page to request: submitSearch resets it to 1, and each successful load raises it by
     * one.
     */
    var page = 1

    /**
     * This class only clears these lists, on every recommendation load, whether it succeeds or
     * fails.
     */
    val historyIds: MutableList<Long> = mutableListOf()
    val trackedIds: MutableList<Long> = mutableListOf()
    private var newSearch: Boolean = true
    val clearSignal = MutableLiveData<Unit>()
    /**
     * The repo is created on first access to searchRepo and added to repositories at that moment,
     * so a repo that is never used is never registered.
     */
    private val searchRepoLazy = lazy {
        SearchRepo().also {
            repositories.add(it)
        }
    }
    private val searchRepo: SearchRepo
        get() = searchRepoLazy.value
    
    private val dataRepoLazy = lazy {
        DataRepo().also {
            repositories.add(it)
        }
    }
    private val dataRepo: DataRepo
        get() = dataRepoLazy.value


    /**
     * Counts every history row on the io scheduler. With no observeOn, the result callback also
     * runs there, so the trim stays off the main thread. It trims only when the count is above
     * 100: 101 rows trim, 100 do not.
     */
    private fun trimHistory() {
        Observable.create<Int> {
            val result = BPDatabase.getInstance().searchHistoryDao.getAll().count()
            it.onNext(result)
        }.subscribeOn(Schedulers.io())
                .subscribe({
                    DebugLogger.f("====resize====success$it")
                    if (it > 100) BPDatabase.getInstance().searchHistoryDao.trimOldEntries()
                }, {
                    DebugLogger.d("====resize====failed====msg=" + it.message)
                })
    }


    /**
     * Inserts the row on the io scheduler and, on success, checks the table size through
     * trimHistory; failures are only logged.
     */
    private fun addHistory(searchHistory: SearchHistory) {
        Observable.create<Long> {
            // Rows saved while the user is not a visitor get owner 1.
            if (!SPUtils.isVisitor(MyApplication.instance, true)) {
                searchHistory.owner = 1L
            }
            val result = BPDatabase.getInstance().searchHistoryDao.insert(searchHistory)
            it.onNext(result)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
                .subscribe({
                    DebugLogger.f("====addHistory====success")
                    trimHistory()
                }, {
                    DebugLogger.d("====addHistory====failed====msg=" + it.message)
                })
    }


    /**
     * Only the last key typed within 200 ms reaches submitSearch, and it arrives on the main
     * thread because submitSearch sets LiveData values.
     */
    private fun observeSearchInput() {
        disposable = observable.debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A new word starts again from the first page (submitSearch sets it); the word
                    // already searched keeps its page.
                    submitSearch(it, true)
                }
    }


    fun clearHistory() {
        Observable.create<Boolean> {
            BPDatabase.getInstance().searchHistoryDao.deleteAll()
            it.onNext(true)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DebugLogger.f("====cleanHistory$it")
                }, {
                    DebugLogger.d("====cleanHistory" + it.message)
                })
    }


    /**
     * Subscribes first when nothing is listening yet or the last subscription was disposed,
     * because emitter only exists during a live subscription; the key then enters the debounce.
     */
    fun onSearchTextChanged(key: String) {
        if (emitter != null) {
            disposable!!.run {
                if (isDisposed) {
                    observeSearchInput()
                }
            }
        } else {
            observeSearchInput()
        }
        emitter!!.onNext(key)
    }


    /**
     * Does nothing while searchKeyword is null. Otherwise it looks up a row with the same content
     * and saves the keyword with the current time and a raised hit count.
     */
    fun saveSearchHistory() {
        val keyword = searchKeyword ?: return
        val currentTimeMillis = System.currentTimeMillis()
        val searchHistory = SearchHistory(content = keyword, lastTime = currentTimeMillis)
        val searchHistoryDao = BPDatabase.getInstance().searchHistoryDao

        searchHistoryDao.findByContent(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DebugLogger.f("====checkHistory hitcount=" + it.hitCount)
                    // Carries the found row's id, so the saved row keeps that entry's id
                    // instead of getting a new one.
                    searchHistory.id = it.id
                    // A stored count of 3 becomes 4; a stored null counts as 0 and becomes 1.
                    searchHistory.hitCount = if (it.hitCount == null) 1L else it.hitCount!! + 1L
                    addHistory(searchHistory)
                }, {
                    // Any lookup error is handled as if there were no earlier entry, so the
                    // keyword is saved with hitCount 1.
                    DebugLogger.d("====checkHistory empty" + it.message)
                    searchHistory.hitCount = 1L
                    addHistory(searchHistory)
                })
    }


    /**
     * On failure, recommendKey keeps its previous value and the error goes to ExceptionHandler.
     */
    fun loadRecommendKey() {
        DebugLogger.f("====getRecommendKey====start")
        searchRepo.getRecommendKey(object : BaseRepository.CommonCallback<String> {
            override fun onLoaded(result: String) {
                DebugLogger.f("====getRecommendKey====success")
                recommendKey.value = result
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getRecommendKey====failed====msg=" + e?.message)
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadRecommendSearch(){
        searchRepo.getRecommendSearch(object : BaseRepository.CommonCallback<SearchVo> {
            // A null result sets both titles and both lists to null. On failure only the titles
            // are nulled, and the lists keep their last values.
            override fun onLoaded(result: SearchVo?) {
                historyIds.clear()
                trackedIds.clear()
                searchRecTitle = result?.search_rec?.rec_info?.title
                goodRecTitle = result?.good_rec?.rec_info?.title
                recList.value = result?.search_rec?.rec_list
                goodRecList.value = result?.good_rec?.rec_list
                DebugLogger.f("====getRecommendSearch====success")
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getRecommendSearch====failed====msg=" + e?.message)
                historyIds.clear()
                trackedIds.clear()
                searchRecTitle = null
                goodRecTitle = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * 点击热词上送点击事件
     */
    fun trackHotWordClick(associatedId: Long) {
        // No event is sent while searchKeyword is null; the current keyword is the reported value
        // in both the action event and the DeepLinkUtil record.
        val keyword = searchKeyword ?: return
        val actionEventQuery = ActionEventQuery()
        actionEventQuery.action = "elastic_search"
        actionEventQuery.associatedId = associatedId
        actionEventQuery.value = keyword
        dataRepo.actionEvent(actionEventQuery)

        DeepLinkUtil.addPermanent(
                MyApplication.instance,
                "event_search_word",
                "点击热词",
                "搜索页",
                "",
                "",
                "",
                "",
                actionEventQuery.value.toString(),
                ""
        )
    }

    /**
     * 加载搜索结果
     */
    fun loadSearchResults() {
        // Requests page number page for searchKeyword. Success raises page so the next call
        // fetches the following page: after a new search page is 1, and the first success makes it
        // 2. An error posts null and leaves page unchanged, so calling again retries the same
        // page.
        val keyword = searchKeyword ?: return
        searchRepo.getSearchResult(keyword, page,
                object : BaseRepository.CommonCallback<List<NovelVo>> {
                    override fun onLoaded(result: List<NovelVo>) {
                        page++
                        searchResults.value = result
                    }

                    override fun onError(e: Throwable?) {
                        searchResults.value = null
                        DebugLogger.d("BX====getAllByKey====failed====msg=" + e?.message)
                        ExceptionHandler.handleException(e)
                    }
                })
    }


    /**
     * 搜索提交
     */
    fun submitSearch(keyword: String?, isNewSearch: Boolean) {
        // Null keywords are ignored.
        keyword ?: return
        // True comes from the debounced typing path and skips a repeat of the current keyword.
        // False is an explicit submit that always runs, even for the same keyword, and records it
        // in history.
        if (isNewSearch) {
            if (searchKeyword == keyword) {
                // 当关键词不变时
                return
            }
            searchKeyword = keyword
            newSearch = true
            page = 1
            searchRepo.cancelSearchRequest()  //中断搜索中的任务
        } else {
            newSearch = false
            page = 1
            searchKeyword = keyword
            // searchKeyword must be set before this call, since saveSearchHistory reads it.
            saveSearchHistory()
            searchRepo.cancelSearchRequest()  //中断搜索中的任务
        }
        // clearSignal fires before the load so observers can clear old results first; page is
        // already 1 here, so the load fetches the first page.
        clearSignal.value = null
        loadSearchResults()
    }


    /**
     * 热搜kiranolist
     */
    fun loadKiraResults(tagId: Int) {
        DebugLogger.f("getKiraNoResult : start")
        // On failure, kiraResults keeps its previous list.
        searchRepo.getKiraNOResult( tagId, object : BaseRepository.CommonCallback<List<CommonRankVo>> {
            override fun onLoaded(result: List<CommonRankVo>) {
                kiraResults.value = result
                DebugLogger.f("getKiraNoResult : success")
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("getKiraNoResult : failed --> msg=" + e?.message)
                ExceptionHandler.handleException(e)
            }
        })
    }
}
