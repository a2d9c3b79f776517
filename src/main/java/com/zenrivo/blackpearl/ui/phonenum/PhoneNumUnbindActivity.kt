package com.zenrivo.blackpearl.ui.phonenum

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumUnbindBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

class PhoneNumUnbindActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneNumUnbindBinding

    private var phoneNumber: String? = null
    /**
     * unbind submits the entered code only while this is true. It starts false.
     */
    private var codeReady = false

    override val viewModel: PhoneNumViewModel by lazy {
        ViewModelProviders.of(this, PhoneNumViewModelFactory(this))
            .get(PhoneNumViewModel::class.java)
    }

    private val countdownSeconds = 60
    /**
     * Taps on the code button send a request only while this is true. resetCodeButton sets it back
     * to true.
     */
    private var canRequestCode = true

    // Cleared whenever the code button is reset
    private val countdownTimer = c.c.b.a_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumUnbindBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // A missing extra gives null here, and the number view is then left blank.
        phoneNumber = intent.getStringExtra("phone")
        binding.tvPhoneNum.text = phoneNumber
        binding.edCode.addTextChangedListener(PhoneNumTextWatcher(this))
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, so the countdown timer is cleared while the binding is
        // still usable.
        resetCodeButton()
        super.onDestroy()
    }

    fun requestCode(view: View) {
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
        CommonUtil.startActivity(
            this, Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + CommonUtil.getString(R.string.email_address))
            )
        )

    }

    fun unbind(view: View) {
        if (codeReady) {
            // The code is sent exactly as typed, with no trimming.
            viewModel.verifyCode(binding.edCode.text.toString())
        }
    }

    private fun resetCodeButton() {
        countdownTimer.a()
        canRequestCode = true
        with(binding.tvGetCode) {
            setTextColor(CommonUtil.getColor(R.color.colorBlack))
            text = CommonUtil.getString(R.string.get_phone_code)
        }
    }

}
