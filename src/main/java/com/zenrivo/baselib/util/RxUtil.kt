/*
 * Turns a Retrofit Observable of the backend's reply envelope into an Observable of its data.
 * wrapRestCall first maps transport errors through mapError, then sorts each reply by its code. It
 * then logs every failure except SuccessException and reports it to AndroidBase's listener, and
 * finally subscribes on io and delivers on the main thread. The extension form only casts and
 * calls the static one.
 */
package com.zenrivo.baselib.util

import android.util.Log
import com.zenrivo.baselib.AndroidBase
import com.zenrivo.baselib.exception.AuthorizeException
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.baselib.exception.DisconnectException
import com.zenrivo.baselib.exception.SuccessException
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

/**
 * Unwraps the backend's reply envelope: code 0 with data gives the data; code 0 without data fails with
 * [SuccessException] (callers take it as success); code 401 fails with [AuthorizeException], any other
 * code with [CommonException]; an unreachable server with [DisconnectException]. Works on the io
 * scheduler and answers on the main thread.
 */
object RxUtil {
    const val CODE_SUCCESS = 0
    const val CODE_UNAUTHORIZED = 401

    @JvmStatic
    fun <T : Any> wrapRestCall(call: Observable<out ResponseBean<out T?>?>, reqId: String?, label: String): Observable<T> {
        // Taken when the chain is built, so the reported time runs from the wrapRestCall call, not
        // from subscription.
        val start = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        return (call as Observable<ResponseBean<T?>>)
            .onErrorResumeNext { error: Throwable -> Observable.error(mapError(error)) }
            .flatMap { response ->
                val data = response.data
                // The order matters: success with data comes first, then success without it. For
                // example, code 0 with null data gives SuccessException, 401 gives
                // AuthorizeException and 500 gives CommonException(500, msg).
                when {
                    response.code == CODE_SUCCESS && data != null -> Observable.just(data)
                    response.code == CODE_SUCCESS -> Observable.error(SuccessException())
                    response.code == CODE_UNAUTHORIZED -> Observable.error(AuthorizeException(response.code, response.msg))
                    else -> Observable.error(CommonException(response.code, response.msg))
                }
            }
            .doOnError { error ->
                if (error !is SuccessException) {
                    // SuccessException is skipped here, so it is neither logged nor reported.
                    Log.w("RxUtil", "$label ($reqId) failed: ${error.message}")
                    AndroidBase.current?.networkStatusInfoListener?.onNetworkStatusInfo(
                        "network", label, error.javaClass.simpleName, System.currentTimeMillis() - start
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A separate JVM name keeps this extension from clashing with the static method above, which
     * compiles to the same JVM parameters.
     */
    @JvmName("wrapRestCallOf")
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> Observable<out ResponseBean<out T?>?>.wrapRestCall(reqId: String?, label: String): Observable<T> =
        wrapRestCall(this as Observable<ResponseBean<T?>>, reqId, label)

    /**
     * HTTP 401 becomes AuthorizeException, any other HTTP status becomes a CommonException with
     * that status as its code, and an IOException such as a timeout becomes a DisconnectException;
     * anything else passes through unchanged.
     */
    private fun mapError(error: Throwable): Throwable = when (error) {
        is HttpException -> if (error.code() == CODE_UNAUTHORIZED) AuthorizeException(error.code(), error.message())
            else CommonException(error.code(), error.message())
        is IOException -> DisconnectException(error)
        else -> error
    }
}
