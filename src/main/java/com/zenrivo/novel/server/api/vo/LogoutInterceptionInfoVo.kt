/*
 * type is non-null and starts as empty text, while the other four fields start as null.
 */
package com.zenrivo.novel.server.api.vo

class LogoutInterceptionInfoVo {
    var type: String = ""
    var targetId: Long? = null
    var linkUrl: String? = null
    var bannerUrl: String? = null
    var defaultSelect: Boolean? = null
}
