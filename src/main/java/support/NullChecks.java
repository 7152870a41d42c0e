package support;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of the compiled Kotlin code (kotlin.jvm.internal.Intrinsics under these names). */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
