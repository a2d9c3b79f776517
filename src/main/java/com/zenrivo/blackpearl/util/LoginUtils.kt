/*
 * Logs the user out locally: it sets the visitor flags, clears the stored user on an io thread,
 * signs out of Facebook and drops the token. It then posts an RxBus event, clears two Constant
 * values and refreshes init info. Finally it can open the login dialog and close the other
 * activities.
 */
package com.zenrivo.blackpearl.util

import android.content.Context
import android.content.Intent
import com.facebook.login.LoginManager
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.data.RxAuthorEventBean
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object LoginUtils {
    fun reLogin(context: Context, isNeedToLoginActivity: Boolean, isNeedToRemoveAllActivity: Boolean = false) {
        // A session already in visitor state returns at once, so repeated calls skip the whole
        // reset while that flag stays set.
        if (SPUtils.isVisitor(MyApplication.instance, true)) {
            return
        }
        // The flags are set before the cleanup steps, so any later call stops at the guard above.
        SPUtils.putBoolean(MyApplication.instance, "isVisitor", true)
        SPUtils.putBoolean(MyApplication.instance, "isLogin", false)
        // Delete the locally stored user
        Observable.create<String> { emitter ->
            BPDatabase.getInstance().userDao().deleteAll()
            emitter.onNext("finish delete user")
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> DebugLogger.f("====$s") }, { throwable -> DebugLogger.d("====" + throwable.message) })
        // The user deletion above runs asynchronously, and these steps do not wait for it to
        // finish.
        LoginManager.getInstance().logOut()
        TokenManager.removeToken(context)
        RxBus.getDefault().post(RxAuthorEventBean("LoginAuthor"))
        Constant.getUpdateUserStatus().setValue(null)
        Constant.getNeedReceiveAward().setValue(null)
        CommonUtil.updateInitInfo()
        AppManager.finishLoginActivity()
        if (isNeedToLoginActivity) {
            val intent = Intent(context, LoginDialogActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            // The other activities are finished only after the login dialog has been started, and
            // only when a login screen is opened at all.
            if (isNeedToRemoveAllActivity) {
                AppManager.finishActivitiesExceptLogin()
            }
        }
    }
}
