package impl;

/** A capture callback registered with a camera control; identity is its key in the sets. */
public interface CaptureListener {
}
