/*
 * Thin wrappers over TraceCompat; each begin must be matched by an end on the same thread.
 */
package app.trace;

import androidx.core.os.TraceCompat;

/** Systrace sections. */
public final class TraceSection {
    private TraceSection() {
    }

    public static void begin(String name) {
        TraceCompat.beginSection(name);
    }

    public static void end() {
        TraceCompat.endSection();
    }
}
