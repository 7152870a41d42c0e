/*
 * Adds backward traversal and index queries to CollectionIterator for a read-only list, with set
 * and add always throwing UnsupportedOperationException.
 */
package app.util.readonly;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import runtime.CollectionIterator;

/**
 * Read-only list iterator of ReadOnlyList, starting before the element at index; every mutator
 * throws UnsupportedOperationException.
 */
public final class ReadOnlyListIterator extends CollectionIterator implements ListIterator {
    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(list, 0);
        int size = list.size();
        // Checked after super sets index 0, which this then overrides; index equal to size is
        // allowed and puts the cursor after the last element, so a list of 3 accepts 0 to 3.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        this.index = index;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement moves the cursor back first, so at index 2 previous returns element 1 and
        // leaves nextIndex at 1.
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
