// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the pending capture request of a camera: e, cleared when the request completes.
package U;

public class d_2 {
    public Object e;
}
