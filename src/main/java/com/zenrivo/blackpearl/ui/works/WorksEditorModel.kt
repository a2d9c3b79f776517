/*
 * Holds one chapter while it is edited. loadChapter fetches the chapter's detail, then downloads
 * its text on an io thread, preferring the draft's address. Every save goes through draft, which
 * creates the chapter on the first save and modifies it afterwards. chapterId is the shared state:
 * it comes from the saved-state handle, or is -1 for a new chapter, and the create call stores the
 * new id so later saves and the release in publish all target the same chapter. modified tracks
 * unsaved edits and is cleared after each successful save.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.net.ServerAddress
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.param.CreateChapterParam
import com.zenrivo.novelme.author.api.param.ModifyChapterParam
import com.zenrivo.novelme.author.api.service.ArticleChapterService
import com.zenrivo.novelme.author.api.vo.ArticleChapterDetailVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One chapter in the editor: loads it (an empty one when the screen got no "chapterId" extra),
 * saves it as a draft, and publishes it. The extras reach the model through the handle.
 */
class WorksEditorModel(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * For a new chapter both fields start as empty strings. They are null only when the loaded
     * detail has neither a draft value nor a published one.
     */
    class EditorChapter(val title: String?, val content: String?)

    /**
     * Set before a save; the save and draft observers close the editor only when it is true.
     */
    var needFinish = false

    /**
     * -1 marks a chapter the server has not created yet. draft replaces it with the id the create
     * call returns.
     */
    private var chapterId: Long = handle.get<Long>("chapterId") ?: -1L
    /**
     * For a new chapter loadChapter sets this to an empty ArticleChapterDetailVo. After loading,
     * it holds the detail the server returned.
     */
    private var chapterDetail: ArticleChapterDetailVo? = null
    private var modified = false
    private var lastEditTime = 0L

    private val detailLiveData = MutableLiveData<EditorChapter>()
    private val saveLiveData = MutableLiveData<Long>()
    private val draftLiveData = MutableLiveData<Long>()
    private val errorLiveData = MutableLiveData<String>()
    private val disposable = CompositeDisposable()
    private val chapterService: ArticleChapterService by lazy {
        RetrofitFactory.createRestService(ArticleChapterService::class.java)
    }

    fun getDetailLiveData(): LiveData<EditorChapter> = detailLiveData

    fun getSaveLiveData(): LiveData<Long> = saveLiveData

    fun getDraftLiveData(): LiveData<Long> = draftLiveData

    fun getErrorLiveData(): LiveData<String> = errorLiveData

    fun getChapterDetail(): ArticleChapterDetailVo? = chapterDetail

    fun setChapterDetail(detail: ArticleChapterDetailVo?) {
        chapterDetail = detail
    }

    fun setModified(modified: Boolean) {
        this.modified = modified
    }

    fun setLastEditTime(time: Long) {
        lastEditTime = time
    }

    /**
     * Reports only the modified flag. setModified sets it and each successful save clears it.
     */
    fun hasUnsavedData(): Boolean = modified

    fun loadChapter() {
        if (chapterId == -1L) {
            chapterDetail = ArticleChapterDetailVo()
            detailLiveData.value = EditorChapter("", "")
            return
        }
        val requestBean = RequestBeanMaker.getRequestBean<Long>()
        requestBean.setParam(chapterId)
        // The text download blocks, so the chain moves to an io thread before it and back to the
        // main thread before LiveData is set. The draft name and draft text win over the published
        // ones whenever they exist.
        disposable.add(RxUtil.wrapRestCall(chapterService.getChapterDetailById(requestBean), requestBean.reqId, "getchapterdetailbyid")
            .observeOn(Schedulers.io())
            .map { Pair(it, downloadChapterText(it.draftContentUrl ?: it.contentUrl)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                chapterDetail = it.first
                detailLiveData.value = EditorChapter(it.first.draftName ?: it.first.name, it.second)
            }, { errorLiveData.value = it.message ?: "" }))
    }

    /**
     * Autosave: keeps the editor's text as a draft without closing the editor.
     */
    fun saveChapter(workId: Long, title: String, content: String) {
        // Posts the chapter's id on saveLiveData, the same stream publish uses. needFinish is left
        // as it was.
        disposable.add(draft(workId, title, content)
            .subscribe({
                modified = false
                saveLiveData.value = it
            }, { errorLiveData.value = it.message ?: "" }))
    }

    fun saveDraft(workId: Long, title: String, content: String) {
        // Set before the request, so the draft observer already sees true when the answer arrives.
        needFinish = true
        disposable.add(draft(workId, title, content)
            .subscribe({
                modified = false
                draftLiveData.value = it
            }, { errorLiveData.value = it.message ?: "" }))
    }

    fun publish(workId: Long, title: String, content: String) {
        needFinish = true
        // The release runs only after draft has given an id, so a new chapter is created before it
        // is published.
        disposable.add(draft(workId, title, content)
            .flatMap { id ->
                val requestBean = RequestBeanMaker.getRequestBean<Long>()
                requestBean.setParam(id)
                // The release's own answer is replaced by the chapter id. A SuccessException from
                // the release also counts as success and gives that id.
                RxUtil.wrapRestCall(chapterService.releaseChapter(requestBean), requestBean.reqId, "releasechapter")
                    .map { id }
                    .onErrorResumeNext { e: Throwable -> if (e is SuccessException) Observable.just(id) else Observable.error(e) }
            }
            .subscribe({
                modified = false
                saveLiveData.value = it
            }, { errorLiveData.value = it.message ?: "" }))
    }

    /**
     * Creates the chapter as a draft the first time, modifies that draft afterwards; gives the
     * chapter's id.
     */
    private fun draft(workId: Long, title: String, content: String): Observable<Long> {
        // When the chapter is created, the server's answer is the new id. doOnNext stores it so
        // the next call takes the modify branch.
        if (chapterId == -1L) {
            val requestBean = RequestBeanMaker.getRequestBean<CreateChapterParam>()
            val param = CreateChapterParam()
            param.novelId = workId
            param.name = title
            param.content = content
            requestBean.setParam(param)
            return RxUtil.wrapRestCall(chapterService.createChapter(requestBean), requestBean.reqId, "createchapter")
                .doOnNext { chapterId = it }
        }
        // The id is copied here so that a SuccessException from the modify call can be turned into
        // the chapter's id as well.
        val id = chapterId
        val requestBean = RequestBeanMaker.getRequestBean<ModifyChapterParam>()
        val param = ModifyChapterParam()
        param.chapterId = id
        param.name = title
        param.content = content
        requestBean.setParam(param)
        return RxUtil.wrapRestCall(chapterService.modifyChapter(requestBean), requestBean.reqId, "modifychapter")
            .onErrorResumeNext { e: Throwable -> if (e is SuccessException) Observable.just(id) else Observable.error(e) }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}

/**
 * One client for all chapter text downloads, built once and adding ServerAddress's interceptor to
 * each request.
 */
private val chapterTextClient = OkHttpClient.Builder().addInterceptor(ServerAddress.interceptor).build()

/** A chapter's text at [url], "" when it has none; the editor and the chapter view call it off the main thread. */
internal fun downloadChapterText(url: String?): String {
    if (url.isNullOrEmpty()) return ""
    // execute blocks the calling thread, so both callers switch to an io scheduler first. use
    // closes the response on every path, including the throw below.
    val response = chapterTextClient.newCall(Request.Builder().url(url).build()).execute()
    response.use {
        // A status outside the success range throws. The caller's Rx error handler then runs: the
        // editor posts the message, and the preview posts null.
        if (!it.isSuccessful) throw IllegalStateException("HTTP " + it.code())
        return it.body()!!.string()
    }
}
