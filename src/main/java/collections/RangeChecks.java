package collections;

/** Index range check of kotlin.collections.AbstractList (checkRangeIndexes). */
public final class RangeChecks {
    private RangeChecks() {
    }

    /** fromIndex..toIndex must lie within 0..size and fromIndex must not exceed toIndex. */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
