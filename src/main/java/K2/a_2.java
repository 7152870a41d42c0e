// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a pool factory: r creates a new object.
package K2;

public interface a_2 {
    Object r();
}
