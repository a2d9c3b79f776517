/*
 * Base view model holding the loading flag and navigation LiveData that the activity and fragment
 * bases observe. onCleared cleans every registered repository.
 */
package com.zenrivo.blackpearl.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.zenrivo.blackpearl.repo.BaseRepository

abstract class BaseViewModel : ViewModel() {
    protected val repositories = ArrayList<BaseRepository>()

    val loadingStatus = MutableLiveData<Boolean>()

    // 页面跳转通知
    val navigationEvent = MutableLiveData<Postcard>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    protected fun showLoading() {
        loadingStatus.value = true
    }

    protected fun hideLoading() {
        loadingStatus.value = false
    }

    override fun onCleared() {
        for (repo in repositories) {
            repo.clean()
        }
        super.onCleared()
    }
}
