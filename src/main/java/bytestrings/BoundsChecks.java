package bytestrings;

/** okio's bounds check. */
public final class BoundsChecks {
    private BoundsChecks() {
    }

    /** Throws unless offset and byteCount lie within an array of size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
