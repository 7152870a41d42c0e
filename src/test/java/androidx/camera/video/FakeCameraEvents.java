package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

import java.io.File;

/**
 * Stands in for the camera and encoder that Robolectric has not: the recording events CameraX's
 * Recorder sends to a recording's listener, built with CameraX's own (package-private) factories.
 */
public final class FakeCameraEvents {
    private FakeCameraEvents() {}

    /** The file a recording was started into. */
    public static File outputFile(Recording recording) {
        return ((FileOutputOptions) recording.getOutputOptions()).getFile();
    }

    private static RecordingStats stats(long nanos, long bytes) {
        return RecordingStats.of(nanos, bytes, AudioStats.of(AudioStats.AUDIO_STATE_ACTIVE, null, 0.0, 0L));
    }

    public static void start(Recording recording, Consumer<Object> listener) {
        listener.accept(VideoRecordEvent.start(recording.getOutputOptions(), stats(0, 0)));
    }

    public static void finalizeInto(Recording recording, Consumer<Object> listener, long durationMillis) {
        File file = outputFile(recording);
        listener.accept(VideoRecordEvent.finalize(recording.getOutputOptions(),
                stats(durationMillis * 1_000_000L, file.length()), OutputResults.of(Uri.fromFile(file))));
    }
}
