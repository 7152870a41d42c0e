package app.audio;

import android.media.AudioAttributes;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi26;

import app.ads3.TaggedDispatcher;

public final class AudioAttributesFactory extends TaggedDispatcher {

  @Override
  public final AudioAttributesImpl buildAudioAttributes() {
    // Assumes payload holds an AudioAttributes.Builder; any other payload type fails this cast.
    return new AudioAttributesImplApi26(((AudioAttributes.Builder) this.payload).build());
  }

  public AudioAttributesFactory(int builder) {
    super(builder);
  }
}
