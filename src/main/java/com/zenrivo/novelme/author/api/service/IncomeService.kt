/*
 * Retrofit contract that pages through a novel's income records, posting a PagerQuery and
 * receiving IncomeVO entries in a ListBean.
 */
package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.vo.IncomeVO
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import com.zhexinit.ov.common.query.ListBean
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every type here is nullable, so callers must handle a null Observable, response, list or entry.
 */
interface IncomeService {
  /**
   * 获取作品收益列表
   * Param: PagerQuery<V> V=novelId
   */
  @POST("author/income/getIncomeRecordListByNovelId")
  fun getIncomeRecordListByNovelId(@Body body: RequestBean<PagerQuery<Long?>?>): Observable<ResponseBean<ListBean<IncomeVO?>?>?>?
}
