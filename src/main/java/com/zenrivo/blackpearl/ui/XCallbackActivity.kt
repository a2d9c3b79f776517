/*
 * Handles a payment callback deep link: onCreate shows an empty layout and reads the launching
 * intent's URI. Only the /godana and /gopay paths refresh user data and mark the chapter given by
 * novelId and chapterId as paid, and /godana also posts close_pay_page on RxBus. The activity
 * finishes right away in every case.
 */
package com.zenrivo.blackpearl.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.RxBus
import com.lovenovel.read.R

class XCallbackActivity : BaseActivity() {

    private fun handleDeepLink(intent: Intent?) {
        val data: Uri? = intent?.data
        if (data != null) {
            handlePayCallback(data)
        }
        finish()
    }

    private fun handlePayCallback(data: Uri) {
        var isDana = false
        var novelId: Long? = null
        try {
            val path = data.path ?: return
            // The hash only picks a branch; the string comparison inside each branch decides, and
            // any other path returns without doing anything.
            when (path.hashCode()) {
                1817389255 -> {
                    if (path != "/godana") return
                    CommonUtil.updateUserData()
                    isDana = true
                    novelId = data.getQueryParameter("novelId")?.toLong()
                }
                1444110321 -> {
                    if (path != "/gopay") return
                    CommonUtil.updateUserData()
                    novelId = data.getQueryParameter("novelId")?.toLong()
                }
                else -> return
            }
        } catch (e: Exception) {
            return
        }

        var chapterId = 0L
        try {
            // A missing or non-numeric chapterId leaves 0, and the chapter update still runs with
            // it.
            chapterId = data.getQueryParameter("chapterId")!!.toLong()
        } catch (e: Exception) {
        }

        try {
            // When novelId is absent it stays null, the !! throws, and the catch skips both the
            // update and the close event.
            if (novelId!! > 0) {
                CommonUtil.updateReadChapterPaySuccess(novelId, chapterId)
            }
            if (isDana) {
                // 广播关闭
                RxBus.getDefault().post("close_pay_page")
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        handleDeepLink(intent)
    }
}
