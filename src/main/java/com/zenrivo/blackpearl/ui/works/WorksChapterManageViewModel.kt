package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.novelme.author.api.service.ConfigService
import io.reactivex.disposables.CompositeDisposable

/**
 * The works screens' shared state: the studio settings (kept in AppConfig once loaded, then
 * posted to chapterLiveData) and the request status.
 */
class WorksChapterManageViewModel : BaseViewModel() {
    val chapterLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Status?>()

    private val disposable = CompositeDisposable()

    fun loadConfiguration() {
        val service = RetrofitFactory.createRestService(ConfigService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        statusLiveData.value = Status.LOADING
        disposable.add(RxUtil.wrapRestCall(service.getConfiguration(requestBean), requestBean.reqId, "getconfiguration")
            .subscribe({
                AppConfig.configurationVo = it
                statusLiveData.value = Status.SUCCESS
                chapterLiveData.value = it
            }, {
                statusLiveData.value = Status.FAILED
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
