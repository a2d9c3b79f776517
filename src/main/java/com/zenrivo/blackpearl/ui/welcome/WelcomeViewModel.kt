/*
 * Drives the welcome screen through a WelcomeRepository that is created on first use and
 * registered in the base class's repositories list. The start-up result is published through
 * welcomeData, with its recommendation title copied to startRecTitle. The invite switch is stored
 * in the "InviteConfig" preferences. initVisitor starts the visitor login call and, without
 * waiting for it, writes the visitor's flags and dates to three preference stores.
 */
package com.zenrivo.blackpearl.ui.welcome

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.ui.model.InviteConfigVo
import com.zenrivo.blackpearl.ui.model.WelcomeVo
import com.zenrivo.blackpearl.util.SPUtils
import com.zenrivo.blackpearl.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WelcomeViewModel : BaseViewModel() {
    private val repository: WelcomeRepository by lazy {
        WelcomeRepository().also {
            repositories.add(it)
        }
    }
    var startRecTitle: String? = null
    val welcomeData = MutableLiveData<WelcomeVo>()

    fun loadStartUp() {
        repository.loadStartUp(object : BaseRepository.CommonCallback<WelcomeVo> {
            override fun onLoaded(data: WelcomeVo?) {
                //获取欢迎页的相关信息
                startRecTitle = data?.start_rec?.rec_info?.title
                welcomeData.value = data!!
            }

            override fun onError(msg: Throwable?) {
                DebugLogger.d("====getStartUp====failed====msg=" + msg?.message)
                // On failure only the title is cleared, and welcomeData keeps its last value.
                startRecTitle = null
            }
        })
    }

    /**
     * The invite switch (0 off, 1 on), kept where the task tab's check-in and the profile's invite
     * entry read it.
     */
    fun loadInviteConfig() {
        repository.loadInviteConfig(object : BaseRepository.CommonCallback<InviteConfigVo> {
            override fun onLoaded(data: InviteConfigVo?) {
                MyApplication.instance.getSharedPreferences("InviteConfig", Context.MODE_PRIVATE)
                    .edit().putInt("status", data?.status ?: 0).apply()
            }

            override fun onError(msg: Throwable?) {
                DebugLogger.d("====getInviteConfig====failed====msg=" + msg?.message)
            }
        })
    }

    fun trackFirstOpen(ctx: Context) {
        repository.trackFirstOpen(ctx)
    }

    fun trackSessionStart(ctx: Context) {
        repository.trackSessionStart(ctx)
    }

    /**
     * 访客进来
     */
    fun initVisitor() {
        // The request runs asynchronously, and the local flags below are written whatever its
        // outcome.
        repository.visitorLogin()//游客登录接口
        // Dash-separated date, while "UserPayText" below stores the compact yyyyMMdd form, so
        // readers of each store must expect that store's format.
        val currentDay = TimeUtil.currentTimeFormat("yyyy-MM-dd")
        //保存用户有没有登录
        val sharedPreferences = MyApplication.instance
            .getSharedPreferences("visitorLogin", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Marks the user as a visitor in the "visitorLogin" store, alongside the isVisitor boolean
        // written through SPUtils.
        editor.putString("identity", "1")
        editor.putString("DayTime", currentDay)
        editor.apply()
        SPUtils.putBoolean(MyApplication.instance, "isVisitor", true)
        //记录到本地
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val formatCtime = simpleDateFormat.format(Date())
        val sharedPreferencesPayText = MyApplication.instance.getSharedPreferences("UserPayText", Context.MODE_PRIVATE)
        val payTextEditor = sharedPreferencesPayText.edit()
        //保存当前时期
        payTextEditor.putString("ctime", formatCtime)
        payTextEditor.putString("utype", "1") //游客1
        payTextEditor.apply()
    }
}
