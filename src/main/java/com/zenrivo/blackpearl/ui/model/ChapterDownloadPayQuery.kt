/*
 * Serializable request pairing a nullable list of Long values with a SourceInfoVo held in
 * sensorsData.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class ChapterDownloadPayQuery : Serializable {

    var param: List<Long>? = null
    var sensorsData: SourceInfoVo? = null

}
