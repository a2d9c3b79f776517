/*
 * Declares Retrofit calls for recommendation content. Every call is a POST to an absolute URL, so
 * each request goes to that fixed host whatever base URL the Retrofit instance was built with.
 * Each method returns an RxJava Observable, and with the usual Retrofit adapter the request runs
 * only when the Observable is subscribed, once per subscription. Request bodies are a RequestBean
 * of either String or RecommendNewQuery, and each reply is wrapped in ResponseBean.
 */
package com.zenrivo.blackpearl.service

import com.zenrivo.blackpearl.ui.model.BookDetailRecVo
import com.zenrivo.blackpearl.ui.model.BookShelfBottomVo
import com.zenrivo.blackpearl.ui.model.BookShelfTopVo
import com.zenrivo.blackpearl.ui.model.DiscoverListVo
import com.zenrivo.blackpearl.ui.model.DiscoverMenuVo
import com.zenrivo.blackpearl.ui.model.ReadEndRecVo
import com.zenrivo.blackpearl.ui.model.ReadExitRecVo
import com.zenrivo.blackpearl.ui.model.RecommendNewQuery
import com.zenrivo.blackpearl.ui.model.SearchVo
import com.zhexinit.ov.common.bean.RequestBean
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendService {

    /**
     * Yields a list of DiscoverListVo. getMore takes the same query type but yields a single
     * DiscoverListVo.
     */
    @POST("https://api.reader.example/recommend/index")
    fun getRecommendDiscover(@Body body: RequestBean<RecommendNewQuery>): Observable<ResponseBean<List<DiscoverListVo>>>

    @POST("https://api.reader.example/recommend/menu")
    fun getMenu(@Body body: RequestBean<String>): Observable<ResponseBean<List<DiscoverMenuVo>>>

    @POST("https://api.reader.example/recommend/read")
    fun getReadExitRecommend(@Body body: RequestBean<RecommendNewQuery>): Observable<ResponseBean<ReadExitRecVo>>

    @POST("https://api.reader.example/recommend/novelend")
    fun getReadEndRecommend(@Body body: RequestBean<RecommendNewQuery>): Observable<ResponseBean<ReadEndRecVo>>

    @POST("https://api.reader.example/recommend/search")
    fun getRecommendSearch(@Body body: RequestBean<String>): Observable<ResponseBean<SearchVo>>

    @POST("https://api.reader.example/recommend/noveldetail")
    fun getRecommendDetail(@Body body: RequestBean<RecommendNewQuery>): Observable<ResponseBean<BookDetailRecVo>>

    @POST("https://api.reader.example/recommend/shelftop")
    fun getShelftop(@Body body: RequestBean<String>): Observable<ResponseBean<BookShelfTopVo>>

    /**
     * Answers with BookShelfBottomVo, the same type as getBookShelfBottomRec, but comes from the
     * shelffloat path instead of shelfbottom.
     */
    @POST("https://api.reader.example/recommend/shelffloat")
    fun getShelfFloat(@Body body: RequestBean<String>): Observable<ResponseBean<BookShelfBottomVo>>

    @POST("https://api.reader.example/recommend/shelfbottom")
    fun getBookShelfBottomRec(@Body body: RequestBean<String>): Observable<ResponseBean<BookShelfBottomVo>>

    /**
     * Returns one DiscoverListVo rather than the list that getRecommendDiscover returns.
     */
    @POST("https://api.reader.example/recommend/indexmore")
    fun getMore(@Body body: RequestBean<RecommendNewQuery>): Observable<ResponseBean<DiscoverListVo>>

}
