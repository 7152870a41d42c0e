package app.util.readonly;

import java.util.AbstractSet;
import java.util.Set;

import markers.MappedListMarker;

/**
 * size() is final and comes from getCount; subclasses still supply iterator().
 */
public abstract class ReadOnlySet extends AbstractSet implements Set, MappedListMarker {
   public abstract int getCount();

   @Override
   public final int size() {
      return this.getCount();
   }
}
