/*
 * Fetches the author info on each refresh call and publishes its creation and identification
 * status, either of which may be null, to LiveData the screen observes. Failures are ignored,
 * leaving the last values in place.
 */
package com.zenrivo.blackpearl.ui.author

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.service.PersonalService
import io.reactivex.disposables.CompositeDisposable

/**
 * The author centre's state: the author's creation (sign) status and identification status, read
 * from the server's author info on each refresh.
 */
class PersonViewModel : BaseViewModel() {
    val signStatus = MutableLiveData<Int?>()
    val identifyStatus = MutableLiveData<Int?>()

    private val disposable = CompositeDisposable()
    /**
     * Created once on first use and reused by every refresh.
     */
    private val personalService: PersonalService by lazy {
        RetrofitFactory.createRestService(PersonalService::class.java)
    }

    fun refresh() {
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        disposable.add(RxUtil.wrapRestCall(personalService.getAuthorInfo(requestBean), requestBean.reqId, "getauthorinfo")
            .subscribe({
                signStatus.value = it.creationStatus
                identifyStatus.value = it.authenticationStatus
            }, { }))
    }

    override fun onCleared() {
        // Cancels a refresh still running once the view model is cleared.
        disposable.dispose()
        super.onCleared()
    }
}
