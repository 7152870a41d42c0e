// encoder profiles (CameraX EncoderProfilesProxy): a duration, b file format, c audio, d video (VideoProfile).
package videoencoding;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.List;

public interface EncoderProfiles extends EncoderProfilesProxy {
    int a();

    int b();

    List c();

    List d();
}
