// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a device quirk: the camera reports wrong sizes for its 4:3 qualities.
package P;

public class t {
}
