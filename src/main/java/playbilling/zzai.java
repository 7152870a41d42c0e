package playbilling;

import java.util.AbstractList;

/** The billing library's immutable list, as its timeout path uses it: zzk() is the empty list. */
public final class zzai extends AbstractList<Object> {
    private static final zzai EMPTY = new zzai();

    public static zzai zzk() {
        return EMPTY;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
