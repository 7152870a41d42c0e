package runtime;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over a list by index (the iterator of kotlin.collections.AbstractList).
 * kind tags the iterator's role; every role walks the list the same way.
 */
public class CollectionIterator implements Iterator {
    public final List list;
    public final int kind;
    public int index;

    public CollectionIterator(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
