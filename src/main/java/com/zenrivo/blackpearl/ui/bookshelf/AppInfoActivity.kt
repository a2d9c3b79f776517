/*
 * Shows a screen of fixed text: onCreate inflates a binding layout, ties it to the activity
 * lifecycle, shows it, then bindInfo fills its views with hard-coded strings.
 */
package com.zenrivo.blackpearl.ui.bookshelf

import android.os.Bundle

import com.zenrivo.blackpearl.databinding.ActivityInfoBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity

class AppInfoActivity: BaseActivity() {

    private lateinit var binding: ActivityInfoBinding

    private fun bindInfo() {
        binding.tvTitle.text = "彩蛋"
        binding.appName.text = "你太优秀了，我藏的这么好都被你找发现了。！"
        binding.versionInfo.text = "verName:5.3.6\u2000\u2000\u2000verCode: 537\n test-server: https://api.reader.example\nCHANNEL: Google\npackageName: com.lovenovel.read"
        binding.btnDebug.text = "调试模式 close"
        binding.codeVertify.text = "CODE_ID : as_local"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInfoBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AppInfoActivity
        }
        setContentView(binding.root)

        // bindInfo must run after the binding is assigned, because reading the lateinit field
        // earlier throws.
        bindInfo()
    }
}
