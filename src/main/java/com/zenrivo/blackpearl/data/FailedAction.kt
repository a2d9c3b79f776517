/*
 * Records an action on a book or chapter, typed by one of three companion codes.
 */
package com.zenrivo.blackpearl.data

class FailedAction {
    var action = 0
    var bookId: Long = 0
    var chapterId: Long = 0
    var pos: Long = 0

    companion object {
        var ACTION_TYPE_BOOK = 1
        var ACTION_TYPE_CHAPTER = 2
        var ACTION_TYPE_INIT_BOOK = 3
    }
}
