// immutable encoder profiles.
package videoencoding;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers both the EncoderProfiles getters and the EncoderProfilesProxy getters from the same four
 * fields.
 */
public final class ImmutableEncoderProfiles implements EncoderProfiles {
    public final int duration;
    public final int format;
    public final List audio;
    public final List video;

    private ImmutableEncoderProfiles(int duration, int format, List audio, List video) {
        this.duration = duration;
        this.format = format;
        // Copies before wrapping, so later changes to the caller's lists do not show here and the
        // stored lists cannot be changed; a null list throws NullPointerException.
        this.audio = Collections.unmodifiableList(new ArrayList<>(audio));
        this.video = Collections.unmodifiableList(new ArrayList<>(video));
    }

    public static ImmutableEncoderProfiles create(int duration, int format, List audio, List video) {
        return new ImmutableEncoderProfiles(duration, format, audio, video);
    }

    @Override public int defaultDurationSeconds() { return duration; }
    @Override public int recommendedFileFormat() { return format; }
    @Override public List audioProfiles() { return audio; }
    @Override public List videoProfiles() { return video; }

    @Override public int getDefaultDurationSeconds() { return duration; }
    @Override public int getRecommendedFileFormat() { return format; }
    /**
     * The audio list is returned through an unchecked cast, with no per-element conversion.
     */
    @Override public List<EncoderProfilesProxy.AudioProfileProxy> getAudioProfiles() { return (List) audio; }

    @Override
    public List<EncoderProfilesProxy.VideoProfileProxy> getVideoProfiles() {
        // Builds a new list on each call, converting each VideoProfile with toProxy; an element of
        // another type throws ClassCastException.
        List<EncoderProfilesProxy.VideoProfileProxy> list = new ArrayList<>();
        for (Object profile : video) {
            list.add(((VideoProfile) profile).toProxy());
        }
        return list;
    }
}
