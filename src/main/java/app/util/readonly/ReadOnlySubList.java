/*
 * Fixed window over another ReadOnlyList that reads through to it without copying. Element i of
 * the window is element offset + i of the backing list, and the window's length is set when it is
 * built.
 */
package app.util.readonly;

import collections.RangeChecks;

import java.util.RandomAccess;

import kotlin.jvm.internal.Intrinsics;

public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
   public final ReadOnlyList list;
   public final int offset;
   public final int size;

   public ReadOnlySubList(ReadOnlyList list, int offset, int toIndex) {
      super();
      Intrinsics.checkNotNullParameter(list, "list");
      this.list = list;
      this.offset = offset;
      // The range is checked once, against the backing list's count at construction, and is not
      // checked again afterwards.
      RangeChecks.checkRangeIndexes(offset, toIndex, list.getCount());
      this.size = toIndex - offset;
   }

   @Override
   public final int getCount() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      int _size = this.size;
      // The index is checked against the window, not the backing list. With offset 2 and size 3,
      // get(1) reads list index 3, while get(3) throws.
      if (index >= 0 && index < _size) {
         return this.list.get(this.offset + index);
      } else {
         throw new IndexOutOfBoundsException("index: " + index + ", size: " + _size);
      }
   }
}
