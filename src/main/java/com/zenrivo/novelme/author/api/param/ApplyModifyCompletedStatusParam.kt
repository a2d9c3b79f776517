/*
 * Serializable pair of a novel id and an Int completed status, both null until set.
 */
package com.zenrivo.novelme.author.api.param

import java.io.Serializable

class ApplyModifyCompletedStatusParam: Serializable {

    /**
     * 小说id
     */
    var novelId: Long? = null

    /**
     * 完结状态
     */
    var completedStatus: Int? = null

}
