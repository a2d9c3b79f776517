/*
 * Encrypts and decrypts per-novel text with AES in CBC mode with PKCS5 padding, carried as Base64.
 * Both directions derive their secret the same way: the SHA-1 hex digest of "novel" followed by
 * the novel id feeds both createKey and createIV. Text encrypted for one id therefore decrypts
 * only with that same id. On failure, decryption throws a DecryptException carrying the id, while
 * encryption prints the error and returns null.
 */
package com.zenrivo.blackpearl.repo

import android.util.Base64
import com.zenrivo.blackpearl.reader.exception.DecryptException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class UnknowRepo {
    private val ENCODE: String = "UTF-8"
    private val ENCRYPT_ALG: String = "AES"
    private val IV_SIZE: Int = 16
    private val CIPHER_MODE: String = "AES/CBC/PKCS5Padding"
    private val SECRET_KEY_SIZE: Int = 16

    // IV is the string trimmed or right-padded with '0' to IV_SIZE
    private fun createIV(str: String): IvParameterSpec {
        // Both callers pass a 40-character hex digest, so the IV is its first 16 characters and
        // the padding loop does not run. A short input such as "ab" would become "ab" followed by
        // fourteen '0' characters.
        val empt = StringBuffer(IV_SIZE)
        empt.append(str)
        if (empt.length > IV_SIZE)
            empt.setLength(IV_SIZE)

        if (empt.length < IV_SIZE) {
            while (empt.length < IV_SIZE) {
                empt.append("0")
            }
        }
        var byt: ByteArray? = null
        try {
            byt = empt.toString().toByteArray(Charset.forName(ENCODE))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return IvParameterSpec(byt!!)
    }

    // key is the string trimmed or right-padded with spaces to SECRET_KEY_SIZE
    private fun createKey(str: String): SecretKeySpec? {
        // Length is counted in characters. For the hex digests passed here, that gives exactly 16
        // UTF-8 bytes and so a 128-bit AES key.
        val empt = StringBuilder(SECRET_KEY_SIZE)
        empt.append(str)
        if (empt.length > SECRET_KEY_SIZE)
            empt.setLength(SECRET_KEY_SIZE)

        if (empt.length < SECRET_KEY_SIZE) {
            while (empt.length < SECRET_KEY_SIZE) {
                empt.append(" ")
            }
        }
        try {
            return SecretKeySpec(empt.toString().toByteArray(Charset.forName(ENCODE)),
                    ENCRYPT_ALG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // lowercase hex of the SHA-1 digest
    @Throws(Exception::class)
    private fun produceSecretKey(key: String): String {
        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.update(key.toByteArray(Charsets.UTF_8))
            val sha1Key = sha1.digest()


            val sb = StringBuffer()
            for (b in sha1Key) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 before formatting.
                // The zero padding keeps every byte at two digits, e.g. 0x0A becomes "0a", so 20
                // digest bytes give 40 characters.
                val h = Integer.toHexString(b.toInt() and 0xFF)
                if (h.length < 2) {
                    sb.append(0)
                }
                sb.append(h)
            }
            return sb.toString()

        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("sha1 error")
        }
    }


    @Throws(DecryptException::class)
    fun decryptNovel(context: String, novelId: String): String {
        try {
            // Android's DEFAULT decoder accepts the line breaks that DEFAULT encoding inserts in
            // encrypt's output.
            val by = Base64.decode(context, Base64.DEFAULT)

            val mKey = produceSecretKey("novel$novelId")

            val mSpec = createKey(mKey)
            val c = Cipher.getInstance(CIPHER_MODE)

            c.init(Cipher.DECRYPT_MODE, mSpec, createIV(mKey))

            val b = c.doFinal(by)

            return String(b, Charset.forName(ENCODE))
        } catch (e: Exception) {
            e.printStackTrace()

            // Any failure is rethrown as DecryptException with the novel id, and the original
            // cause is only printed. This covers bad Base64, a wrong id and a padding mismatch.
            throw DecryptException(novelId)
        }
    }

    /**
     * Uses the same key and IV derivation as decryptNovel, so its Base64 output decrypts there
     * with the same novel id. It returns null instead of throwing.
     */
    fun encrypt(content: String, novelId: String): String? {
        try {
            val mKey = produceSecretKey("novel$novelId")
            val mSpec = createKey(mKey)
            val c = Cipher.getInstance(CIPHER_MODE)
            c.init(Cipher.ENCRYPT_MODE, mSpec, createIV(mKey))
            val b = c.doFinal(content.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(b, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
