package com.zenrivo.blackpearl.persistence

import com.zenrivo.blackpearl.ui.model.ChapterVoModel

/**
 * The chapter a history row was last read in, with the position inside it. Stored in
 * history.lastPos as JSON through ChapterConverter.
 */
class ChapterWithLastPos : ChapterVoModel() {
    var lastPos: Long? = null
}
