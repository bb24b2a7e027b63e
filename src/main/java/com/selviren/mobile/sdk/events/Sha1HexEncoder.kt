package com.selviren.mobile.sdk.events

import com.selviren.mobile.sdk.a.logging.Logger
import java.nio.charset.Charset
import java.security.MessageDigest

class Sha1HexEncoder {

    companion object {
        /**
         * Generate a digest hash value (40 character hex string) from the input string
         * using the SHA-1 algorithm.
         *
         * @param input String input text for hash generation
         * @return String digest hash value for the input string
         */
        fun sha1Hex(input: String): String {
            return try {
                val md: MessageDigest = MessageDigest.getInstance("SHA-1")
                val bytes: ByteArray = input.toByteArray(Charset.forName("UTF-8"))
                md.update(bytes, 0, bytes.size)
                val digest: ByteArray = md.digest()
                val result = StringBuilder()
                for (b in digest) {
                    // Each byte becomes two uppercase hex digits, so 20 digest bytes give 40
                    // characters, e.g. byte 10 becomes "0A".
                    result.append(String.format("%02X", b))
                }
                result.toString()
            } catch (ex: Throwable) {
                // On any failure this returns the marker "hexEncodeFailed" instead of throwing, so
                // results are not always 40 hex characters.
                Logger.error(this, "Failed to hex encode string \"$input\" with exception: ${ex.message}")
                "hexEncodeFailed"
            }
        }

    }

}
