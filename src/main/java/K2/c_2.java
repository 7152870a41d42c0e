// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// release-state verifier of a pooled object: a = released.
package K2;

public class c_2 {
    public volatile boolean a;
}
