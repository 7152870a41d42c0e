package app.common;

import kotlin.jvm.internal.Intrinsics;

/** Parameter null check of the compiled Kotlin code (Intrinsics.checkNotNullParameter). */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
