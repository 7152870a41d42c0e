package r4;

import java.util.Collection;

/** Kotlin collection helpers under the shrunk name. */
public final class k_2 {
    private k_2() {
    }

    /** The size of a collection, or 10 as a first capacity for any other iterable. */
    public static int B(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
