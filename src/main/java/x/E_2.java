// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a camera (CameraX CameraInternal).
package x;

public interface E_2 {
}
