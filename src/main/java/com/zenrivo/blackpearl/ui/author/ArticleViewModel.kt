/*
 * Runs the author screens' server calls and publishes each outcome in LiveData for the screen to
 * observe. Each method builds its own service and request bean, subscribes once, and keeps the
 * subscription in one shared set that onCleared disposes, so no callback fires after the view
 * model is gone. The methods don't depend on each other and may be called in any order;
 * loadConfiguration's result goes to AppConfig rather than to a LiveData.
 */
package com.zenrivo.blackpearl.ui.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.novelme.author.api.param.BeAuthorParam
import com.zenrivo.novelme.author.api.service.ArticleService
import com.zenrivo.novelme.author.api.service.ConfigService
import com.zenrivo.novelme.author.api.service.PersonalService
import com.zenrivo.novelme.author.api.service.UploadService
import com.zenrivo.novelme.author.api.vo.ArticleTypeVo
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * A new story and its writer's registration: the story types (listData, also cached in the
 * reading settings), the writer studio's configuration (kept in AppConfig), the cover upload
 * (resultData carries its address; loadingData and completeData frame it; errorData carries the
 * message of a failed step) and the registration itself (result carries what the server answers;
 * state the message of a failed registration).
 */
class ArticleViewModel : BaseViewModel() {
    val state = MutableLiveData<String>()
    val result = MutableLiveData<Long>()

    /**
     * These private holders are exposed read-only through the methods below, so only this class
     * can set them.
     */
    private val listLiveData = MutableLiveData<List<ArticleTypeVo>>()
    private val resultLiveData = MutableLiveData<String>()
    private val errorLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val completeLiveData = MutableLiveData<Boolean>()

    private val disposable = CompositeDisposable()

    fun listData(): LiveData<List<ArticleTypeVo>> = listLiveData

    fun resultData(): LiveData<String> = resultLiveData

    fun errorData(): LiveData<String> = errorLiveData

    fun loadingData(): LiveData<Boolean> = loadingLiveData

    fun completeData(): LiveData<Boolean> = completeLiveData

    fun register(param: BeAuthorParam) {
        val service = RetrofitFactory.createRestService(PersonalService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<BeAuthorParam>()
        requestBean.setParam(param)
        // Both branches below call hideLoading, so each showLoading here is paired with one hide.
        showLoading()
        disposable.add(RxUtil.wrapRestCall(service.beAuthor(requestBean), requestBean.reqId, "beauthor")
            .subscribe({
                hideLoading()
                result.value = it
            }, {
                hideLoading()
                state.value = it.message
            }))
    }

    fun loadConfiguration() {
        val service = RetrofitFactory.createRestService(ConfigService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        disposable.add(RxUtil.wrapRestCall(service.getConfiguration(requestBean), requestBean.reqId, "getconfiguration")
            .subscribe({ AppConfig.configurationVo = it }, { errorLiveData.value = it.message }))
    }

    fun loadArticleTypes() {
        val service = RetrofitFactory.createRestService(ArticleService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        disposable.add(RxUtil.wrapRestCall(service.getNovelTypeList(requestBean), requestBean.reqId, "getnoveltypelist")
            .subscribe({
                // The list is stored as its Gson JSON text before listData is set, so anything
                // reading the settings when listData fires already finds the new list.
                ReadingSettings.getInstance().setArticleTypes(GsonBuilder().create().toJson(it))
                listLiveData.value = it
            }, { errorLiveData.value = it.message }))
    }

    /**
     * Uploads the cover at path; the address it gets comes back in resultData.
     */
    fun uploadCover(path: String, fileName: String, type: String) {
        val service = RetrofitFactory.createLongTimeRestService(UploadService::class.java)
        // One multipart part named pictures carries the file; the file name and type go as
        // separate plain-text parts.
        val part = MultipartBody.Part.createFormData("pictures", fileName, RequestBody.create(MediaType.parse("image/*"), File(path)))
        val text = MediaType.parse("text/plain")
        // loadingData is only ever set true here; the end of the upload, success or failure, shows
        // up in completeData instead.
        loadingLiveData.value = true
        // No request bean is built for the upload, so null goes in place of a request id.
        disposable.add(RxUtil.wrapRestCall(service.uploadMultiPictures(listOf(part), RequestBody.create(text, fileName), RequestBody.create(text, type)), null, "uploadmultipictures")
            .subscribe({
                completeLiveData.value = true
                // Only the first returned picture counts; an empty answer or a missing address
                // gives an empty string, e.g. an empty list becomes "".
                resultLiveData.value = it.firstOrNull()?.picUrl ?: ""
            }, {
                completeLiveData.value = true
                errorLiveData.value = it.message
            }))
    }

    override fun onCleared() {
        // Also cancels an upload or registration still running; the set is not used again after
        // this.
        disposable.dispose()
        super.onCleared()
    }
}
