/*
 * Turns an AudioAttributes.Builder, held as the dispatcher's payload, into an androidx
 * AudioAttributesImpl by building it and wrapping the result.
 */
package app.audio;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

import app.ads.TaggedDispatcher;

public final class AudioAttributesFactory extends TaggedDispatcher {

  @Override
  public final AudioAttributesImpl buildAudioAttributes() {
    // payload must be an AudioAttributes.Builder, or the cast throws ClassCastException.
    return wrap(((AudioAttributes.Builder) this.payload).build());
  }

  /** The library's AudioAttributes constructor is package-private: fill its public field instead. */
  private static AudioAttributesImplApi26 wrap(AudioAttributes attributes) {
    AudioAttributesImplApi26 impl = new AudioAttributesImplApi26();
    impl.mAudioAttributes = attributes;
    // -1 records no legacy stream type.
    impl.mLegacyStreamType = -1;
    return impl;
  }

  public AudioAttributesFactory(int builder) {
    super(builder);
  }
}
