// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// encoder profiles (CameraX EncoderProfilesProxy): a duration, b file format, c audio, d video (x.f_2).
package x;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.List;

public interface S_2 extends EncoderProfilesProxy {
    int a();

    int b();

    List c();

    List d();
}
