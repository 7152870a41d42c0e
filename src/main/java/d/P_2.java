// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// twilight state of the location-based night mode: c sunset/sunrise values and their expiry.
package d;

public class P_2 {
    public boolean a;
    public long b;
}
