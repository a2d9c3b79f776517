/*
 * Pages through the blocked-user list and sends unblock requests through a BlockRepo. Results go
 * to blockListLiveData and blockResult for the activity to observe. Both requests show loading
 * first and hide it in every callback before posting.
 */
package com.zenrivo.blackpearl.ui.block

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.BlockRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.BlockListVo
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.zenrivo.blackpearl.util.DebugLogger

class BlockListViewModel : BaseViewModel() {

    /**
     * Created on first use and added to repositories, so BaseViewModel.onCleared cleans it.
     */
    private val repoLazy = lazy {
        BlockRepo().apply {
            repositories.add(this)
        }
    }
    private val repo by repoLazy

    val blockListLiveData = MutableLiveData<List<BlockListVo>>()

    val blockResult = MutableLiveData<Boolean>()

    /**
     * Next page to request. The activity increments it after each result and resets it to 1 on
     * refresh or after an unblock.
     */
    var page = 1



    /**
     * Posts null on error, on which observers only stop the refresh spinner. The loading dialog
     * is hidden before the result is posted.
     */
    fun loadBlockList() {
        showLoading()
        repo.getUserBlockList(
            page,
            object : BaseRepository.CommonCallback<List<BlockListVo>> {
                override fun onLoaded(value: List<BlockListVo>?) {
                    hideLoading()
                    blockListLiveData.value = value
                    DebugLogger.log("====getUserBlockList====success")
                }

                override fun onError(error: Throwable) {
                    hideLoading()
                    blockListLiveData.value = null
                    DebugLogger.log("====getUserBlockList====failed")
                    ExceptionHandler.handleException(error)
                }
            }
        )
    }



    /**
     * Errors are posted as false, so the activity shows the same failure toast for a rejected
     * request and a failed one.
     */
    fun blockUser2(blockId: Long, status: Long,blockBookId:Long) {
        showLoading()
        repo.blockUser(blockId,status,blockBookId,object : BaseRepository.CommonCallback<Boolean> {
            override fun onLoaded(value: Boolean) {
                hideLoading()
                blockResult.value = value
                DebugLogger.log("====blockuser====success")
            }

            override fun onError(error: Throwable) {
                hideLoading()
                blockResult.value = false
                DebugLogger.log("====blockuser====failed")
                ExceptionHandler.handleException(error)
            }
        })
    }

}
