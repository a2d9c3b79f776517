/*
 * Loads a work's details, uploads a new cover, and saves the changed brief, cover and completion
 * state. uploadImage and modifyWorkInfo are meant to run in that order. The upload stores the
 * first returned picture address in coverUrl, and the next modifyWorkInfo sends it; if no upload
 * happened, it falls back to the loaded work's cover. Both calls show the loading indicator and
 * hide it on either outcome, and failures post the throwable's message on error.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.param.ModifyNovelParam
import com.zenrivo.novelme.author.api.service.ArticleService
import com.zenrivo.novelme.author.api.service.UploadService
import com.zenrivo.novelme.author.api.vo.ArticleVo
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * A work's editable info: workInfo is the work as loaded, modifyState turns MODIFY_UPLOADED once a
 * new cover is up (its address is then sent with the next change) and MODIFY_DONE once the change
 * is saved; error carries the message of a failed step.
 */
class WorksInfoManageViewModel : BaseViewModel() {
    val workInfo = MutableLiveData<ArticleVo>()
    val modifyState = MutableLiveData<Int>()
    val error = MutableLiveData<String>()

    /**
     * Null until an upload returns a picture. Nothing resets it, so it stays set for every later
     * save.
     */
    private var coverUrl: String? = null
    private val disposable = CompositeDisposable()
    private val articleService: ArticleService by lazy {
        RetrofitFactory.createRestService(ArticleService::class.java)
    }

    fun loadWorkInfo(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(workId)
        disposable.add(RxUtil.wrapRestCall(articleService.getNovelDetailById(requestBean), requestBean.reqId, "getnoveldetailbyid")
            .subscribe({ workInfo.value = it }, { error.value = it.message ?: "" }))
    }

    /**
     * The completion state the work keeps when its info changes.
     */
    fun getSelectedTabs(): Int? = workInfo.value?.completedStatus

    fun uploadImage(path: String, fileName: String) {
        // Created for each upload through createLongTimeRestService, rather than coming from the
        // lazily built articleService.
        val service = RetrofitFactory.createLongTimeRestService(UploadService::class.java)
        val part = MultipartBody.Part.createFormData("pictures", fileName, RequestBody.create(MediaType.parse("image/*"), File(path)))
        val text = MediaType.parse("text/plain")
        showLoading()
        // There is no request bean here, so null is passed where the other calls pass a request
        // id.
        disposable.add(RxUtil.wrapRestCall(service.uploadMultiPictures(listOf(part), RequestBody.create(text, fileName), RequestBody.create(text, "2")), null, "uploadmultipictures")
            .subscribe({
                hideLoading()
                // If the server returns no pictures, coverUrl becomes null, yet MODIFY_UPLOADED is
                // still posted.
                coverUrl = it.firstOrNull()?.picUrl
                modifyState.value = MODIFY_UPLOADED
            }, {
                hideLoading()
                error.value = it.message ?: ""
            }))
    }

    fun modifyWorkInfo(workId: Long, brief: String, completedStatus: Int?) {
        val requestBean = RequestBeanMaker.getRequestBean<ModifyNovelParam>()
        val param = ModifyNovelParam()
        param.id = workId
        param.brief = brief
        // Without an upload, the loaded cover address is sent again. If the work never loaded
        // either, null is sent.
        param.coverUrl = coverUrl ?: workInfo.value?.coverUrl
        param.completedStatus = completedStatus
        requestBean.setParam(param)
        showLoading()
        disposable.add(RxUtil.wrapRestCall(articleService.modifyArticleInfo(requestBean), requestBean.reqId, "modifyarticleinfo")
            .subscribe({
                hideLoading()
                modifyState.value = MODIFY_DONE
            }, {
                hideLoading()
                // A SuccessException counts as a saved change; any other error only posts its
                // message.
                if (it is SuccessException) {
                    modifyState.value = MODIFY_DONE
                } else {
                    error.value = it.message ?: ""
                }
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    companion object {
        const val MODIFY_UPLOADED = 1
        const val MODIFY_DONE = 2
    }
}
