/*
 * Runs a two-step phone binding screen: a number entry view, then a four-digit code view with a
 * resend countdown. next() hands a number of at least eight characters to the view model's
 * bindPhoneWithoutCode. When the view model's codeSent emits true, the screen switches views and
 * starts a 60-second countdown. Once four code characters are typed, bindPhone is called, and
 * bindResult either finishes the screen or clears the code. The flags codeSent, phoneNumValid and
 * canResend, plus the countdown held in disposables, are shared by the observers, the text
 * watchers, the back handlers and resetSendButton.
 */
package com.zenrivo.blackpearl.ui.phonenum

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumBindBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.dialog.ThemeChooseDialog
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.obtainViewModel
import com.lovenovel.read.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhoneNumBindActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneNumBindBinding
    override val viewModel by lazy { obtainViewModel(PhoneNumViewModel::class.java) }
    /**
     * This screen's own flag for whether the code view is showing. It is set only by the first
     * true codeSent emission and cleared when the back dialog returns to the number view.
     */
    private var codeSent = false
    /**
     * Written only by the phone field watcher and read by next(). It is true when the entered text
     * has eight or more characters.
     */
    private var phoneNumValid = false
    /**
     * Holds at most the one countdown subscription, because startCountDown and resetSendButton
     * both clear it first.
     */
    private val disposables = CompositeDisposable()
    private val countDownSeconds = 60
    /**
     * False while a countdown is running, which makes sendAgain do nothing.
     */
    private var canResend = true

    override fun observeViewModel() {
        super.observeViewModel()
        // The views switch only when true arrives while the local flag is false. Later true
        // emissions, such as after sendAgain, skip this block and only restart the countdown.
        viewModel.codeSent.observe(this, { codeSent ->
            if (codeSent && !this.codeSent) {
                this.codeSent = true
                binding.viewPhoneNum.visibility = View.GONE
                binding.viewCode.visibility = View.VISIBLE
                binding.edCode.requestFocus()
                binding.tvResultSendPhoneNum.text =
                    CommonUtil.getString(R.string.tip_code_sent) + binding.edPhoneNum.text
            }
            // Every true emission restarts the countdown, including the one that just switched the
            // views.
            if (codeSent) {
                startCountDown()
            }
        })

        viewModel.bindResult.observe(this, { success ->
            if (success) {
                finish()
            } else {
                // Clearing the field also blanks all four digit boxes through the code watcher, so
                // a new code can be typed from the start.
                binding.edCode.setText("")
            }
        })
    }

    /**
     * Same dialog logic as onBackPressed, so change both together. Choice 1 returns to the number
     * view, clears the code and stops the countdown. Any other choice leaves the code view as it
     * is.
     */
    override fun back(view: View) {
        if (codeSent) {
            val notExit = CommonUtil.getString(R.string.tip_for_exit_code)
            val waitString = CommonUtil.getString(R.string.option_wait)
            val notWaitString = CommonUtil.getString(R.string.option_not_wait)
            val exitDialog =
                ThemeChooseDialog(this, null, notExit, notWaitString, waitString,
                    false, 0, object : ThemeChooseDialog.ThemeListener {
                        override fun onThemeSelected(theme: Int) {
                            if (theme == 1) {
                                binding.viewPhoneNum.visibility = View.VISIBLE
                                binding.viewCode.visibility = View.GONE
                                codeSent = false
                                binding.edCode.setText("")
                                resetSendButton()
                            }
                        }
                    })
            exitDialog.show()
        } else {
            super.back(view)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumBindBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // The phone field watcher later replaces this typeface with Typeface.DEFAULT on every
        // edit.
        val typeface = Typeface.createFromAsset(assets, getString(R.string.regular_font_path))
        binding.edCode.typeface = typeface
        binding.edPhoneNum.typeface = typeface
        // Mirrors each typed code digit into its own box; four digits submit the code
        binding.edCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val codeText = s.toString()
                when {
                    // Only the first four characters are shown. While the text stays at four or
                    // more characters, each further edit calls bindPhone again with the full text.
                    codeText.length >= 4 -> {
                        binding.tvCode1.text = codeText[0].toString()
                        binding.tvCode2.text = codeText[1].toString()
                        binding.tvCode3.text = codeText[2].toString()
                        binding.tvCode4.text = codeText[3].toString()

                        viewModel.bindPhone(binding.edPhoneNum.text.toString(), codeText)
                    }
                    // For example, "123" fills the first three boxes and blanks the fourth.
                    s.toString().length >= 3 -> {
                        binding.tvCode1.text = codeText[0].toString()
                        binding.tvCode2.text = codeText[1].toString()
                        binding.tvCode3.text = codeText[2].toString()
                        binding.tvCode4.text = ""
                    }
                    s.toString().length >= 2 -> {
                        binding.tvCode1.text = codeText[0].toString()
                        binding.tvCode2.text = codeText[1].toString()
                        binding.tvCode3.text = ""
                        binding.tvCode4.text = ""
                    }
                    s.toString().isNotEmpty() -> {
                        binding.tvCode1.text = codeText[0].toString()
                        binding.tvCode2.text = ""
                        binding.tvCode3.text = ""
                        binding.tvCode4.text = ""
                    }
                    else -> {
                        binding.tvCode1.text = ""
                        binding.tvCode2.text = ""
                        binding.tvCode3.text = ""
                        binding.tvCode4.text = ""
                    }
                }
            }
        })

        binding.edPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty input restores the medium size and normal style, gives the button its
                // inactive look and marks the number invalid.
                if (s.isNullOrEmpty()) {
                    binding.edPhoneNum.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_size_medium).toFloat()
                    )
                    binding.edPhoneNum.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    binding.btnNextStep.setBackgroundResource(R.drawable.bg_button_received)
                    binding.btnNextStep.setTextColor(CommonUtil.getColor(R.color.colorWhite))
                    phoneNumValid = false
                } else {
                    binding.edPhoneNum.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_size_large).toFloat()
                    )
                    binding.edPhoneNum.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    // Only the length is checked, with no format check. For example, "1234567"
                    // (seven characters) stays invalid, and "12345678" becomes valid.
                    phoneNumValid = if (s.toString().length >= 8) {
                        binding.btnNextStep.setBackgroundResource(R.drawable.bg_button_second)
                        binding.btnNextStep.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                        true
                    } else {
                        binding.btnNextStep.setBackgroundResource(R.drawable.bg_button_received)
                        binding.btnNextStep.setTextColor(CommonUtil.getColor(R.color.colorWhite))
                        false
                    }
                }
            }
        })
    }

    /**
     * Does nothing until the phone watcher has marked the number valid.
     */
    fun next(view: View) {
        if (phoneNumValid) {
            viewModel.bindPhoneWithoutCode(binding.edPhoneNum.text.toString())
        }
    }

    override fun onBackPressed() {
        if (codeSent) {
            val notExit = CommonUtil.getString(R.string.tip_for_exit_code)
            val waitString = CommonUtil.getString(R.string.option_wait)
            val notWaitString = CommonUtil.getString(R.string.option_not_wait)
            val exitDialog =
                ThemeChooseDialog(this, null, notExit, notWaitString, waitString,
                    false, 0, object : ThemeChooseDialog.ThemeListener {
                        override fun onThemeSelected(theme: Int) {
                            if (theme == 1) {
                                binding.viewPhoneNum.visibility = View.VISIBLE
                                binding.viewCode.visibility = View.GONE
                                codeSent = false
                                binding.edCode.setText("")
                                resetSendButton()
                            }
                        }
                    })
            exitDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears the countdown subscription so no tick touches the views after this screen is gone.
     */
    override fun onDestroy() {
        resetSendButton()
        super.onDestroy()
    }

    /**
     * Clearing first drops any earlier countdown, so two timers never write the label at once.
     */
    private fun startCountDown() {
        // Tick values count up from 0, so the first tick shows 59 seconds left and the sixtieth
        // tick ends the countdown.
        disposables.clear()
        canResend = false
        // Observable.interval ticks on RxJava's computation scheduler by default. observeOn moves
        // each tick to the main thread before the views are touched.
        disposables.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // With it = 59, 59 + 1 reaches 60, so the button is reset instead of showing
                    // 0.
                    if (it + 1 >= countDownSeconds) {
                        resetSendButton()
                    } else {
                        // Set again on every tick, so the flag stays false until the countdown
                        // ends.
                        canResend = false
                        binding.tvGetCode.text = getString(
                            R.string.code_request_count_down,
                            countDownSeconds - it - 1
                        )
                    }
                }, {
                    // If the timer fails, resending is re-enabled instead of staying blocked.
                    resetSendButton()
                })
        )
        // The first tick arrives only after one second, so the label shows the full 60 straight
        // away.
        binding.tvGetCode.text = getString(R.string.code_request_count_down, countDownSeconds)
        binding.tvGetCode.setTextColor(CommonUtil.getColor(R.color.colorLightGray))
    }

    /**
     * Shared by the countdown end, the timer error path, both back dialogs and onDestroy. It stops
     * the timer and restores the resend label and colour.
     */
    private fun resetSendButton() {
        disposables.clear()
        canResend = true
        binding.tvGetCode.setTextColor(CommonUtil.getColor(R.color.colorFourthPrimary))
        binding.tvGetCode.text = CommonUtil.getString(R.string.send_again)
    }

    /**
     * Sends the current number with the argument 1. Taps are ignored while canResend is false.
     */
    fun sendAgain(view: View) {
        if (canResend)
            viewModel.sendVerificationCode(binding.edPhoneNum.text.toString(), 1)
    }
}
