/*
 * Carries a novel id and a sort type for a comment request; the companion keeps the three sort
 * codes private and hands them out through getter functions.
 */
package com.zenrivo.novel.server.api.query

class CommentQuery {

    /**
     * 小说id
     */
    var novelId: Long? = null

    /**
     * 排序类型
     */
    var sortType: Int? = null

    override fun toString(): String {
        return "CommentQuery(novelId=$novelId, sortType=$sortType)"
    }

    /**
     * The codes are 0, 1 and 2; two are var, but nothing here reassigns them, so each getter
     * returns its initial value.
     */
    companion object {
        /**
         * 按照时间和星数排序
         */
        private val SORT_WITH_STAR_NUM_AND_TIME = 0
        /**
         * 按照时间排序
         */
        private var SORT_WITH_TIME_DESC = 1
        /**
         * 按照星数排序
         */
        private var SORT_WITH_STAR_NUM_DESC = 2

        fun getSORT_WITH_STAR_NUM_AND_TIME(): Int {
            return SORT_WITH_STAR_NUM_AND_TIME
        }

        fun getSORT_WITH_STAR_NUM_DESC(): Int {
            return SORT_WITH_STAR_NUM_DESC
        }

        fun getSORT_WITH_TIME_DESC(): Int {
            return SORT_WITH_TIME_DESC
        }
    }

}
