package app.recorder;

/** A callback registered with a recorder's source. */
public class SourceCallback {
}
