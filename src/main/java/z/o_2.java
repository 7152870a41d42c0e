package z;

/** Kotlin's copyOfRange bound check under the shrunk name. */
public final class o_2 {
    private o_2() {
    }

    /** Throws when toIndex is past the end of an array of size. */
    public static void j(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
