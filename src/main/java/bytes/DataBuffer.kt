package bytes

/** Text buffer holding one header value for challenge parsing. */
class DataBuffer {
    val text = StringBuilder()

    fun writeText(value: String): DataBuffer {
        text.append(value)
        return this
    }
}
