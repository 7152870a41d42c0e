// one video recording of the recorder.
package videoencoding;

public class Recording {
    public final long a;

    public Recording(long recordingId) {
        this.a = recordingId;
    }
}
