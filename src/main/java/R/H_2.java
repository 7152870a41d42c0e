// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// finds the video encoder info for an encoder config.
package R;

public interface H_2 extends k.a_2 {
}
