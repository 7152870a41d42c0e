package app.navigation;

import androidx.navigation.NavBackStackEntryState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A predicate against value: kind 0 compares the string itself, and any other kind compares an
 * NavBackStackEntryState's id. areEqual treats two nulls as equal.
 */
public final class StringMatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final String value;

    public StringMatchLambda(String value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual((String) obj, this.value);
            default:
                NavBackStackEntryState state = (NavBackStackEntryState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return Intrinsics.areEqual(state.getId(), this.value);
        }
    }
}
