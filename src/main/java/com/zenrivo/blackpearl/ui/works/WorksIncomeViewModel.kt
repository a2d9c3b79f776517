/*
 * Pages through a work's income records ten at a time and posts each page's rows on state. page
 * starts at 1 and advances only after a page arrives, so the next loadMore after a failure asks
 * for the same page again. Null rows in a page are dropped, and a null list is posted as an empty
 * one.
 */
package com.zenrivo.blackpearl.ui.works

import androidx.lifecycle.MutableLiveData
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.novelme.author.api.service.IncomeService
import com.zenrivo.novelme.author.api.vo.IncomeVO
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

/**
 * A work's income records, ten a page: state gets each page's rows, or null when a page failed.
 */
class WorksIncomeViewModel : BaseViewModel() {
    val state = MutableLiveData<List<IncomeVO>?>()

    private var page = 1
    private val disposable = CompositeDisposable()
    private val incomeService: IncomeService by lazy {
        RetrofitFactory.createRestService(IncomeService::class.java)
    }

    fun loadMore(workId: Long) {
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Long?>?>()
        val query = PagerQuery<Long?>()
        query.setCurrent(page)
        query.setPageSize(10)
        query.setData(workId)
        requestBean.setParam(query)
        disposable.add(RxUtil.wrapRestCall(incomeService.getIncomeRecordListByNovelId(requestBean)!!, requestBean.reqId, "getincomerecordlistbynovelid")
            .subscribe({
                page++
                state.value = it.list?.filterNotNull() ?: ArrayList()
            }, {
                // Null tells the observer the page failed, which is different from an empty page.
                state.value = null
            }))
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
