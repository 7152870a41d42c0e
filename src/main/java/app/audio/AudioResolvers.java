package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Range;

import app.recording.AudioSpec;

/** Resolves an AudioSpec's source, format and sample rate to values AudioRecord accepts. */
public final class AudioResolvers {
    private AudioResolvers() {
    }

    public static int resolveAudioSource(AudioSpec spec) {
        return spec.source != -1 ? spec.source : MediaRecorder.AudioSource.CAMCORDER;
    }

    public static int resolveAudioFormat(AudioSpec spec) {
        return spec.sourceFormat != -1 ? spec.sourceFormat : AudioFormat.ENCODING_PCM_16BIT;
    }

    /** The highest of 48000, 44100, 22050, 16000, 8000 Hz inside the range that AudioRecord supports. */
    public static int resolveSampleRate(Range range, int channelCount, int audioFormat, Integer preferred) {
        int channelMask = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        if (preferred != null && range.contains(preferred) && AudioRecord.getMinBufferSize(preferred, channelMask, audioFormat) > 0) {
            return preferred;
        }
        for (int rate : new int[]{48000, 44100, 22050, 16000, 8000}) {
            if (range.contains(rate) && AudioRecord.getMinBufferSize(rate, channelMask, audioFormat) > 0) {
                return rate;
            }
        }
        return 44100;
    }
}
