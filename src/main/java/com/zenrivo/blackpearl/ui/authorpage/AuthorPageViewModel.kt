/*
 * Loads an author's novels and blocks an author through two repositories, each created lazily and
 * added to repositories on first use. Each call shows loading, hides it in both the success and
 * error callbacks, and publishes a result: the author, or null on failure, for loading; the
 * server's result, or false on failure, for blocking. The callbacks use LiveData.setValue, which
 * must run on the main thread, so the repositories must deliver their callbacks there.
 */
package com.zenrivo.blackpearl.ui.authorpage

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.repo.NovelRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.AuthorNovelVo
import com.zenrivo.blackpearl.util.ExceptionHandler

class AuthorPageViewModel : BaseViewModel() {
    /**
     * Null here signals a failed load to the activity, which then only refreshes the footer.
     */
    val authorNovelLiveData = MutableLiveData<AuthorNovelVo?>()
    val blockLiveData = MutableLiveData<Boolean>()
    /**
     * Added to repositories only when first used, so a repository that is never used is never
     * registered.
     */
    private val novelRepo: NovelRepo by lazy {
        val repo = NovelRepo()
        repositories.add(repo)
        return@lazy repo
    }

    private val blockRepo: BlockRepo by lazy {
        val blockRepo = BlockRepo()
        repositories.add(blockRepo)
        return@lazy blockRepo
    }

    fun blockAuthor(authorId: Long, type: Long, chapterId: Long) {
        showLoading()
        blockRepo.blockUser(authorId, type, chapterId, object : BaseRepository.CommonCallback<Boolean> {
                override fun onLoaded(result: Boolean) {
                    hideLoading()
                    blockLiveData.setValue(result)
                    DebugLogger.f("====blockuser====success")
                }

                override fun onError(throwable: Throwable?) {
                    hideLoading()
                    // A failure posts false, so the activity shows the same failure toast it shows
                    // when the server refuses the block.
                    blockLiveData.setValue(false)
                    DebugLogger.f("====blockuser====failed")
                }
            })
    }

    fun loadAuthorNovels(authorId: Long) {
        showLoading()
        novelRepo.getNovelByAuthor(
            authorId,
            object : BaseRepository.CommonCallback<AuthorNovelVo> {
                override fun onLoaded(result: AuthorNovelVo) {
                    hideLoading()
                    authorNovelLiveData.setValue(result)
                }

                // Null is posted before the error is handed to ExceptionHandler, so the list
                // updates whatever the handler does.
                override fun onError(e: Throwable?) {
                    hideLoading()
                    authorNovelLiveData.setValue(null)
                    DebugLogger.d("====getNovelByAuthor====failed====msg=" + e?.message)
                    ExceptionHandler.handleException(e)
                }
            }
        )
    }
}
