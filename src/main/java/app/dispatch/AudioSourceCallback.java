package app.dispatch;

import app.audio.AudioSourceHolder;

/** Callback bound to an audio source. */
public class AudioSourceCallback {
    public final AudioSourceHolder audioSource;

    public AudioSourceCallback(AudioSourceHolder audioSource) {
        this.audioSource = audioSource;
    }
}
