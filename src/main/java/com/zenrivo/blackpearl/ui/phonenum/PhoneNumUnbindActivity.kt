/*
 * Shows the phone number passed in the "phone" extra and lets the user unbind it by asking for a
 * verification code and sending it back. The view model drives the screen through two LiveData
 * streams. When the state reports STATE_CODE_SENT, a countdown starts on the code button and
 * blocks new requests until it ends. Any error resets the button at once. The typed code is only
 * submitted once the text watcher has marked it ready, and STATE_UNBOUND closes the activity.
 */
package com.zenrivo.blackpearl.ui.phonenum

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumUnbindBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.ViewModelFactory
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class PhoneNumUnbindActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneNumUnbindBinding

    private var phoneNumber: String? = null
    /**
     * Only PhoneNumTextWatcher sets this, and unbind does nothing while it is false.
     */
    private var codeReady = false

    override val viewModel: PhoneNumViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory.getInstance())
            .get(PhoneNumViewModel::class.java)
    }

    private val countdownSeconds = 60
    /**
     * Set to false only when the view model reports a sent code, not on the tap itself.
     * resetCodeButton sets it back to true.
     */
    private var canRequestCode = true

    // Cleared whenever the code button is reset
    private val countdownTimer = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumUnbindBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        phoneNumber = intent.getStringExtra("phone")
        binding.tvPhoneNum.text = phoneNumber
        binding.edCode.addTextChangedListener(PhoneNumTextWatcher(this))
    }

    override fun onDestroy() {
        // Clearing the countdown here stops the interval from writing to the binding after the
        // activity has gone.
        resetCodeButton()
        super.onDestroy()
    }

    fun requestCode(view: View) {
        // Taps during a running countdown are ignored. The countdown itself starts only when
        // STATE_CODE_SENT arrives through the state observer.
        if (canRequestCode) {
            viewModel.requestCode(null, 2)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.state.observe(this, PhoneNumStateObserver(this))

        viewModel.error.observe(this, PhoneNumErrorObserver(this))
    }

    fun sendEmail(view: View) {
        CommonUtil.startActivitySafety(
            this, Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + CommonUtil.getString(R.string.email_address))
            )
        )

    }

    fun unbind(view: View) {
        // Sends whatever the field holds, which is at least four characters at this point.
        if (codeReady) {
            viewModel.verifyCode(binding.edCode.text.toString())
        }
    }

    private fun resetCodeButton() {
        // clear() disposes the running interval but keeps the container usable, so a later
        // startCountdown can add a new one.
        countdownTimer.clear()
        canRequestCode = true
        with(binding.tvGetCode) {
            setTextColor(CommonUtil.getColor(R.color.colorBlack))
            text = CommonUtil.getString(R.string.get_phone_code)
        }
    }

    /** Counts the code button down from [countdownSeconds]; no new code can be asked for meanwhile. */
    private fun startCountdown() {
        canRequestCode = false
        countdownTimer.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it >= countdownSeconds) resetCodeButton()
                    else binding.tvGetCode.text = getString(R.string.code_request_count_down, countdownSeconds - it)
                }, { resetCodeButton() })
        )
        // Set straight away, because the first interval tick arrives only after one second.
        binding.tvGetCode.text = getString(R.string.code_request_count_down, countdownSeconds)
        binding.tvGetCode.setTextColor(CommonUtil.getColor(R.color.colorLightGray))
    }

    /** A sent code starts the countdown; an unbound number closes the screen. */
    class PhoneNumStateObserver(private val activity: PhoneNumUnbindActivity) : Observer<Int> {
        override fun onChanged(value: Int) {
            // Any other state value is ignored.
            when (value) {
                PhoneNumViewModel.STATE_CODE_SENT -> activity.startCountdown()
                PhoneNumViewModel.STATE_UNBOUND -> activity.finish()
            }
        }
    }

    /** A code request that failed lets the user ask again at once. */
    class PhoneNumErrorObserver(private val activity: PhoneNumUnbindActivity) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            activity.resetCodeButton()
        }
    }

    /** The code is ready to send once its four digits are typed. */
    class PhoneNumTextWatcher(private val activity: PhoneNumUnbindActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as length 0. "123" gives false, while "1234" or longer gives
            // true, and deleting back below four characters clears the flag again.
            activity.codeReady = (s?.length ?: 0) >= 4
        }
    }
}
