/*
 * Closes a resource when it is AutoCloseable and swallows any exception the close throws; other
 * objects, null included, are left untouched.
 */
package app.processing;

/** Releases processing resources. */
public final class ProcessingUtils {
    private ProcessingUtils() {
    }

    public static void release(Object resource) {
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception ignored) {
            }
        }
    }
}
