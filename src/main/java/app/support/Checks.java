/*
 * Throws IllegalStateException with the given message when a required state condition is false.
 */
package app.support;

/** Argument and state checks. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
