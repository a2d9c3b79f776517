/*
 * Binds and unbinds the account's phone number through UserRepo and reports each step through
 * LiveData. Every call first shows loading, and only a successful repository callback hides it
 * again. Binding posts to codeSent and bindResult. Unbinding moves through state and sets error
 * when its code request returns false. Failures are handed to ExceptionHandler with a matching
 * message, and no LiveData is changed on that path.
 */
package com.zenrivo.blackpearl.ui.phonenum

import androidx.lifecycle.MutableLiveData
import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.repo.UserRepo
import com.zenrivo.blackpearl.ui.base.BaseViewModel
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.ExceptionHandler
import com.lovenovel.read.R

class PhoneNumViewModel : BaseViewModel() {
    /**
     * Gets the repository's Boolean as it is, so observers must handle a false result as well as a
     * true one.
     */
    val codeSent = MutableLiveData<Boolean>()
    val bindResult = MutableLiveData<Boolean>()
    /** The unbind screen's step: [STATE_CODE_SENT] once its code is on the way, [STATE_UNBOUND] once the number is gone. */
    val state = MutableLiveData<Int>()
    /** Set when the unbind screen's code request fails, so it can be asked for again at once. */
    val error = MutableLiveData<Boolean>()

    /**
     * Created on first use and added to the base class's repositories list, so it is registered
     * only once one of these calls runs.
     */
    private val userRepo: UserRepo by lazy {
        UserRepo().apply { repositories += this }
    }

    private val isLoading = MutableLiveData<Boolean>()

    /**
     * countryCode fills the same Int slot of requestVerificationCode that requestCode fills with
     * its type.
     */
    fun sendVerificationCode(phone: String, countryCode: Int) {
        showLoading()
        userRepo.requestVerificationCode(phone, countryCode, object : BaseRepository.CommonCallback<Boolean> {
            override fun onError(e: Throwable?) {
                // Only the error handler runs here; codeSent keeps its previous value.
                ExceptionHandler.handleException(e, CommonUtil.getString(R.string.tip_for_get_phone_code_failed))
            }

            override fun onLoaded(t: Boolean) {
                hideLoading()
                codeSent.value = t
            }
        })
    }

    fun bindPhone(phone: String, code: String) {
        showLoading()
        userRepo.bindPhone(phone, code, object : BaseRepository.CommonCallback<Boolean> {
            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e, CommonUtil.getString(R.string.tip_for_bind_phone_failed))
            }

            override fun onLoaded(t: Boolean) {
                hideLoading()
                bindResult.value = t
                // User data is refreshed after every loaded result, including a false one.
                CommonUtil.updateUserData()
            }
        })
    }

    /** The unbind screen's code request; type 2 sends no number, the server texts the bound one. */
    fun requestCode(phone: String?, type: Int) {
        showLoading()
        userRepo.requestVerificationCode(phone, type, object : BaseRepository.CommonCallback<Boolean> {
            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e, CommonUtil.getString(R.string.tip_for_get_phone_code_failed))
            }

            override fun onLoaded(t: Boolean) {
                hideLoading()
                // A false result sets error and leaves state at its previous step, so the screen
                // can offer the request again.
                if (t) state.value = STATE_CODE_SENT else error.value = true
            }
        })
    }

    /** Unbinds the account's number with the code texted to it. */
    fun verifyCode(code: String) {
        showLoading()
        userRepo.unbindPhone(code, object : BaseRepository.CommonCallback<Boolean> {
            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e, CommonUtil.getString(R.string.tip_for_unbind_phone_failed))
            }

            override fun onLoaded(t: Boolean) {
                hideLoading()
                // Only a true result advances state and refreshes user data; false leaves both
                // unchanged.
                if (t) {
                    state.value = STATE_UNBOUND
                    CommonUtil.updateUserData()
                }
            }
        })
    }

    /**
     * Follows the same result path as bindPhone: bindResult gets t, and user data is refreshed
     * whatever t is.
     */
    fun bindPhoneWithoutCode(phone: String) {
        showLoading()
        userRepo.bindPhoneWithoutCode(phone, object : BaseRepository.CommonCallback<Boolean> {
            override fun onError(e: Throwable?) {
                ExceptionHandler.handleException(e, CommonUtil.getString(R.string.tip_for_bind_phone_failed))
            }

            override fun onLoaded(t: Boolean) {
                hideLoading()
                bindResult.value = t
                CommonUtil.updateUserData()
            }
        })
    }

    /**
     * These are the only values requestCode and verifyCode put into state: 1 after a sent code, 2
     * after unbinding.
     */
    companion object {
        const val STATE_CODE_SENT = 1
        const val STATE_UNBOUND = 2
    }
}
