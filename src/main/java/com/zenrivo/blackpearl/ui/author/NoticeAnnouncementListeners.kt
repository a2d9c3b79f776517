package com.zenrivo.blackpearl.ui.author

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lovenovel.read.R
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.novelme.author.api.service.NotificationService

/**
 * The clear button acts on the notifications, so it shows only on their page (1).
 */
class PageChangeListener(private val activity: NoticeAnnouncementActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.findViewById<View>(R.id.tv_clear)?.visibility = if (position == 1) View.VISIBLE else View.GONE
    }
}

/**
 * On confirm, asks the server to clear the author's notifications; once cleared, [onCleared] runs.
 */
class ClearNoticeCallback(private val onCleared: () -> Unit) : ConfirmDialog.ConfirmCallback {
    override fun cancel() {
    }

    override fun confirm() {
        val service = RetrofitFactory.createRestService(NotificationService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<Void?>()
        RxUtil.wrapRestCall(service.clearNotification(requestBean), requestBean.reqId, "clearnotification")
            .subscribe({ onCleared() }, { if (it is SuccessException) onCleared() })
    }
}
