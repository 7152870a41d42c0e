/*
 * Base class built on AbstractSet whose size comes from getCount, while the subclass supplies
 * iteration.
 */
package app.util.readonly;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlySet extends AbstractSet implements Set, KMappedMarker {
   public abstract int getCount();

   @Override
   public final int size() {
      return this.getCount();
   }
}
