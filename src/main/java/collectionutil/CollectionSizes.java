package collectionutil;

import java.util.Collection;

/** Kotlin collection helpers. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or 10 as a first capacity for any other iterable. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
