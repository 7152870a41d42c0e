package app.recorder;

/** Codec callback of a recorder; reset once the codec is reset. */
public class EncoderListener {
    public final Recorder recorder;
    public boolean reset;

    public EncoderListener(Recorder recorder) {
        this.recorder = recorder;
    }
}
