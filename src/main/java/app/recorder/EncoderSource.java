package app.recorder;

import app.recording.ActiveCapture;

/** The recording whose source is awaited before the encoder stops. */
public class EncoderSource extends ActiveCapture {
}
