/*
 * Collects a charge application for one work, made of a word count, an address and an outline
 * typed in by the author. applyCharge checks the three fields in that order, shows a toast for the
 * first one that fails and stops there; otherwise it passes them with workId to the view model. A
 * true applyResult shows a success toast and closes the screen, while false and null are ignored.
 */
package com.zenrivo.blackpearl.ui.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenrivo.blackpearl.databinding.ActivityWorksChargeApplyBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R

class WorksChargeApplyActivity : BaseActivity() {

    companion object Launcher {
        /**
         * A null workId reaches onCreate as -1 through the default of getLongExtra.
         */
        fun createIntent(ctx: Context, workId: Long?): Intent {
            val intent = Intent(ctx, WorksChargeApplyActivity::class.java)
            intent.putExtra("workId", workId)
            return intent
        }
    }

    private lateinit var binding: ActivityWorksChargeApplyBinding
    override val viewModel: WorksChargeApplyViewModel by lazy {
        ViewModelProviders.of(this).get(WorksChargeApplyViewModel::class.java)
    }

    private var workId: Long? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorksChargeApplyBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        // workId is never null after this line, and the workId!! in applyCharge depends on that.
        workId = intent.getLongExtra("workId", -1L)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.applyResult().observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                Toaster.toast(CommonUtil.getString(R.string.charge_apply_success))
                finish()
            }
        })
    }

    fun applyCharge(view: View) {
        var words = 0L
        // Any text that does not parse as a long leaves words at 0. For example, "3000" passes,
        // while "" and "3k" are rejected below; "-5" parses but is rejected because it is not
        // positive.
        try {
            words = binding.tvBookWords.text.toString().toLong()
        } catch (e: Exception) {
        }
        if (words <= 0) {
            Toaster.toast(CommonUtil.getString(R.string.charge_apply_words_empty))
            return
        }
        val address = binding.tvBookAddress.text.toString()
        if (TextUtils.isEmpty(address)) {
            Toaster.toast(CommonUtil.getString(R.string.charge_apply_address_empty))
            return
        }
        val outline = binding.tvBookOutline.text.toString()
        if (TextUtils.isEmpty(outline)) {
            Toaster.toast(CommonUtil.getString(R.string.charge_apply_outline_empty))
            return
        }
        viewModel.applyChargeStatus(workId!!,outline, words, address)
    }


}
