// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an encoder profiles provider: e = has profiles for a quality, l = the profiles.
package x;

public interface Q_2 {
    boolean e(int quality);

    S_2 l(int quality);
}
