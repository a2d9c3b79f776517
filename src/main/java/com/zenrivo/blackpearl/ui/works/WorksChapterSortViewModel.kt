package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.novelme.author.api.param.ModifyChapterSortParam

/**
 * The chapter list of WorksChapterManageViewModel, and the saving of the order the author gives
 * it (saveResult(): true once saved, false if the server refused it).
 */
class WorksChapterSortViewModel : WorksChapterManageViewModel() {
    private val result = MutableLiveData<Boolean?>()

    fun saveResult(): LiveData<Boolean?> = result

    fun saveSortedChapters(workId: Long, chapterIds: List<Long>) {
        val requestBean = RequestBeanMaker.getRequestBean<ModifyChapterSortParam>()
        val param = ModifyChapterSortParam()
        param.novelId = workId
        param.chapterIdList = chapterIds
        requestBean.setParam(param)
        disposable.add(RxUtil.wrapRestCall(chapterService.modifyChapterSort(requestBean), requestBean.reqId, "modifychaptersort")
            .subscribe({ result.value = true }, { result.value = it is SuccessException }))
    }
}
