/*
 * Loads reward users for three lists (all users, one chapter's and one novel's), ten per request,
 * and posts each result page to that list's LiveData. Each request reads its list's page counter,
 * and these methods never advance those counters. loadMoreNovelRewardUsers uses its own counter
 * instead, which rises after each success. Failures are logged, passed to ExceptionHandler and
 * leave the LiveData unchanged.
 */
package com.zenrivo.blackpearl.ui.rewarddetail

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.RewardRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.novel.server.api.vo.RewardUserVo

class RewardViewModel : BaseViewModel() {
    /**
     * Created on first use and added to the base class's repositories list at that moment.
     */
    private val repo: RewardRepo by lazy {
        RewardRepo().apply {
            repositories.add(this)
        }
    }

    /**
     * Each value holds only the latest page, not the rows loaded before it.
     */
    val chapterLiveData = MutableLiveData<List<RewardUserVo>>()
    val novelLiveData = MutableLiveData<List<RewardUserVo>>()
    val allLiveData = MutableLiveData<List<RewardUserVo>>()

    /**
     * Page numbers start at 1, and resetPage sets them back to 1.
     */
    var chapterPage = 1
    var novelPage = 1
    var allPage = 1

    /**
     * Page number for the next loadMoreNovelRewardUsers request. It starts at 1 and rises by one
     * after each successful page.
     */
    var novelLoadCount = 1


    fun loadAllRewardUsers() {
        DebugLogger.info("getRewardAllUser : start")
        repo.getRewardAllUser(
            allPage,
            10,
            object : BaseRepository.CommonCallback<List<RewardUserVo>> {
                override fun onLoaded(result: List<RewardUserVo>) {
                    allLiveData.value = result
                    DebugLogger.info("getRewardAllUser : success")
                }

                // Nothing is posted on failure, so an observer waiting for this page gets no
                // value.
                override fun onError(e: Throwable?) {
                    DebugLogger.error("getRewardAllUser : failed --> msg=${e?.message}")
                    ExceptionHandler.handleException(e)
                }
            }
        )
    }

    fun loadChapterRewardUsers(chapterId: Long) {
        DebugLogger.info("getRewardChapterAllUser : start")
        repo.getRewardChapterAllUser(
            chapterPage,
            10,
            chapterId,
            object : BaseRepository.CommonCallback<List<RewardUserVo>> {
                override fun onLoaded(result: List<RewardUserVo>) {
                    chapterLiveData.value = result
                    DebugLogger.info("getRewardChapterAllUser : success")
                }

                override fun onError(e: Throwable?) {
                    DebugLogger.error("getRewardChapterAllUser : failed --> msg=${e?.message}")
                    ExceptionHandler.handleException(e)
                }
            })
    }

    fun onRewardReset(type: Int, id: Long) {

    }


    fun loadNovelRewardUsers(novelId: Long) {
        DebugLogger.info("getRewardNovelAllUser : start")
        repo.getRewardNovelAllUser(
            novelPage,
            10,
            novelId,
            object : BaseRepository.CommonCallback<List<RewardUserVo>> {
                override fun onLoaded(result: List<RewardUserVo>) {
                    novelLiveData.value = result
                    DebugLogger.info("getRewardNovelAllUser : success")
                }

                override fun onError(e: Throwable?) {
                    DebugLogger.error("getRewardNovelAllUser : failed --> msg=${e?.message}")
                    ExceptionHandler.handleException(e)
                }
            }
        )
    }

    fun loadMoreNovelRewardUsers(novelId: Long) {
        DebugLogger.info("getRewardNovelAllUser : start")
        repo.getRewardNovelAllUser(
            novelLoadCount,
            10,
            novelId,
            object : BaseRepository.CommonCallback<List<RewardUserVo>> {
                override fun onLoaded(result: List<RewardUserVo>) {
                    // Advanced only on success, so after a failed request the next call asks for
                    // the same page again.
                    novelLoadCount++
                    novelLiveData.value = result
                    DebugLogger.info("getRewardNovelAllUser : success")
                }

                override fun onError(e: Throwable?) {
                    DebugLogger.error("getRewardNovelAllUser : failed --> msg=${e?.message}")
                    ExceptionHandler.handleException(e)
                }
            }
        )
    }

    /**
     * Type 0 resets chapterPage, 1 resets novelPage and 2 resets allPage; any other type changes
     * nothing.
     */
    fun resetPage(type: Int, id: Long = 0) {
        when (type) {
            0 -> chapterPage = 1
            1 -> novelPage = 1
            2 -> allPage = 1
        }
    }
}
