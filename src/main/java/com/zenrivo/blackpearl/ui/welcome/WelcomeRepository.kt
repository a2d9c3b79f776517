/*
 * Sends the welcome screen's server requests and reports two ad events, first open and session
 * start. Each call builds a request bean, sends it through RxUtil.wrapRestCall with a tag, and
 * adds the subscription to the inherited disposable container. The load methods pass the result or
 * the error to the caller's CommonCallback. The two tracking methods first get the advertising ID
 * info on an IO thread, caching it in Constant, then build an AdEventTrackQuery on the main thread
 * and post it. A non-empty string returned by the first-open report goes to Constant's first-open
 * URI holder, while the session-start result is dropped.
 */
package com.zenrivo.blackpearl.ui.welcome

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.service.WelcomeService
import com.zenrivo.blackpearl.ui.model.AuthorModel
import com.zenrivo.blackpearl.ui.model.ConfigVo
import com.zenrivo.blackpearl.ui.model.InviteConfigVo
import com.zenrivo.blackpearl.ui.model.WelcomeVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.novel.server.api.query.AdEventTrackQuery
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WelcomeRepository : BaseRepository() {
    /**
     * Created on first use and then shared by every request this repository makes.
     */
    private val service: WelcomeService by lazy {
        RetrofitFactory.createRestService(WelcomeService::class.java)
    }


    fun visitorLogin() {
        val requestBean = RequestBeanMaker.getRequestBean<Void>()
        // Subscribes with no handlers, so the response is discarded.
        disposable.add(RxUtil.wrapRestCall(service.visitorLogin(requestBean), requestBean.reqId, "visitorLogin")
            .subscribe())
    }

    fun trackFirstOpen(ctx: Context) {
        disposable.add(Observable.create<AdvertisingIdClient.Info> { emitter ->
            var aInfo = Constant.getAdInfo()
            if (aInfo == null) {
                try {
                    // This lookup blocks, which is why the whole block runs on the io scheduler
                    // rather than the main thread.
                    aInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
                    Constant.setAdInfo(aInfo)
                } catch (t: Throwable) {
                    // The failure is printed and swallowed, so the stream completes without
                    // emitting and no first_open report is sent.
                    t.printStackTrace()
                }
            }
            // Emits only when info was found, so the subscriber below runs at most once.
            if (aInfo != null)
                emitter.onNext(Constant.getAdInfo())
            emitter.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn above.
                reportFirstOpen(this, it)
            }, {
                onFirstOpenError(it)
            }))
    }

    fun trackSessionStart(ctx: Context) {
        // Same lookup and caching as trackFirstOpen; it differs only in posting session_start and
        // ignoring errors.
        disposable.add(Observable.create<AdvertisingIdClient.Info> { emitter ->
            var aInfo = Constant.getAdInfo()
            if (aInfo == null) {
                try {
                    aInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
                    Constant.setAdInfo(aInfo)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            if (aInfo != null)
                emitter.onNext(Constant.getAdInfo())
            emitter.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                reportSessionStart(this, it)
            }, {
            }))
    }

    fun loadAuthor(callback: CommonCallback<AuthorModel>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        // Every load method follows this pattern: the request bean's reqId and a tag go to
        // wrapRestCall, and the success or error is passed straight to the callback.
        disposable.add(RxUtil.wrapRestCall(service.getAuthorUrl(requestBean), requestBean.reqId, "author")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }))
    }


    fun loadInviteConfig(callback: CommonCallback<InviteConfigVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(RxUtil.wrapRestCall(service.getInviteConfig(requestBean), requestBean.reqId, "inviteconfig")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }))
    }

    fun loadStartUp(callback: CommonCallback<WelcomeVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(RxUtil.wrapRestCall(service.getStartUp(requestBean), requestBean.reqId, "startup")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }))
    }


    fun loadStartUpConfig(callback: CommonCallback<ConfigVo>) {
        val requestBean = RequestBeanMaker.getRequestBean<String>()
        disposable.add(RxUtil.wrapRestCall(service.getStartUpConfig(requestBean), requestBean.reqId, "Startup")
            .subscribe({
                callback.onLoaded(it)
            }, {
                callback.onError(it)
            }))
    }


    /**
     * The repository is passed in explicitly; both callers pass this.
     */
    private fun reportFirstOpen(repository: WelcomeRepository, it: AdvertisingIdClient.Info) {
        val versionName =
            MyApplication.instance.packageManager.getPackageInfo(MyApplication.instance.packageName, PackageManager.GET_META_DATA).versionName

        val requestBean = RequestBeanMaker.getRequestBean<AdEventTrackQuery>()
        val query = AdEventTrackQuery()
        query.appEventType = "first_open"
        query.appVersion = versionName
        query.osVersion = Build.VERSION.RELEASE
        // Sends 1 when the user has limited ad tracking, otherwise 0.
        query.lat = if (it.isLimitAdTrackingEnabled) 1 else 0
        query.rdid = it.id
        val microTime = TimeUtil.getMicTime()
        // Treats getMicTime as microseconds and formats it as seconds with six decimals, for
        // example 2500000 becomes "2.500000". The replace undoes locales that format the decimal
        // point as a comma, such as "2,500000".
        query.timestamp = String.format("%.6f", microTime.toDouble() / 1000000f).replace(",", ".")
        requestBean.param = query
        // The response is a string, and publishFirstOpenUri only stores it when it is non-empty.
        RxUtil.wrapRestCall(repository.service.adEventTrack(requestBean), requestBean.reqId, "adEventTrack").subscribe({
            //主要用于记录web请求使用的uri
            publishFirstOpenUri(it)
        }, {
            repository.printError(it)
        })
    }



    private fun printError(it: Throwable) {
        it.printStackTrace()
    }


    private fun publishFirstOpenUri(uri: String) {
        // Writes only when the holder exists and the uri is non-empty, so an empty response keeps
        // the previous value.
        if (Constant.getFirstOpenUri() != null && !TextUtils.isEmpty(uri)) {
            Constant.getFirstOpenUri().value = uri
        }
    }


    /**
     * Builds the same query as reportFirstOpen, but with the session_start event type.
     */
    private fun reportSessionStart(repository: WelcomeRepository, it: AdvertisingIdClient.Info) {
        val versionName =
            MyApplication.instance.packageManager.getPackageInfo(MyApplication.instance.packageName, PackageManager.GET_META_DATA).versionName

        val requestBean = RequestBeanMaker.getRequestBean<AdEventTrackQuery>()
        val query = AdEventTrackQuery()
        query.appEventType = "session_start"
        query.appVersion = versionName
        query.osVersion = Build.VERSION.RELEASE
        query.lat = if (it.isLimitAdTrackingEnabled) 1 else 0
        query.rdid = it.id
        val microTime = TimeUtil.getMicTime()
        query.timestamp = String.format("%.6f", microTime.toDouble() / 1000000f).replace(",", ".")
        requestBean.param = query
        RxUtil.wrapRestCall(repository.service.adEventTrack(requestBean), requestBean.reqId, "adEventTrack").subscribe({
            repository.onSessionUriReceived(it)
        }, {
            repository.onSessionError(it)
        })
    }

    private fun onSessionUriReceived(uri: String) {
    }

    private fun onSessionError(throwable: Throwable) {}



    private fun onFirstOpenError(throwable: Throwable) {}
}
