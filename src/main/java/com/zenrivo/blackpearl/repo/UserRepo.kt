/*
 * Wraps the account calls to the user service: FCM token binding, phone binding and unbinding,
 * verification codes, profile fetch and profile edit. Most calls build a request bean with its own
 * reqId, pass the service call through RxUtil.wrapRestCall, and add the subscription to the
 * inherited disposable. For the bind, unbind and code calls, success arrives as a SuccessException
 * in the error handler. Known CommonException codes become toasts and other errors go to
 * callback.onError. getUserInfo also syncs local state, clearing another account's data and
 * storing the user in the database, Constant, AppConfig and preferences.
 */
package com.zenrivo.blackpearl.repo

import android.content.Context
import android.text.TextUtils
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.persistence.HistoryEntity
import com.zenrivo.blackpearl.persistence.SearchHistory
import com.zenrivo.blackpearl.persistence.UserEntity
import com.zenrivo.blackpearl.service.UserService
import com.zenrivo.blackpearl.ui.model.UserInfoVo
import com.zenrivo.blackpearl.util.AppConfig
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.FileHelper
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novel.server.api.query.PhoneBindQuery
import com.zenrivo.novel.server.api.query.VerificationCodeQuery
import com.lovenovel.read.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserRepo : BaseRepository() {

    /**
     * Default-timeout service, built on first use and shared by every call here except
     * modifyUserInfo.
     */
    private val userService: UserService by lazy {
        RetrofitFactory.createRestService(UserService::class.java)
    }
    /**
     * Long-timeout service, used only by modifyUserInfo for its multipart upload.
     */
    private val UsersService: UserService by lazy {
        RetrofitFactory.createLongTimeRestService(UserService::class.java)
    }

    /**
     * Fire-and-forget: the caller gets no result, and both a normal emission and a
     * SuccessException are only logged as success.
     */
    fun bindFcmToken(token: String) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<String>()
        responseRequestBean.setParam(token)
        disposable.addAll(
            RxUtil.wrapRestCall(
                userService.bindFcmToken(responseRequestBean),
                responseRequestBean.reqId,
                "bindFcmToken"
            )
                .subscribe({
                    DebugLogger.f("====bind token success")
                }, {
                    if (it is SuccessException) {
                        DebugLogger.f("====bind token success")
                    } else {
                        DebugLogger.f("====bind token failed msg=" + it.message)
                    }
                })
        )
    }

    /**
     * The onNext handler is empty, so the callback fires only from the error path, where a
     * SuccessException means the bind worked.
     */
    fun bindPhone(phone: String, code: String, callback: CommonCallback<Boolean>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<PhoneBindQuery>()
        val phoneBindQuery = PhoneBindQuery()
        phoneBindQuery.phone = phone
        phoneBindQuery.verificationCode = code
        responseRequestBean.setParam(phoneBindQuery)
        disposable.addAll(
            RxUtil.wrapRestCall(
                userService.bindPhone(responseRequestBean),
                responseRequestBean.reqId,
                "bindPhone"
            )
                .subscribe({

                }, {
                    if (it is SuccessException) {
                        callback.onLoaded(true)
                    } else {
                        // For codes 122, 123 and 124 the caller gets onLoaded(false) plus a toast
                        // but no onError. For example, code 123 shows the repeat-number tip only.
                        // Any other failure gets both onLoaded(false) and onError.
                        callback.onLoaded(false)
                        if (it is CommonException && it.code == 122) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.code_error_tip)
                            )
                        } else if (it is CommonException && it.code == 123) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_phone_num_repeat)
                            )
                        } else if (it is CommonException && it.code == 124) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_account_phone_num_binded)
                            )
                        } else {
                            callback.onError(it)
                        }
                    }
                })
        )
    }

    /**
     * The phone goes as a bare string parameter with no code and may be null. Only code 118 has
     * its own toast.
     */
    fun bindPhoneWithoutCode(phone: String?, callback: CommonCallback<Boolean>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<String>()
        val phoneBindQuery = phone
        responseRequestBean.setParam(phoneBindQuery)
        disposable.addAll(
            RxUtil.wrapRestCall(
                userService.bindPhoneWithoutCode(responseRequestBean),
                responseRequestBean.reqId,
                "bindPhoneWithoutCode"
            )
                .subscribe({

                }, {
                    if (it is SuccessException) {
                        callback.onLoaded(true)
                    } else {
                        callback.onLoaded(false)
                        if (it is CommonException && it.code == 118) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_phone_format_error)
                            )
                        } else {
                            callback.onError(it)
                        }
                    }
                })
        )
    }

    /**
     * The response is mapped through getUserInfoEntity on the io thread, then delivered on the
     * main thread. updateLoginState runs before the callback, so the tracker already sees the
     * stored user. Any exception thrown while mapping, such as a null name, reaches
     * callback.onError instead.
     */
    fun getUserInfo(callback: CommonCallback<UserInfoVo?>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<Void>()
        disposable.addAll(
            RxUtil.wrapRestCall(
                userService.getUserInfo(responseRequestBean),
                responseRequestBean.reqId,
                "getUserInfo"
            )
                .observeOn(Schedulers.io())
                .map {
                    getUserInfoEntity(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    EventTracker.getInstance().updateLoginState()
                    callback.onLoaded(it)
                }, {
                    callback.onError(it)
                })
        )
    }

    /**
     * Runs on the io thread and returns its input unchanged; all its work is side effects.
     * Example: stored lastUserId 5 and incoming id 7 wipe local data. Stored 0 or 7 keeps it.
     * Afterwards lastUserId becomes 7, so the next fetch for the same account keeps everything.
     */
    private fun getUserInfoEntity(it: UserInfoVo): UserInfoVo {
        val lastUserId = SPUtils.getLongPreferences(MyApplication.instance, "lastUserId")
        // Another account signed in: drop the previous account's local data and downloads. A guest
        // stored no account id (0): its history is kept and carried over to the account below.
        if (lastUserId != 0L && lastUserId != it.id) {
            BPDatabase.instance.historyDao().deleteAll()
            BPDatabase.instance.searchHistoryDao().deleteAll()
            BPDatabase.instance.downloadNovelDao().deleteAll()
            BPDatabase.instance.downloadChapterDao().deleteAll()
            // getExternalFilesDir(null) can return null when shared storage is unavailable; the !!
            // then throws and the whole fetch fails to onError after the tables were already
            // cleared.
            FileHelper.deleteFileDirectory(
                File(MyApplication.instance.getExternalFilesDir(null)!!.absolutePath + "/novel/")
            )
        }
        val sharedPreferences = MyApplication.instance.getSharedPreferences(
            "visitorLogin",
            Context.MODE_PRIVATE
        )
        // apply() writes asynchronously, so a reader on another thread may briefly see the old
        // identity value.
        val spEdit = sharedPreferences.edit()
        spEdit.putString("identity", "2")
        spEdit.apply()
        // Assign the locally stored search and reading history to owner 1
        val searchList = BPDatabase.instance.searchHistoryDao().getAll()
        // Search history takes every row, while reading history below takes only the rows returned
        // by getGuestHistory.
        val searchListHistory = ArrayList<SearchHistory>()
        // When the account changed, both tables were emptied above, so these loops only rewrite
        // rows kept from the same account or from the guest.
        for (search in searchList) {
            search.owner = 1
            searchListHistory.add(search)
        }
        BPDatabase.instance.searchHistoryDao().insertAll(searchListHistory)
        val historyList = BPDatabase.instance.historyDao().getGuestHistory()
        val readHistories = ArrayList<HistoryEntity>()
        for (readHistory in historyList) {
            readHistory.owner = 1
            readHistories.add(readHistory)
        }
        BPDatabase.instance.historyDao().insertAll(readHistories)
        // name, portrait and gender are forced non-null; if the server omits any of them this
        // throws and the user is never stored.
        val userEntity = UserEntity(
            it.id,
            it.name!!,
            it.portrait!!,
            it.gender!!,
            it.authorName,
            it.vip,
            it.expireAt,
            it.kupon,
            it.phone,
            it.coin,
            it.payText,
            it.registerDate,
            it.recharge_times
        )
        BPDatabase.instance.userDao().insert(userEntity)
        Constant.setUser(userEntity)
        AppConfig.setUserInfo(it)
        // The stored id is read back from the database rather than taken from it.id; it is the
        // value compared at the start of the next call.
        SPUtils.putLong(
            MyApplication.instance,
            "lastUserId",
            BPDatabase.instance.userDao().getUser().id
        )
        // After this, the preferences no longer describe a visitor.
        SPUtils.putBoolean(MyApplication.instance, "isVisitor", false)
        // Pay text and registration date are cached in a separate preferences file.
        val payTextEditor = MyApplication.instance.getSharedPreferences(
            "UserPayText",
            Context.MODE_PRIVATE
        ).edit()
        payTextEditor.putString("payText", it.payText)
        payTextEditor.putString("ctime", it.registerDate)
        payTextEditor.putString("utype", "2")
        payTextEditor.apply()
        return it
    }

    /**
     * Sends a multipart update. The name part goes only when non-empty, and the image and portrait
     * parts only when both portrait and path are given. The gender part goes only when non-null.
     */
    fun modifyUserInfo(name: String?,gender: String?,portrait : String?,path: String?,callback: CommonCallback<Boolean>) {
        // These stay null unless the branch below fills them; a null part is passed to the service
        // as is.
        var file: File?=null
        var requestAvatar: RequestBody?=null
        var photo: MultipartBody.Part?=null
        var formatBody: RequestBody?=null
        if (portrait!=null&&path!=null) {
            file = File(path)
            // The file at path is read when the request is sent, not here, so a missing file fails
            // the upload rather than this method.
            requestAvatar = RequestBody.create(MediaType.parse("multipart/form-data"), file!!)
            photo = MultipartBody.Part.createFormData(
                "image",
                file!!.name,
                requestAvatar
            )
            // formatBody carries the portrait text, not the gender.
            formatBody = RequestBody.create(MediaType.parse("multipart/form-data"), portrait)
        }
        var body: RequestBody? = null
        // Example: name "" or null leaves body null, so the name part is omitted.
        if (name!=null&&!TextUtils.isEmpty(name)){
            body = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        }
        val genderBody: RequestBody? = if (gender != null) RequestBody.create(MediaType.parse("multipart/form-data"), gender) else null
        // This call is not wrapped by RxUtil, so there is no SuccessException path; a normal
        // emission means success. subscribeOn(io) makes the map below run off the main thread.
        disposable.addAll(
            UsersService.modifyUserInfo(body,genderBody,formatBody,photo)
                .subscribeOn(Schedulers.io())
                .map {
                    // Same forced non-null fields as in getUserInfoEntity; a null field throws
                    // into callback.onError after the upload already succeeded.
                    val user = it.data
                    val userEntity = UserEntity(
                        user.id,
                        user.name!!,
                        user.portrait!!,
                        user.gender!!,
                        user.authorName,
                        user.vip,
                        user.expireAt,
                        user.kupon,
                        user.phone,
                        user.coin,
                        user.payText,
                        user.registerDate,
                        user.recharge_times
                    )
                    BPDatabase.instance.userDao().insert(userEntity)
                    // The map yields Unit; its only purpose is caching the returned user before
                    // onLoaded(true).
                    Constant.setUser(userEntity)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onLoaded(true)
                }, {
                    callback.onError(it)
                })
        )
    }


    /**
     * type is passed through unchecked. Codes 118, 119, 120 and 123 each give a toast with
     * onLoaded(false) and no onError; every other failure also calls onError.
     */
    fun requestVerificationCode(phone: String?, type: Int, callback: CommonCallback<Boolean>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<VerificationCodeQuery>()
        val verificationCodeQuery = VerificationCodeQuery()
        verificationCodeQuery.phone = phone
        verificationCodeQuery.type = type
        responseRequestBean.setParam(verificationCodeQuery)
        disposable.addAll(
            RxUtil.wrapRestCall(
                userService.requestVerificationCode(responseRequestBean),
                responseRequestBean.reqId,
                "requestVerificationCode"
            )
                .subscribe({

                }, {
                    if (it is SuccessException) {
                        callback.onLoaded(true)
                    } else {
                        callback.onLoaded(false)
                        if (it is CommonException && it.code == 118) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_phone_format_error)
                            )
                        } else if (it is CommonException && it.code == 120) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_code_request_limit)
                            )
                        } else if (it is CommonException && it.code == 119) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_code_request_frequently)
                            )
                        } else if (it is CommonException && it.code == 123) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_phone_num_repeat)
                            )
                        } else {
                            callback.onError(it)
                        }
                    }
                })
        )
    }

    /**
     * The verification code alone is sent; the bound phone is not part of the request.
     */
    fun unbindPhone(code: String, callback: CommonCallback<Boolean>) {
        val responseRequestBean = RequestBeanMaker.getRequestBean<String>()
        responseRequestBean.setParam(code)
        disposable.addAll(
            RxUtil.wrapRestCall(
                userService.unbindPhone(responseRequestBean),
                responseRequestBean.reqId,
                "unbindPhone"
            )
                .subscribe({

                }, {
                    if (it is SuccessException) {
                        callback.onLoaded(true)
                    } else {
                        callback.onLoaded(false)
                        // Code 122 uses the three-argument toast, unlike the same code in
                        // bindPhone; codes 122 and 123 skip onError.
                        if (it is CommonException && it.code == 122) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.code_error_tip),
                                false,
                                false
                            )
                        } else if (it is CommonException && it.code == 123) {
                            Toaster.toast(
                                MyApplication.instance.getString(R.string.tip_phone_num_repeat)
                            )
                        } else {
                            callback.onError(it)
                        }
                    }
                })
        )
    }
}
