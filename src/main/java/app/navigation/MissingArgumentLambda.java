/*
 * Tests a captured Bundle for a key: invoke returns TRUE when the bundle does not contain the
 * given name. Both kinds give the same answer.
 */
package app.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MissingArgumentLambda extends Lambda implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public MissingArgumentLambda(int kind, Bundle bundle) {
        super(1);
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The kinds differ only in the parameter name reported when the key is null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "argName");
                return Boolean.valueOf(!this.bundle.containsKey(str));
            default:
                Intrinsics.checkNotNullParameter(str, "key");
                return Boolean.valueOf(!this.bundle.containsKey(str));
        }
    }
}
