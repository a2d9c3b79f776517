/*
 * Wraps the app-level calls of AppService. Fetching the initial info and checking for updates each
 * build a request through RequestBeanMaker, send it with its reqId through RxUtil.wrapRestCall,
 * and add the subscription to the disposable from BaseRepository, passing the result or error on
 * to a CommonCallback. The purchase-tracking call works in two stages: it resolves the advertising
 * id on an io thread, caching it in Constant, then builds and sends the event on the main thread.
 * That event's outcome, success or failure, is ignored.
 */
package com.zenrivo.blackpearl.repo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.SystemUtils
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.novel.server.api.query.AdEventTrackQuery
import com.zenrivo.novel.server.api.query.CheckUpdateQuery
import com.zenrivo.novel.server.api.service.AppService
import com.zenrivo.novel.server.api.vo.AppVersionVo
import com.zenrivo.novel.server.api.vo.AppVo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppRepo : BaseRepository() {
    /**
     * Created on first use, so the Retrofit service is built only when a request needs it.
     */
    private val appService: AppService by lazy {
        RetrofitFactory.createRestService(AppService::class.java)
    }

    fun getInitialInfo(callback: CommonCallback<AppVo>) {
        // Void means the request carries no param.
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(RxUtil.wrapRestCall(appService.getInitialInfo(requestBean), requestBean.reqId, "getInitialInfo")
                .subscribe({callback.onLoaded(it)}, {callback.onError(it)}))
    }

    fun checkUpdate(callback: CommonCallback<AppVersionVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<CheckUpdateQuery>()
        val query = CheckUpdateQuery()
        // The version code is sent as a string, so the Int from SystemUtils is converted here.
        query.systemType = 0
        query.versionCode = SystemUtils.getVersionCode().toString() + ""
        requestBean.param = query
        disposable.add(RxUtil.wrapRestCall(appService.checkUpdate(requestBean), requestBean.reqId, "checkUpdate")
                .subscribe({callback.onLoaded(it)}, { callback.onError(it)}))

    }


    /**
     * Fires and forgets, with no callback. If no advertising info can be obtained, nothing is sent
     * at all.
     */
    fun createGPPaySuccess(ctx: Context, value: Double, currenCode: String) {
        // The advertising id lookup must not run on the main thread
        Observable.create(ObservableOnSubscribe<AdvertisingIdClient.Info> { e: ObservableEmitter<AdvertisingIdClient.Info> ->
            var adInfo = Constant.getAdInfo()
            // A cached info from an earlier call skips the blocking lookup.
            if (adInfo == null) {
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
                    Constant.setAdInfo(adInfo)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }

            }
            // Emits only when an info exists. On an empty completion the subscriber below never
            // runs, so no event is built.
            if (adInfo != null) {
                e.onNext(Constant.getAdInfo())
            }
            e.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ adInfo ->
            val packageInfo = MyApplication.instance.packageManager.getPackageInfo(MyApplication.instance.packageName, PackageManager.GET_META_DATA)
            val requestBean = RequestBeanMaker.getRequestBean<AdEventTrackQuery>()
            val query = AdEventTrackQuery()
            query.appEventType = "in_app_purchase"
            query.appVersion = packageInfo.versionName
            query.osVersion = Build.VERSION.RELEASE
            // Sends 1 when the user limits ad tracking, else 0.
            query.lat = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
            query.rdid = adInfo.id
            query.value = value
            query.currencyCode = currenCode
            // Scales the value by one million and formats it to six decimals; for example, 1500000
            // becomes "1.500000". The replace turns a locale comma decimal separator back into a
            // dot.
            query.timestamp = (String.format("%.6f", TimeUtil.getMicTime().toDouble() / 1000000f).replace(",", "."))
            requestBean.param = query
            // This call is not added to disposable, and both of its handlers are empty.
            RxUtil.wrapRestCall(appService.adEventTrack(requestBean), requestBean.reqId, "adEventTrack")
                    .subscribe({}, {})

        }, {})
    }
}
