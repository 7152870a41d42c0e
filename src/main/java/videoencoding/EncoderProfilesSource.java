// an encoder profiles provider: whether it has profiles for a quality, and the profiles.
package videoencoding;

public interface EncoderProfilesSource {
    boolean hasProfile(int quality);

    EncoderProfiles getAll(int quality);
}
