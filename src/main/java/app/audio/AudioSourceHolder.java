package app.audio;

import android.media.AudioRecord;

import app.recorder.AudioStream;

import java.util.concurrent.Executor;

/**
 * An audio source on its own sequential executor. state: 0 configured, 1 started, 2 stopped or
 * released-pending, 3 released.
 */
public class AudioSourceHolder {
    public final Executor executor;
    public int state;
    public AudioStream stream;
    public AudioRecord audioRecord;
    public AudioRecord encoder;
    public double rate;
    public boolean releasePending;

    public AudioSourceHolder(Executor executor, AudioRecord audioRecord) {
        this.executor = executor;
        this.audioRecord = audioRecord;
        this.encoder = audioRecord;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStream(AudioStream stream) {
        this.stream = stream;
    }

    /** Stops reading from the record. */
    public void stopSource() {
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
    }

    /** Drops what the source still holds. */
    public void cleanup() {
        stream = null;
        releasePending = false;
    }

    /** Releases the record and marks the source released. */
    public void release() {
        stopSource();
        if (audioRecord != null) {
            audioRecord.release();
        }
        cleanup();
        setState(3);
    }
}
