// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a session capture callback (CameraX CameraCaptureCallback).
package x;

public class q_2 {
}
