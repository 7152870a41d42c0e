package app.audiosettings;

import java.util.ArrayList;
import java.util.List;

/** Resolved audio recording settings. */
public class AudioSettings {
    public static final List VALUES = new ArrayList();
    public final int audioSource;
    public final int sampleRate;
    public final int channelCount;
    public final int audioFormat;

    public AudioSettings(int audioSource, int sampleRate, int channelCount, int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
    }
}
