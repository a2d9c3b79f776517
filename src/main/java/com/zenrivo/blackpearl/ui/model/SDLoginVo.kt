/*
 * Records the page and scene that started a sign-up or login, as two nullable strings that
 * toString prints.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

//注册或者登录触发	用于追踪埋点来源
class SDLoginVo : Serializable {

    var touch_page : String? = null//触发过注册流程的页面
    var touch_scene : String? = null//触发过注册流程的场景名称

    override fun toString(): String {
        return "SDLoginVo(touch_page=$touch_page, touch_scene=$touch_scene)"
    }

}
