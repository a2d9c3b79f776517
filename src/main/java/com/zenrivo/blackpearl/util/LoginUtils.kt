package com.zenrivo.blackpearl.util

import android.content.Context
import android.content.Intent
import com.facebook.login.LoginManager
import com.zenrivo.baselib.net.TokenManager
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.data.RxAuthorEventBean
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.login.LoginDialogActivity
import d.c.a0.b.a
import d.c.o

object LoginUtils {
    fun reLogin(context: Context, isNeedToLoginActivity: Boolean, isNeedToRemoveAllActivity: Boolean = false) {
        if (SPUtils.isVisitor(MyApplication.instance, true)) {
            return
        }
        SPUtils.putBoolean(MyApplication.instance, "isVisitor", true)
        SPUtils.putBoolean(MyApplication.instance, "isLogin", false)
        // Delete the locally stored user
        o.l<String> { emitter ->
            BPDatabase.getInstance().userDao().deleteUser()
            emitter.onNext("finish delete user")
            emitter.onComplete()
        }.Y(d.c.i0.a.c())
                .M(a.a())
                .V({ s -> DebugLogger.f("====$s") }, { throwable -> DebugLogger.d("====" + throwable.message) })
        LoginManager.a_4.c().u()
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
            if (isNeedToRemoveAllActivity) {
                AppManager.finishActivitiesExceptLogin()
            }
        }
    }
}
