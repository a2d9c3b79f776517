/*
 * Wraps one lazily built dialog and one server call for a screen. show creates the dialog on its
 * first call and reuses it, and setContent fills its title and message; nonAdultWorkDraft sends
 * the entry and, once it is accepted, toasts and finishes the activity.
 */
package com.zenrivo.blackpearl.ui.author

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lovenovel.read.R
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Toaster
import com.zenrivo.novelme.author.api.param.JoinNtwCompetitionParam
import com.zenrivo.novelme.author.api.service.ArticleService

/**
 * The writing competitions of a screen: shows a competition's title and rules, and enters a work
 * in one (the screen closes once the entry is taken).
 */
class WorkHelper(private val activity: Activity) {

    /**
     * Null until the first show, so setContent does nothing before that.
     */
    private var dialog: AlertDialog? = null

    fun show() {
        if (dialog == null) {
            // Built with an empty title and message for setContent to fill later; the OK button
            // has no listener and only closes the dialog.
            dialog = AlertDialog.Builder(activity)
                .setTitle("")
                .setMessage("")
                .setPositiveButton(R.string.ok, null)
                .create()
        }
        dialog?.show()
    }

    fun setContent(title: String?, description: String?) {
        dialog?.setTitle(title)
        dialog?.setMessage(description)
    }

    /**
     * Enters the work in the competition of the given type.
     */
    fun nonAdultWorkDraft(workId: Long?, type: Int) {
        val service = RetrofitFactory.createRestService(ArticleService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<JoinNtwCompetitionParam>()
        val param = JoinNtwCompetitionParam()
        param.novelId = workId
        param.type = type
        requestBean.setParam(param)
        val disposable = RxUtil.wrapRestCall(service.joinNtwCompetition(requestBean), requestBean.reqId, "joinntwcompetition")
            .subscribe({ joined() }, {
                // A SuccessException counts as a taken entry; any other error toasts its message,
                // or the generic system error when it has none.
                if (it is SuccessException) {
                    joined()
                } else {
                    Toaster.toast(it.message ?: CommonUtil.getString(R.string.system_error))
                }
            })
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The request is cancelled when the activity is destroyed; an activity that is not
                // a LifecycleOwner gets no observer, and the call runs to its end.
                disposable.dispose()
            }
        })
    }

    private fun joined() {
        Toaster.toast(CommonUtil.getString(R.string.send_success))
        activity.finish()
    }
}
