/*
 * A mutable holder for one ad event request; every field is nullable and starts as null until set.
 */
package com.zenrivo.novel.server.api.query

class AdEventTrackQuery {
    var appEventType: String? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var lat: Int? = null
    var rdid: String? = null
    var timestamp: String? = null
    var value: Double? = null
    var currencyCode: String? = null
}
