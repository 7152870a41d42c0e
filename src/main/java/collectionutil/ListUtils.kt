package collectionutil

object ListUtils {
    /** First element of a list; throws NoSuchElementException when empty. */
    @JvmStatic
    fun first(list: List<*>): Any? = list.first()
}
