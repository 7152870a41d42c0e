package J4;

/** okio's bounds check under the shrunk name. */
public final class j_2 {
    private j_2() {
    }

    /** Throws unless offset and byteCount lie within an array of size. */
    public static void f(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
