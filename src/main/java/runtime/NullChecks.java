package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks the compiled Kotlin code calls on parameters and platform-call results
 * (the kotlin.jvm.internal.Intrinsics checks under the names its callers use).
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A non-null parameter (or captured value) is null: throws NullPointerException naming it. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** A platform call returned null where a non-null value was expected. */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
