/*
 * Holds one shared empty list, exposed to Java as a static field.
 */
package collectionutil

object EmptyCollections {
    @JvmField
    val LIST: List<Any?> = emptyList()
}
