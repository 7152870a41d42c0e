package app.encoder;

/** Told when an encoder fails; code 1 is a codec error, 0 any other. */
public interface EncoderCallback {
    void onError(int code, String message, Throwable cause);
}
