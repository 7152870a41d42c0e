package matching

/** Case-insensitive name match used for HTTP header and auth-scheme names. */
object TextMatcher {
    @JvmStatic
    fun matches(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}
