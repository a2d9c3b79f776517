/*
 * Checks how RxUtil.wrapRestCall turns a ResponseBean reply or a stream error into one emitted
 * value or one error, under Robolectric. Each case wraps a one-item Observable, subscribes through
 * outcome and pumps the main looper until something arrives or five seconds pass.
 */
package com.zenrivo.baselib

import com.zenrivo.baselib.exception.AuthorizeException
import com.zenrivo.baselib.exception.CommonException
import com.zenrivo.baselib.exception.DisconnectException
import com.zenrivo.baselib.exception.SuccessException
import com.zenrivo.baselib.util.RxUtil
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RxUtilTest {
    /**
     * Builds a reply whose msg is "m" followed by the code, so code 118 gives "m118".
     */
    private fun <T> reply(code: Int, data: T?) = ResponseBean<T>().apply { this.code = code; this.data = data; msg = "m$code" }

    private fun <T> outcome(call: Observable<ResponseBean<T>>): Any? {
        var result: Any? = null
        RxUtil.wrapRestCall(call, "r1", "test").subscribe({ result = it }, { result = it })
        // Five-second cap; if nothing arrives, outcome returns null and the assertion fails.
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Runs the queued main-looper tasks, through which the wrapped call may deliver.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result
    }

    @Test
    fun envelopeGivesDataOrTheMatchingError() {
        assertEquals("book", outcome(Observable.just(reply(0, "book"))))
        assertTrue(outcome(Observable.just(reply<String>(0, null))) is SuccessException)
        assertTrue(outcome(Observable.just(reply<String>(401, null))) is AuthorizeException)
        // Code 118 must give a plain CommonException, not its AuthorizeException subtype, carrying
        // the code and the reply's msg.
        val error = outcome(Observable.just(reply<String>(118, null)))
        assertTrue(error is CommonException && error !is AuthorizeException && error.code == 118 && error.message == "m118")
        // A transport error such as IOException must come out as DisconnectException.
        assertTrue(outcome(Observable.error<ResponseBean<String>>(IOException("down"))) is DisconnectException)
    }
}
