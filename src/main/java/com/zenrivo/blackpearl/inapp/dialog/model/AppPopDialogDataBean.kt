/*
 * One pop-up dialog entry, with its time window, order, link, style, conditions and local shown
 * flags; compareTo sets its sort order.
 */
package com.zenrivo.blackpearl.inapp.dialog.model

class AppPopDialogDataBean : Comparable<AppPopDialogDataBean> {
    var id: String? = null
    var stime = 0
    var etime = 0
    var sort = 0
    var link = 0
    var css_style = 0
    var image: String? = null //图片
    var name: String? = null //弹窗名
    var popType: Int = 0
    var conditions: AppPopDialogConditionsBean? = null
    var link_info: AppPopDialogLinkBean? = null
    var style_info: AppPopDialogStyleBean? = null
    var hasPopFlag: Boolean = false //已弹过AppPopDialog为true
    var readyPopFlag: Boolean = false
    var popLastTime: String? = null //上次弹出时间

    /**
     * Orders by sort, then stime, then id as Int; for example, sort 1 against sort 2 gives -1, so
     * the lower sort comes first in an ascending sort, and the result is never 0.
     */
    override fun compareTo(dialogDataBean: AppPopDialogDataBean): Int {
        return if (sort == dialogDataBean.sort) {
            if (stime == dialogDataBean.stime) {
                if (id!!.toInt() > (dialogDataBean.id?.toInt() ?: 0)) 1 else -1
            } else {
                if (stime > dialogDataBean.stime) 1 else -1
            }
        } else {
            if (sort > dialogDataBean.sort) 1 else -1
        }
    }
}
