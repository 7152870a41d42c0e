/*
 * Base class built on AbstractList whose size comes from getCount and whose remove(int) forwards
 * to the subclass's removeAt. All other operations keep AbstractList's behaviour.
 */
package app.util.readonly;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyRemovableList extends AbstractList implements List, KMappedMarker {
   public abstract int getCount();

   public abstract Object removeAt(int index);

   @Override
   public final Object remove(int index) {
      return this.removeAt(index);
   }

   @Override
   public final int size() {
      return this.getCount();
   }
}
