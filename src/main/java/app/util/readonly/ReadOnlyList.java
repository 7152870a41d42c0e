/*
 * Base class for lists that cannot be changed. A subclass supplies getCount and the element access
 * that List requires. Every mutator is final and throws UnsupportedOperationException. contains,
 * indexOf, equals and hashCode walk the list from the front with iterator, while lastIndexOf walks
 * it backwards with listIterator. subList returns a ReadOnlySubList view that reads through to
 * this list, so any change a subclass makes shows through the view. equals and hashCode follow the
 * ordered, element-by-element rules of java.util.List, so an instance can be compared with any
 * other List.
 */
package app.util.readonly;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

import runtime.CollectionIterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList implements List, Collection, KMappedMarker {
    /**
     * Both size and isEmpty come from this count.
     */
    public abstract int getCount();

    @Override
    public final boolean add(Object element) {
        // The mutators are final, so a subclass cannot turn them on, and calling one always
        // throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object element) {
        // Intrinsics.areEqual treats two nulls as equal, so contains(null) finds a null element.
        if (!this.isEmpty()) {
            Iterator iterator = this.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next(), element)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty argument is contained in any list, even an empty one. A null argument fails the
        // parameter check above.
        if (elements.isEmpty()) {
            return true;
        }

        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof List)) {
            return false;
        } else {
            Collection collection = (Collection) other;
            Intrinsics.checkNotNullParameter(collection, "other");
            if (this.size() != collection.size()) {
                return false;
            } else {
                Iterator otherIterator = collection.iterator();
                Iterator iterator = this.iterator();

                Object o;
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }

                    o = iterator.next();
                } while (Intrinsics.areEqual(o, otherIterator.next()));

                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the java.util.List formula, so equal lists hash alike. For example, [1, 2] of
        // Integer gives (1*31+1)*31+2 = 994, and null elements count as 0.
        int result = 1;
        Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            Object e = iterator.next();
            result = result * 31 + (e != null ? e.hashCode() : 0);
        }

        return result;
    }

    @Override
    public int indexOf(Object element) {
        // Returns the index of the first match, or -1 when nothing matches or the list is empty.
        int index = 0;
        Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            Object current = iterator.next();
            if (Intrinsics.areEqual(current, element)) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.getCount() == 0;
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator(this, 3);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts after the last element and steps back. By the ListIterator contract, once
        // previous() has returned the element at index i, nextIndex() is i. So for [x, y, x], a
        // search for x returns 2.
        ListIterator iterator = this.listIterator(this.size());

        do {
            if (!iterator.hasPrevious()) {
                return -1;
            }
        } while (!Intrinsics.areEqual(iterator.previous(), element));

        return iterator.nextIndex();
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.getCount();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a view, not a copy. ReadOnlySubList checks the bounds against getCount when it
        // is built.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        // A limit of -1 means no truncation. A list holding itself prints "(this Collection)"
        // instead of recursing, so [a, b] prints as [a, b].
        return CollectionsKt.joinToString(this, ", ", "[", "]", -1, "...", (Function1) element -> element == this ? "(this Collection)" : String.valueOf(element));
    }
}
