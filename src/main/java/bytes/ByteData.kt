package bytes

import okio.ByteString.Companion.toByteString

/** Immutable bytes with Base64 encoding (okio ByteString). */
class ByteData(private val bytes: ByteArray) {
    fun base64(): String = bytes.toByteString().base64()
}
