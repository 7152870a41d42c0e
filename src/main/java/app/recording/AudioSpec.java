package app.recording;

import android.util.Range;

/** Requested audio settings; -1 and AUTO_SAMPLE_RATE mean not given. */
public class AudioSpec {
    public static final Range AUTO_SAMPLE_RATE = new Range(0, 0);
    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    public Range sampleRate = AUTO_SAMPLE_RATE;
}
