// one video recording of the recorder.
package videoencoding;

public class Recording {
    public final long recordingId;

    public Recording(long recordingId) {
        this.recordingId = recordingId;
    }
}
