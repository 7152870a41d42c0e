package collections;

/** Kotlin's copyOfRange bound check. */
public final class CopyRangeChecks {
    private CopyRangeChecks() {
    }

    /** Throws when toIndex is past the end of an array of size. */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
