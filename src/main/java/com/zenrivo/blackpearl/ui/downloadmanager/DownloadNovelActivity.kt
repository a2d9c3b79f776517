/*
 * Lists downloaded novels from a live database query, and runs a one-time upgrade when the
 * DATABASE_6_7 preference is true. The upgrade fills in the count, size and local update time on
 * novels missing them, and stores each chapter's sort value on its entity. The list observes
 * observeAll, so rows rewritten by the upgrade appear without a manual refresh. During the
 * upgrade, emissions produced on the io thread are counted on the main thread. The flag is cleared
 * only when every novel has been counted, or when a SuccessException reports there is nothing to
 * do.
 */
package com.zenrivo.blackpearl.ui.downloadmanager

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.blackpearl.databinding.ActivityDownloadNovelBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.DownloadChapterEntity
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.index.IndexActivity
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.toChapterVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This is used for two purposes. One is show all the novel already downloaded, the other is to check if
 * novel data need update.
 */
class DownloadNovelActivity : BaseActivity() {
    private lateinit var binding: ActivityDownloadNovelBinding
    private lateinit var adapter: DownloadNovelAdapter
    @Volatile
    private var totalCount = 0
    /**
     * Touched only on the main thread, in the subscriber.
     */
    private var updatedCount = 0

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to this activity's lifecycle. A null list is ignored, a non-empty list replaces
        // the adapter data, and an empty list clears it and shows the placeholder view.
        BPDatabase.instance.downloadNovelDao.observeAll().observe(this, Observer {
            if (it != null) {
                if (it.isNotEmpty()) {
                    adapter.novels = it.toMutableList()
                    adapter.notifyDataSetChanged()
                    binding.viewNoContent.visibility = View.GONE
                } else {
                    adapter.novels.clear()
                    adapter.notifyDataSetChanged()
                    binding.viewNoContent.visibility = View.VISIBLE
                }
            }
        })
    }

    fun goToBookStore(view: View) {
        val intent = Intent(this, IndexActivity::class.java)
        // Index 1 is passed under "fragmentPos" for IndexActivity to read.
        intent.putExtra("fragmentPos", 1)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadNovelBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        adapter = DownloadNovelAdapter()
        binding.rcvContent.adapter = adapter

        // Defaults to false, so the upgrade runs only when the flag was explicitly set.
        val needUpdate = SPUtils.getBoolean(this, "DATABASE_6_7", false)
        if (needUpdate) {
            startDatabaseUpgrade()
        }
    }

    /**
     * Ends the loading shown while the stored downloads are upgraded.
     */
    private fun onUpgradeFinished() {
        dismissLoading()
    }

    private fun startDatabaseUpgrade() {
        showLoading()
        Observable.create<Boolean> {
            // Rechecks the flag inside the stream. If it is cleared, the SuccessException sends
            // control to the error handler's "no update" branch.
            if (SPUtils.getBoolean(this, "DATABASE_6_7", false)) {
                it.onNext(true)
            } else {
                it.onError(SuccessException())
            }
            it.onComplete()
        }.flatMap {
            val novels = BPDatabase.instance.downloadNovelDao.queryAll()
            // With no stored novels, nothing needs upgrading, and the same success path clears the
            // flag.
            if (novels.isEmpty()) {
                throw SuccessException()
            }
            // Set before any novel is emitted, so the subscriber's comparison never sees a stale
            // total.
            totalCount = novels.size
            return@flatMap Observable.fromIterable(novels)
        }.map {
            // Only novels missing one of these three fields are rebuilt. The others still emit
            // true and are counted. For example, with 3 novels where one is already complete, all
            // 3 emit, and updatedCount reaches 3.
            if (it.localUpdateTime == null || it.count == null || it.size == null) {
                val chapters = BPDatabase.instance.downloadChapterDao.queryByNovelId(it.id)
                var size = 0L
                val modifiedChapters = mutableListOf<DownloadChapterEntity>()
                for (chapter in chapters) {
                    val chapterVo = chapter.toChapterVo()
                    // A null chapter value or size throws here. This ends the stream in the
                    // failure branch, which leaves the flag set.
                    size += chapterVo!!.size!!
                    // store the sort order taken from the chapter data on the entity itself
                    val modifiedChapter = DownloadChapterEntity(chapter.id, chapter.novelId, chapter.updateAt,
                            chapterVo.sort, chapter.localPath, chapter.chapter)
                    modifiedChapters.add(modifiedChapter)
                }
                // Keeps an existing localUpdateTime, and uses the current time only when it is
                // null.
                val novel = DownloadNovelEntity(it.id, it.updateAt, chapters.size, size, it.localUpdateTime
                        ?: System.currentTimeMillis(), it.localPath, it.novel)
                // Chapters are written before the novel row, and both are written on the io
                // thread.
                BPDatabase.instance.downloadChapterDao.insertAll(modifiedChapters)
                BPDatabase.instance.downloadNovelDao.insert(novel)
            }
            return@map true
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        updatedCount++
                        if (updatedCount >= totalCount) {
                            SPUtils.putBoolean(this, "DATABASE_6_7", false)
                            onUpgradeFinished()
                            DebugLogger.f("update database success")
                        }
                    }
                }, {
                    // SuccessException marks "nothing to upgrade" and clears the flag. Any other
                    // error keeps the flag true, so the upgrade runs again on the next onCreate.
                    // Loading is dismissed in both cases.
                    if (it is SuccessException) {
                        DebugLogger.f("update database success, no update")
                        SPUtils.putBoolean(this, "DATABASE_6_7", false)
                        onUpgradeFinished()
                    } else {
                        DebugLogger.f("update database failed" + it.message)
                        onUpgradeFinished()
                    }
                })
    }

    companion object
}
