package com.zenrivo.blackpearl.ui.phonenum

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zenrivo.blackpearl.databinding.ActivityPhoneNumShowBinding
import com.zenrivo.blackpearl.persistence.BPDatabase
import com.zenrivo.blackpearl.ui.base.BaseActivity

class PhoneNumShowActivity : BaseActivity() {

    private lateinit var binding : ActivityPhoneNumShowBinding
    private var hasPhoneNum = false
    override fun observeViewModel() {
        super.observeViewModel()
        // Updates whenever the stored user changes. A null user or an empty phone leaves
        // hasPhoneNum unchanged, and it is never set back to false.
        BPDatabase.getInstance().userDao().observeUser().observe(this, {
            val phoneNum = it?.phone
            if (phoneNum != null && !TextUtils.isEmpty(phoneNum)) {
                binding.tvPhoneNum.text = phoneNum
                hasPhoneNum = true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumShowBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    fun unbind(view: View) {
        // Unbind only opens the unbind screen, with the number, once a stored number has been
        // shown. This screen then closes, so back from unbinding does not return here.
        if (!hasPhoneNum) return
        startActivity(Intent(this, PhoneNumUnbindActivity::class.java).putExtra("phone", binding.tvPhoneNum.text.toString()))
        finish()
    }
}
