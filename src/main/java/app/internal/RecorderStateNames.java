/*
 * Turns a recorder state index into its name for error messages. Indexes outside 0 to 8 give the
 * string null.
 */
package app.internal;

/** Readable names for recorder states, used in error messages. */
public final class RecorderStateNames {
    private static final String[] NAMES = {
            "CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START", "PENDING_START_PAUSED",
            "PENDING_RELEASE", "ERROR", "RELEASED"
    };

    private RecorderStateNames() {
    }

    public static String stateName(int state) {
        // For example, state 3 gives STOPPING, while 9 or -1 gives the literal text null instead
        // of throwing.
        return state >= 0 && state < NAMES.length ? NAMES[state] : "null";
    }
}
