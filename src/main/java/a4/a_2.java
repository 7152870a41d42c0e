// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a pool resetter: Q resets an object before it goes back.
package a4;

public interface a_2 {
    void Q(Object instance);
}
