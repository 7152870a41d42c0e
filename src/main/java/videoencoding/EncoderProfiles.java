// encoder profiles (CameraX EncoderProfilesProxy): duration, file format, audio, video (VideoProfile).
package videoencoding;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.List;

public interface EncoderProfiles extends EncoderProfilesProxy {
    int defaultDurationSeconds();

    int recommendedFileFormat();

    List audioProfiles();

    List videoProfiles();
}
