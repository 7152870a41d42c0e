// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a frame callback owner held by the animation frame scheduler (variant 22).
package Q1;

public class c_2 {
}
