/*
 * Runs the identification form's server calls and publishes each result in a public LiveData the
 * screen observes. The two load methods fill the form, uploadCardPic is called once per card side
 * and routes the returned address by index, and submitAuthentication sends the finished form. All
 * subscriptions share one set that onCleared disposes, cancelling any call still running.
 */
package com.zenrivo.blackpearl.ui.author

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.param.AuthenticationSubmitParam
import com.zenrivo.novelme.author.api.service.AuthenticationService
import com.zenrivo.novelme.author.api.service.PersonalService
import com.zenrivo.novelme.author.api.service.UploadService
import com.zenrivo.novelme.author.api.vo.AuthenticationInfoVo
import com.zenrivo.novelme.author.api.vo.AuthorInfoVo
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The identification form's server side: the author's info and earlier identification (to fill
 * the form), the upload of the two card pictures (their addresses come back in frontPicData and
 * reversePicData) and the submission (submitData true once accepted). uploadData is true while a
 * picture uploads; errorData carries the message of a failed step.
 */
class IdentificationViewModel : BaseViewModel() {
    val statusData = MutableLiveData<AuthenticationInfoVo>()
    val resultData = MutableLiveData<AuthorInfoVo>()
    val frontPicData = MutableLiveData<String>()
    val reversePicData = MutableLiveData<String>()
    /**
     * Shared by both sides: if the front and reverse upload together, it turns false when the
     * first of them ends.
     */
    val uploadData = MutableLiveData<Boolean>()
    val submitData = MutableLiveData<Boolean>()
    val errorData = MutableLiveData<String>()

    private val disposable = CompositeDisposable()

    fun loadAuthStatus() {
        val service = RetrofitFactory.createRestService(AuthenticationService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        disposable.add(RxUtil.wrapRestCall(service.getAuthorAuthenticationStatus(requestBean), requestBean.reqId, "getauthorauthenticationstatus")
            .subscribe({ statusData.value = it }, { errorData.value = it.message }))
    }

    /**
     * Fills resultData with the author's info; a failure only sets errorData and leaves the last
     * value.
     */
    fun loadInitialData() {
        val service = RetrofitFactory.createRestService(PersonalService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        disposable.add(RxUtil.wrapRestCall(service.getAuthorInfo(requestBean), requestBean.reqId, "getauthorinfo")
            .subscribe({ resultData.value = it }, { errorData.value = it.message }))
    }

    /**
     * Uploads the picture at path; index 0 is the card's front, any other its reverse.
     */
    fun uploadCardPic(path: String, fileName: String, type: String, index: Int) {
        val service = RetrofitFactory.createLongTimeRestService(UploadService::class.java)
        val file = File(path)
        // The picture goes as a multipart part named pictures, with file name and type as
        // plain-text parts; no request bean is built, so the request id passed below is null.
        val part = MultipartBody.Part.createFormData("pictures", fileName, RequestBody.create(MediaType.parse("image/*"), file))
        val text = MediaType.parse("text/plain")
        uploadData.value = true
        disposable.add(RxUtil.wrapRestCall(service.uploadMultiPictures(listOf(part), RequestBody.create(text, fileName), RequestBody.create(text, type)), null, "uploadmultipictures")
            .subscribe({
                uploadData.value = false
                // An empty answer or a missing address gives an empty string, which still goes to
                // the chosen side.
                val url = it.firstOrNull()?.picUrl ?: ""
                // Example: index 0 sets frontPicData, while 1 or any other value, even -1, sets
                // reversePicData.
                if (index == 0) frontPicData.value = url else reversePicData.value = url
            }, {
                uploadData.value = false
                errorData.value = it.message
            }))
    }

    fun submitAuthentication(param: AuthenticationSubmitParam) {
        val service = RetrofitFactory.createRestService(AuthenticationService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<AuthenticationSubmitParam>()
        requestBean.setParam(param)
        // Both branches call hideLoading, pairing it with this showLoading.
        showLoading()
        disposable.add(RxUtil.wrapRestCall(service.authorAuthentication(requestBean), requestBean.reqId, "authorauthentication")
            .subscribe({
                hideLoading()
                submitData.value = true
            }, {
                hideLoading()
                // A SuccessException counts as acceptance, the same as a normal result; every
                // other error only reports its message.
                if (it is SuccessException) {
                    submitData.value = true
                } else {
                    errorData.value = it.message
                }
            }))
    }

    override fun onCleared() {
        // Cancels uploads and submissions still in flight.
        disposable.dispose()
        super.onCleared()
    }
}
