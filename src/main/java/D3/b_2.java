// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a target a ComponentHolder (variant 7) is given.
package D3;

public class b_2 {
}
