/*
 * Serializable pairing of a portrait string with a user id, both nullable.
 */
package com.zenrivo.blackpearl.ui.model

import java.io.Serializable

class RewardUserPortraitVo : Serializable {

    var portrait: String?=null

    var userId: Long?=null
}
