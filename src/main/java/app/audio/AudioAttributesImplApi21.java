package app.audio;

import android.media.AudioAttributes;

/** androidx.media's AudioAttributesImplApi21 built from platform attributes (its own constructor is not public). */
public class AudioAttributesImplApi21 extends androidx.media.AudioAttributesImplApi21 {
    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        super();
        mAudioAttributes = audioAttributes;
        mLegacyStreamType = -1;
    }
}
