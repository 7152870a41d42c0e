// an encoder profiles provider: e = has profiles for a quality, l = the profiles.
package videoencoding;

public interface EncoderProfilesSource {
    boolean e(int quality);

    EncoderProfiles l(int quality);
}
