/*
 * Nullable versionName and updateNote strings, both null until set.
 */
package com.zenrivo.novel.server.api.vo

class AppVersionVo {
    var versionName: String? = null
    var updateNote: String? = null
}
