/*
 * Author centre screen that inflates its binding and asks PersonViewModel to refresh each time it
 * resumes. It observes two LiveData values through nested observer classes. The identification
 * observer stores the latest code in identifyCode, which toIdentification passes on to
 * IdentificationActivity. The sign status observer receives its value but does nothing with it.
 */
package com.zenrivo.blackpearl.ui.author

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenrivo.blackpearl.databinding.ActivityAuthorCenterBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity

class AuthorCenterActivity : BaseActivity() {

    /**
     * Holds -1 until identifyStatus delivers a value, and again whenever it delivers null, so
     * IdentificationActivity can be launched with -1.
     */
    private var identifyCode = -1
    private lateinit var binding: ActivityAuthorCenterBinding
    override val viewModel: PersonViewModel by lazy {
        ViewModelProviders.of(this).get(PersonViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorCenterBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in onCreate reloads both statuses each time the screen comes
        // back into view, for example on returning from IdentificationActivity.
        viewModel.refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        viewModel.signStatus.observe(this, SignStatusObserver(this))
        viewModel.identifyStatus.observe(this, IdentifyStatusObserver(this))
    }

    fun toIdentification(view: View) {
        IdentificationActivity.launchWithStatus(this, identifyCode)
    }

    fun provideViewModel(): PersonViewModel {
        return viewModel
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AuthorCenterActivity::class.java))
        }
    }

    /**
     * Keeps the identification status, which toIdentification hands to IdentificationActivity.
     */
    class IdentifyStatusObserver(private val activity: AuthorCenterActivity) : Observer<Int?> {
        override fun onChanged(value: Int?) {
            // Null maps to -1, the same value identifyCode starts with.
            activity.identifyCode = value ?: -1
        }
    }

    /**
     * The centre's layout shows no sign state, so the value is only observed.
     */
    class SignStatusObserver(private val activity: AuthorCenterActivity) : Observer<Int?> {
        override fun onChanged(value: Int?) {
        }
    }
}
