package com.zenrivo.blackpearl.ui.xread

import com.zenrivo.blackpearl.repo.BaseRepository
import com.zenrivo.blackpearl.util.Constant

class AwardCallback : BaseRepository.CommonCallback<Any> {
    override fun onLoaded(result: Any?) {
        // result must be a non-null Boolean, or the cast throws.
        onAwardReceived(result as Boolean)
    }

    fun onAwardReceived(received: Boolean) {
        // The flag becomes true on every success, whatever received holds.
        Constant.needReceiveAward.value = true
    }

    override fun onError(e: Throwable?) {}
}
