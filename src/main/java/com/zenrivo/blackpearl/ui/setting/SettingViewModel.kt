/*
 * Delegates logout and auto-buy reset to one UserLoginRepo, created on first use and added to the
 * inherited repositories list.
 */
package com.zenrivo.blackpearl.ui.setting

import android.content.Context
import com.zenrivo.blackpearl.repo.UserLoginRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel

class SettingViewModel : BaseViewModel() {

    private val userLoginRepo: UserLoginRepo by lazy { UserLoginRepo().also { repositories.add(it) } }
    fun logout() {
        userLoginRepo.loginOut()
    }

    fun resetAutoBuy(context: Context){
        userLoginRepo.resetAutomaticBuy(context)
    }
}
