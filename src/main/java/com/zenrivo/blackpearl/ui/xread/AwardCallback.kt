/*
 * Stores the server's award answer in the shared need-receive-award flag. Errors are ignored, so
 * the flag keeps its earlier value.
 */
package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.util.Constant

class AwardCallback : BaseRepository.CommonCallback<Boolean> {
    override fun onLoaded(result: Boolean?) {
        onAwardReceived(result as Boolean)
    }

    fun onAwardReceived(received: Boolean) {
        // The flag takes the value that the server returned.
        Constant.getNeedReceiveAward().value = received
    }

    override fun onError(e: Throwable?) {}
}
