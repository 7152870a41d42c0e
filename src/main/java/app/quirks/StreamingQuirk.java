package app.quirks;

/** Device quirk: the audio source may stay streaming after stop. */
public class StreamingQuirk {
}
