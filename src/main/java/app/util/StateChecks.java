/*
 * Delegates to androidx Preconditions.checkState, which throws IllegalStateException with the
 * message when the expression is false.
 */
package app.util;

/** State checks (androidx Preconditions). */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }
}
