/*
 * Serializable, but it declares no members, so its instances hold no state.
 */
package com.zenrivo.novel.server.api.vo

import java.io.Serializable

class PreloadAssetVo : Serializable
