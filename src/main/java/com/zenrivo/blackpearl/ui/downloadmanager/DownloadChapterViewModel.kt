/*
 * Manages the downloaded chapters of one novel: it deletes chapter files and rows, recomputes the
 * novel's chapter count and total size, and removes the novel once no chapters remain. setNovelId
 * must come first, because every query uses the stored novelId, which is 0 until then. Database
 * and file work runs on the io scheduler, and results are posted on the main thread to the
 * chapters and deleteResult LiveData. The path runs from deleteChapters to refreshNovelStatus
 * after the last chapter, which then either reloads chapters or falls through to deleteNovel.
 */
package com.zenrivo.blackpearl.ui.downloadmanager

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.ZipUtil
import com.zenrivo.blackpearl.util.toChapterVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class DownloadChapterViewModel : BaseViewModel() {
    private var novelId = 0L
    /**
     * Holds null when loading fails and an empty list when the novel has no chapters left.
     */
    private val chapters = MutableLiveData<List<DownloadChapterEntity>?>()
    fun setNovelId(novelId: Long) {
        this.novelId = novelId
    }

    /**
     * Each item removes the chapter's file, if present, and then its row. Successes are counted on
     * the main thread. An error stops the stream, so later chapters in the list are not processed,
     * and the loading indicator is hidden.
     */
    fun deleteChapters(chapters: List<DownloadChapterEntity>) {
        showLoading()
        var progress = 0
        Observable.fromIterable(chapters)
                .map {
                    val file = File(it.localPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    BPDatabase.instance.downloadChapterDao.deleteById(it.id)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With 3 chapters, refreshNovelStatus runs only after the third deletion
                    // succeeds.
                    progress++
                    if (progress == chapters.size) {
                        refreshNovelStatus()
                    }
                }, {
                    hideLoading()
                })
    }

    /**
     * Rebuilds the novel's summary from its remaining chapters, or deletes the novel when none
     * remain.
     */
    private fun refreshNovelStatus() {
        Observable.create<Boolean> {
            val chapters = BPDatabase.instance.downloadChapterDao.queryByNovelId(novelId)
            if (!chapters.isEmpty()){
                val novel = BPDatabase.instance.downloadNovelDao.queryById(novelId)
                var size = 0L
                for (chapter in chapters) {
                    // For example, chapters of size 1200 and 800 give 2000. A null chapter value
                    // or size throws here, and that reaches the error branch below.
                    size += chapter.toChapterVo()!!.size!!
                }
                // Keeps the id, updateAt, localPath and novel, and replaces the count, the size
                // and the time stamp with current values.
                val newNovel = DownloadNovelEntity(novel.id, novel.updateAt, chapters.size, size, System.currentTimeMillis(), novel.localPath, novel.novel)
                BPDatabase.instance.downloadNovelDao.insert(newNovel)
                it.onNext(true)
            } else {
                it.onNext(false)
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    if (it) {
                        loadChapters()
                    } else {
                        // Empties the list before the novel row is deleted, so the screen shows no
                        // chapters.
                        chapters.value = ArrayList()
                        deleteNovel(novelId)
                    }
                }, {
                    // Reloads even on failure, so the list reflects whatever deletions did
                    // succeed.
                    loadChapters()
                    hideLoading()
                })
    }

    fun getChapters(): MutableLiveData<List<DownloadChapterEntity>?> {
        return chapters
    }

    /**
     * Posts the novel's chapters. An empty result also triggers deleteNovel. A query error posts
     * null.
     */
    fun loadChapters() {
        Observable.create<List<DownloadChapterEntity>> {
            it.onNext(BPDatabase.instance.downloadChapterDao.queryByNovelId(novelId))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    chapters.value = it
                    if (it.isEmpty()) {
                        deleteNovel(novelId)
                    }
                }, {
                    chapters.value = null
                })
    }

    /**
     * Signals that the novel was deleted. The emitted value is always null, so observers react to
     * the change itself.
     */
    private val deleteResult = MutableLiveData<Unit?>()
    fun getDeleteResult(): MutableLiveData<Unit?> {
        return deleteResult
    }

    /**
     * Removes the novel's local directory through ZipUtil, then its row. Failures are only logged,
     * and deleteResult is not set.
     */
    private fun deleteNovel(novelId: Long) {
        showLoading()
        Observable.create<Boolean> {
            val novel = BPDatabase.instance.downloadNovelDao.queryById(novelId)
            ZipUtil.deleteFile(novel.localPath)
            BPDatabase.instance.downloadNovelDao.deleteById(novelId)
            it.onNext(true)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    deleteResult.value = null
                }, {
                    hideLoading()
                    DebugLogger.d("====deleteNovel error " + it.message)
                })
    }
}
