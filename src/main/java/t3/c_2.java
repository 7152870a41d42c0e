// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the owner passed to the emoji processor role (variant 23); held only.
package t3;

public class c_2 {
}
