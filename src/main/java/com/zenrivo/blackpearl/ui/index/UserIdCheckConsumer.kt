/*
 * Completes the push user check for IndexActivity, passing the bundle to handleFcmPayload only
 * when the ids match.
 */
package com.zenrivo.blackpearl.ui.index

import android.os.Bundle
import android.text.TextUtils
import com.zenrivo.blackpearl.util.DebugLogger
import io.reactivex.functions.Consumer

class UserIdCheckConsumer(val userId: String, val activity: IndexActivity, val bundle: Bundle) : Consumer<String> {
    override fun accept(t: String) {
        // Suffix test: a local id "1042" passes userId "42"; an empty local id never passes.
        if (!TextUtils.isEmpty(t) && t.endsWith(userId)) {
            activity.handleFcmPayload(bundle)
        } else {
            DebugLogger.info("====fcm====data noti====check userid failed")
        }
    }


}
