/*
 * Loads a book's chapter catalog, bookmarks and paid-chapter ids, and publishes them through
 * LiveData for ContentActivity. The first requestChapters call reads a downloaded copy on the io
 * scheduler and publishes its parsed chapters on the main thread. Whether or not that read
 * succeeded, it then fetches the first server page; later calls fetch only the next page. Server
 * paging depends on page and descending, which the activity resets, and on chapterLoaded, which
 * stays true after the first successful page.
 */
package com.zenrivo.blackpearl.ui.bookdetail.content

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.reader.exception.DecryptException
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BookmarkRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.LocalDataParseUtil
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.novel.server.api.vo.BookmarkVo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContentViewModel : BaseViewModel() {
    /**
     * Setting the order, even to the same value, asks the repository to cancel its outstanding
     * chapter request.
     */
    var descending = false
        set(value) {
            field = value
            //取消之前加载的数据
            novelRepo.cancelChapterRequest()
        }
    /**
     * Set by the first successful server page and never cleared here; the activity uses it to stop
     * showing the local list.
     */
    var chapterLoaded = false
    private var initialized = false
    val chapterList = MutableLiveData<List<ChapterVoModel>?>()
    /**
     * Next server page to request; it is incremented only on success, so a failed page is
     * requested again.
     */
    var page = 1
    val localChapters = MutableLiveData<List<ChapterVoModel>?>()
    /**
     * Posted with a null Unit value purely as an event; observers still run.
     */
    val clearSignal = MutableLiveData<Unit>()
    val chargeChapterIds = MutableLiveData<List<Long>>()
    /**
     * Created on first use and added to repositories.
     */
    private val novelRepo by lazy { NovelRepo().also { repositories.add(it) } }
    private val bookmarkRepo by lazy { BookmarkRepo().also { repositories.add(it) } }
    val bookmarks = MutableLiveData<List<BookmarkVo>?>()

    @Throws(DecryptException::class)
    private fun loadLocalChapters(autoId: Long, path: String): List<ChapterVoModel>? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val localChapters = LocalDataParseUtil.getChapter(path)
        val idList = LocalDataParseUtil.getLocalPaidList(path, autoId)
        if (localChapters == null || idList == null) {
            return localChapters
        }

        // Each chapter with chargeStatus 1 whose id is in the paid list becomes 2; for example,
        // ids [5] move chapter 5 from 1 to 2 and leave the other chapters alone.
        for (id in idList) {
            for (chapter in localChapters) {
                if (chapter.chargeStatus == 1) {
                    if (chapter.id != id) {
                        continue
                    }
                    chapter.chargeStatus = 2
                }
            }
        }
        return localChapters
    }

    private fun onChaptersLoaded(autoId: Long,list: List<ChapterVoModel>?){
        // Published even when null; the activity ignores a null local list.
        localChapters.setValue(list)
        fetchChapters(autoId)
    }

    private fun onChaptersError(autoId: Long,e: Throwable){
        // A failed local read is discarded and the server fetch still runs.
        fetchChapters(autoId)
    }

    private fun fetchChapters(autoId: Long) {
        DebugLogger.f("====getContent====start")
        // Read at call time, so the request follows the latest order set.
        val des = if (descending) "DESC" else "ASC"
        novelRepo.getChapters(autoId, des, page, object : BaseRepository.CommonCallback<List<ChapterVoModel>> {
            override fun onLoaded(list: List<ChapterVoModel>) {
                DebugLogger.f("====getContent==success")
                chapterLoaded = true
                // The clear signal must precede chapterList so that old rows are removed before
                // the first page is appended.
                if (page == 1) {
                    clearSignal.setValue(null)
                }
                page++
                chapterList.setValue(list)
            }

            override fun onError(e: Throwable?) {
                // Null marks the failure; page stays unchanged.
                chapterList.setValue(null)
                DebugLogger.d("====getContent==failed==msg=" + e?.message)
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadBookmarks(autoId: Long) {
        // Visitors get no request and no posted value.
        if (SPUtils.isVisitor(MyApplication.instance, true)) {
            return
        }
        bookmarkRepo.getMyBookmark(autoId, callback = object : BaseRepository.CommonCallback<List<BookmarkVo>?> {
            override fun onLoaded(t: List<BookmarkVo>?) {
                bookmarks.setValue(t)
                DebugLogger.f("====getNovelBookmark==ssssssss" +t?.size)
            }
            override fun onError(e: Throwable?) {
                // Null makes the activity show the bookmark footer error.
                bookmarks.setValue(null)
                DebugLogger.d("====getNovelBookmark==ffffffffffff==msg=" + e?.message)
            }
        })
    }

    private fun loadChapterText(bookId: Long, emitter: ObservableEmitter<String>) {
        val novelList = BPDatabase.getInstance().downloadNovelDao.queryListById(bookId)
        // Uses the first downloaded record's local path, or an empty string when the book has no
        // download record.
        val path = if (!novelList.isEmpty()) {
            novelList[0].localPath
        } else ""
        emitter.onNext(path)
        emitter.onComplete()
    }

    fun requestChapters(autoId: Long) {
        // Only the first call reads local data, and that chain calls fetchChapters itself.
        if (!initialized) {
            initialized = true
            loadContent(autoId)
        } else {
            fetchChapters(autoId)
        }
    }

    fun loadChargeChapterIds(autoId: Long) {
        novelRepo.getChargeChapterIds(autoId, object : BaseRepository.CommonCallback<List<Long>> {
            override fun onLoaded(t: List<Long>) {
                chargeChapterIds.setValue(t)
            }

            // Errors are ignored, so the previous paid ids stay in place.
            override fun onError(e: Throwable?) {}
        })

    }

    fun loadContent(autoId: Long?) {
        // A null id does nothing.
        autoId ?: return
        // The database query and file parsing run on the io scheduler, and results land on the
        // main thread. In RxJava 2 a null returned from map reaches onChaptersError as a
        // NullPointerException, so an empty path skips localChapters and goes straight to the
        // server.
        Observable.create(ObservableOnSubscribe<String> { emitter -> loadChapterText(autoId, emitter) })
                .map { path: String -> loadLocalChapters(autoId, path) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { list ->
                            onChaptersLoaded(autoId, list)
                        },
                        { e ->
                            onChaptersError(autoId, e)
                        }
                )
    }
}
