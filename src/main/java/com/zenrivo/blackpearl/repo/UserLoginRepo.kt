/*
 * Sends account requests for auto-buy, logout, Facebook or Google login and the active channel
 * through four lazily created Retrofit services. Every method builds a bean with RequestBeanMaker,
 * wraps the service call with its reqId and a label via RxUtil.wrapRestCall, and adds the
 * subscription to the inherited disposable. Several handlers treat a SuccessException reaching the
 * error path as the successful outcome, and change local state only in that branch. The two login
 * methods write the gift values to SharedPreferences on an IO thread, then switch to the main
 * thread before calling back.
 */
package com.zenrivo.blackpearl.repo

import android.content.Context
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.service.UserLoginService
import com.zenrivo.blackpearl.service.UserService
import com.zenrivo.blackpearl.ui.model.FacebookLoginQuery
import com.zenrivo.blackpearl.ui.model.GoogleLoginQuery
import com.zenrivo.blackpearl.ui.model.LoginResultVo
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novel.server.api.service.AppService
import com.zenrivo.novel.server.api.service.DialogService
import com.lovenovel.read.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserLoginRepo : BaseRepository() {
    /**
     * Each service is created on first use; the methods use different interfaces, so one repo
     * instance may create any subset of the four.
     */
    private val userLoginService: UserLoginService by lazy {
        RetrofitFactory.createRestService(UserLoginService::class.java)
    }
    private val appService: AppService by lazy {
        RetrofitFactory.createRestService(
            AppService::class.java
        )
    }

    private val dialogService: DialogService by lazy {
        RetrofitFactory.createRestService(DialogService::class.java)
    }
    private val userService: UserService by lazy {
        RetrofitFactory.createRestService(UserService::class.java)
    }

    /**
     * Sends the requested auto-buy setting; nothing is reported back to the caller.
     */
    fun automaticBuy(autoBuy: Boolean) {
        val request = RequestBeanMaker.getRequestBean<Boolean>()
        request.param = autoBuy
        disposable.add(
            RxUtil.wrapRestCall(
                appService.automaticBuy(request),
                request.reqId, "automaticBuy"
            ).subscribe(
                {
                }
            ) { error ->
                if (error is SuccessException) {
                    // The flag is written only in the SuccessException branch, and always as true;
                    // a normal emission or any other error leaves it unchanged.
                    SPUtils.putBoolean(MyApplication.instance, "is_auto_buy", true)
                }
            }

        )
    }


    fun loginOut() {
        val request = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(
                userLoginService.loginOut(TokenManager.getToken(MyApplication.instance), request),
                request.reqId, "loginOut"
            ).subscribe(
                {
                    // The notice tip flag is cleared on success and on error alike, so the local
                    // state resets whatever the server answers.
                    Constant.getNoticeTipFlag().value = null
                }
            ) { e ->
                Constant.getNoticeTipFlag().value = null
            }
        )
    }

    fun loginWithFacebook(
        facebookLoginQuery: FacebookLoginQuery,
        callback: CommonCallback<LoginResultVo>
    ) {
        val request = RequestBeanMaker.getRequestBean<FacebookLoginQuery>()
        request.param = facebookLoginQuery
        disposable.add(
            RxUtil.wrapRestCall(
                userLoginService.loginWithFacebook(request),
                request.reqId, "loginWithFacebook"
            )
                .observeOn(Schedulers.io())
                .map {
                    val loginGiftSharedPreferences =
                        MyApplication.instance
                            .getSharedPreferences("LoginGift", Context.MODE_PRIVATE)
                    val editor = loginGiftSharedPreferences.edit()
                    // The gift values are stored as strings under USendDiamond and USendVoucher;
                    // apply() queues the write, so it may not be on disk when the callback runs.
                    editor.putString("USendDiamond", it.send_diamond)
                    editor.putString("USendVoucher", it.send_voucher)
                    editor.apply()
                    // The map only stores data and passes the same result on, so the subscriber
                    // gets it unchanged.
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onLoaded(it)
                }) {
                    if (it is SuccessException) { // login success will return exception
                        // The callback gets null here, so onLoaded must accept a null
                        // LoginResultVo.
                        callback.onLoaded(null)
                    } else {
                        callback.onError(it)
                    }
                }
        )
    }

    /**
     * Works like loginWithFacebook, differing only in the query type and the service method it
     * calls.
     */
    fun loginWithGoogle(
        googleLoginQuery: GoogleLoginQuery,
        callback: CommonCallback<LoginResultVo>
    ) {
        val request = RequestBeanMaker.getRequestBean<GoogleLoginQuery>()
        request.param = googleLoginQuery
        disposable.add(
            RxUtil.wrapRestCall(
                userLoginService.loginWithGoogle(request),
                request.reqId, "loginWithGoogle"
            )
                .observeOn(Schedulers.io())
                .map {
                    val loginGiftSharedPreferences =
                        MyApplication.instance
                            .getSharedPreferences("LoginGift", Context.MODE_PRIVATE)
                    val editor = loginGiftSharedPreferences.edit()
                    editor.putString("USendDiamond", it.send_diamond)
                    editor.putString("USendVoucher", it.send_voucher)
                    editor.apply()
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onLoaded(it)
                }) {
                    if (it is SuccessException) { // login success will return exception
                        callback.onLoaded(null)
                    } else {
                        callback.onError(it)
                    }
                }
        )

    }

    /**
     * The caller's context is used only for the preference write in the SuccessException branch.
     */
    fun resetAutomaticBuy(context: Context) {
        val request = RequestBeanMaker.getRequestBean<Void>()
        disposable.add(
            RxUtil.wrapRestCall(
                userService.resetAutomaticBuy(request),
                request.reqId, "resetAutomaticBuy"
            )
                .subscribe(
                    {
                    }) { e ->
                    if (e is SuccessException) {
                        // A SuccessException shows the success toast and sets auto_buy_enable to
                        // false; this key differs from the is_auto_buy key written by
                        // automaticBuy.
                        Toaster.toast(CommonUtil.getString(R.string.modify_success))
                        SPUtils.putBoolean(context, "auto_buy_enable", false)
                    } else {
                        // Any other error shows the failure toast, while a normal emission shows
                        // nothing and writes no preference.
                        Toaster.toast(CommonUtil.getString(R.string.failed))
                    }
                }
        )
    }

    /**
     * The channel id is sent as the only param, and the caller gets no result.
     */
    fun updateUserActiveChannel(id: String) {
        val request = RequestBeanMaker.getRequestBean<String>()
        request.param = id
        disposable.add(
            RxUtil.wrapRestCall(
                dialogService.updateUserActiveChannel(request),
                request.reqId, "updateUserActiveChannel"
            )
                .subscribe(
                    {
                        // Success and failure are only logged, each under its own tag, so this
                        // call changes no local state.
                        DebugLogger.f("updateUserActiveChannel")
                    }) {
                    DebugLogger.f("updateUserActiveChannelError")
                }
        )
    }
}
