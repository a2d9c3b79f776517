/*
 * Loads the signed-in user's bookshelf and several recommendation blocks through two repositories,
 * and publishes each result through LiveData or a plain title field for the UI to observe. Each
 * repository is created on first use and added to the inherited repositories list. Removing books
 * is two-stage: the remote removal runs first, and only on success are downloaded copies cleared
 * from disk and the local database, which then sets removeDone and hides loading. Opening a book
 * checks stored reading history to choose between a plain open and a resume at the saved chapter
 * and position.
 */
package com.zenrivo.blackpearl.ui.bookshelf

import androidx.lifecycle.MutableLiveData

import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.data.NovelVoWithHistory
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BookshelfRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.BookShelfBottomVo
import com.zenrivo.blackpearl.ui.model.BookShelfTopVo
import com.zenrivo.blackpearl.ui.model.ChapterVoModel
import com.zenrivo.blackpearl.ui.model.FloatModel
import com.zenrivo.blackpearl.ui.model.NovelVo
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.ZipUtil

import com.zenrivo.blackpearl.util.DebugLogger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookShelfViewModel : BaseViewModel() {
    private val bookshelfRepo: BookshelfRepo by lazy {
        BookshelfRepo().apply {
            repositories.add(this)
        }
    }
    private val novelRepo: NovelRepo by lazy {
        NovelRepo().apply {
            repositories.add(this)
        }
    }
    val bookList = MutableLiveData<List<NovelVo>>()
    val editing = MutableLiveData<Boolean>()
    val removeDone = MutableLiveData<Boolean>()
    val bookToOpen = MutableLiveData<NovelVo>()
    val recommendNovels = MutableLiveData<List<NovelVo>>()
    /**
     * Title fields are assigned before their matching LiveData is set, so an observer of the list
     * can read the matching title.
     */
    var topRecommendTitle: String? = null
    var floatTitle: String? = null

    val shelfRecommendList = MutableLiveData<List<RecListVo>>()
    val bottomVo = MutableLiveData<BookShelfBottomVo>()
    var bottomRecTitle: String? = null
    val floatRecList = MutableLiveData<List<RecListVo>>()
    /**
     * Cleared, together with pendingIds, whenever loadRecommendNovels, loadBottomRec, loadShelfTop
     * or loadShelfFloat completes, on success or error; nothing in this class adds to either list.
     */
    val selectedBookIds: MutableList<Long> = arrayListOf()

    val pendingIds: MutableList<Long> = arrayListOf()

    val historyBook = MutableLiveData<NovelVoWithHistory>()
    private var floatModel = MutableLiveData<FloatModel>()
    val novelInfo = MutableLiveData<NovelVo>()


    fun loadMyBookshelf() {
        // Visitors get an early return, so bookList keeps its previous value and no request is
        // made.
        if (SPUtils.isVisitor(MyApplication.instance, true)) return
        bookshelfRepo.getMyBookshelf(1, object : BaseRepository.CommonCallback<List<NovelVo>> {
            override fun onLoaded(result: List<NovelVo>) {
                bookList.value = result
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getBooks====failed====msg=${e?.message}")
                // Null rather than an empty list lets observers tell a failed load apart from an
                // empty shelf.
                bookList.value = null
                ExceptionHandler.handleException(e)
            }

        })
    }


    /**
     * Shows loading here; on success deleteSelected hides it and reports removeDone true, while a
     * remote failure hides it at once and reports false.
     */
    fun removeBooks(books: List<Long>) {
        showLoading()
        bookshelfRepo.removeBook(books, object : BaseRepository.CommonCallback<Void?> {
            override fun onLoaded(v: Void?) {
                deleteSelected(books)
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====removeBook====failed====msg=${e?.message}")
                hideLoading()
                removeDone.value = false
                ExceptionHandler.handleException(e)
            }
        })
    }

    fun loadRecommendNovels() {
        bookshelfRepo.getRecommendNovel(object : BaseRepository.CommonCallback<List<NovelVo>> {
            override fun onLoaded(result: List<NovelVo>) {
                selectedBookIds.clear()
                pendingIds.clear()
                recommendNovels.value = result
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getRecommendNovel====failed====msg=${e?.message}")
                selectedBookIds.clear()
                pendingIds.clear()
                ExceptionHandler.handleException(e)
                recommendNovels.value = null
            }
        })
    }


    fun stopEditing() {
        editing.value = false
    }

    fun startEditing() {
        editing.value = true
    }

    /**
     * Forwards the id to the repository with no callback, so no result or error reaches this
     * class.
     */
    fun reportAction(id: Long) {
        bookshelfRepo.actionEvent(id)
    }

    fun loadBottomRec() {
        bookshelfRepo.getBookShelfBottomRec(object : BaseRepository.CommonCallback<BookShelfBottomVo> {
            override fun onLoaded(result: BookShelfBottomVo?) {
                selectedBookIds.clear()
                pendingIds.clear()
                // On error bottomVo is left unchanged and only the title is reset.
                bottomRecTitle = result?.rec_info?.title
                bottomVo.value = result!!
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getBookShelfBottomRec====failed====msg=${e?.message}")
                selectedBookIds.clear()
                pendingIds.clear()
                bottomRecTitle = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * The history lookup runs on the IO scheduler and results are delivered on the main thread,
     * where the LiveData values are set.
     */
    fun openBook(book: NovelVo) {
        BPDatabase.instance.historyDao.findById(book.id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                // With no saved position the book opens normally through bookToOpen; otherwise
                // historyBook carries it with the resume data.
                if (it.lastPos == null) {
                    bookToOpen.value = book
                } else {
                    historyBook.value = NovelVoWithHistory().apply {
                        novelVo = book
                        // The chapter id comes from the stored lastPos cast to ChapterVoModel, and
                        // the position from that object's own lastPos field.
                        chapterId = (it.lastPos as ChapterVoModel).id
                        lastPos = it.lastPos!!.lastPos
                    }
                }
            }, {
                DebugLogger.d("====gethistory=====failed====msg=${it.message}")
                bookToOpen.value = book
            })
    }

    /**
     * Runs after the server has removed the books, and clears only those that also exist as local
     * downloads.
     */
    private fun deleteSelected(books: List<Long>) {
        Observable.create<List<DownloadNovelEntity>> { it.onNext(BPDatabase.instance.downloadNovelDao.queryAll()) }
            .map {
              // Keeps the order of books and drops ids with no download; for books [3, 7] and
              // downloads with ids {7, 9}, only the entity with id 7 is kept.
              books.mapNotNull { id -> it.find { item -> item.id == id } }
            }
            .map { needDelList ->
                // drop the local files and chapter records of the removed books
                if (needDelList.isNotEmpty()) {
                    // Each book's files and chapter rows go first, then all matched novel rows are
                    // deleted in one call.
                    needDelList.forEach { dNovel ->
                        ZipUtil.deleteFile(dNovel.localPath)
                        BPDatabase.instance.downloadChapterDao.deleteByNovelId(dNovel.id)
                    }
                    BPDatabase.instance.downloadNovelDao.deleteList(needDelList)
                } else {
                    // Gives the empty case a value; neither branch's result is read by the
                    // subscriber.
                    0
                }
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                removeDone.value = true
                hideLoading()
            }, {
                DebugLogger.d("====remove failed msg=${it.message}")
                removeDone.value = true
                hideLoading()
            })

    }

    fun loadShelfTop() {
        bookshelfRepo.getShelftop(object : BaseRepository.CommonCallback<BookShelfTopVo> {
            override fun onLoaded(result: BookShelfTopVo?) {
                selectedBookIds.clear()
                pendingIds.clear()
                // Both fields come from the nested shelfRecommend block, so a null result or null
                // block leaves both null.
                topRecommendTitle = result?.shelfRecommend?.rec_info?.title
                shelfRecommendList.value = result?.shelfRecommend?.rec_list
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getShelftop====failed====msg=${e?.message}")
                selectedBookIds.clear()
                pendingIds.clear()
                topRecommendTitle = null
                shelfRecommendList.value = null
                ExceptionHandler.handleException(e)
            }

        })
    }

    fun loadShelfFloat() {
        bookshelfRepo.getShelfFloat(object : BaseRepository.CommonCallback<BookShelfBottomVo> {
            // Mirrors loadShelfTop, but the response is the same type that loadBottomRec uses, and
            // the title and list are read from its top level.
            override fun onLoaded(result: BookShelfBottomVo?) {
                selectedBookIds.clear()
                pendingIds.clear()
                floatTitle = result?.rec_info?.title
                floatRecList.value = result?.rec_list
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getShelfFloat====failed====msg=${e?.message}")
                selectedBookIds.clear()
                pendingIds.clear()
                floatTitle = null
                floatRecList.value = null
                ExceptionHandler.handleException(e)
            }
        })
    }

    /**
     * On error novelInfo keeps its previous value; only loading is hidden and the error handled.
     */
    fun loadNovelInfo(id:Long){
        showLoading()
        novelRepo.getNovelById(id, object:BaseRepository.CommonCallback<NovelVo>{
            override fun onLoaded(result: NovelVo?) {
                hideLoading()
                novelInfo.value = result
            }

            override fun onError(e: Throwable?) {
                DebugLogger.d("====getNovelInfo====failed===msg=${e?.message}")
                hideLoading()
                ExceptionHandler.handleException(e)
            }

        })
    }
}
