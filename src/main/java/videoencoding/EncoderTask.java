// an encoder task (kind 3: request a key frame).
package videoencoding;

public final class EncoderTask implements Runnable {
    public final VideoEncoder encoder;
    public final int kind;

    public EncoderTask(VideoEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            encoder.requestKeyFrame();
        }
    }
}
