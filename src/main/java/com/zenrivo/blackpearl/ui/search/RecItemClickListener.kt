/*
 * Callback for a recommendation item tap, with its layout, position, source and content type.
 */
package com.zenrivo.blackpearl.ui.search

import com.zenrivo.blackpearl.ui.model.RecListVo

interface RecItemClickListener {
    fun onRecItemClick(data:RecListVo?,layoutId: Int, position: Int, source: String, contentType: Int)
}
