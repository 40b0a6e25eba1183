package hashing

import java.security.MessageDigest

/**
 * Hex MD5 of a text, used to name uploaded files uniquely (e.g. OSS object keys).
 */
object HashUtil {
    fun digest(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
