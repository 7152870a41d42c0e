package app.audiosettings;

/** Builder of AudioSettings; every value must be set (not -1) before build. */
public class AudioSettingsBuilder {
    public int audioSource = -1;
    public int sampleRate = -1;
    public int channelCount = -1;
    public int audioFormat = -1;

    public AudioSettings build() {
        if (audioSource == -1 || sampleRate == -1 || channelCount == -1 || audioFormat == -1) {
            throw new IllegalStateException("Missing audio settings");
        }
        return new AudioSettings(audioSource, sampleRate, channelCount, audioFormat);
    }
}
