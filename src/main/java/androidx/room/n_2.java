// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the Room database type (androidx.room.RoomDatabase).
package androidx.room;

public abstract class n_2 extends RoomDatabase {
}
