package app.recorder;

import java.util.LinkedHashMap;
import java.util.Map;

/** An audio stream and its registered callbacks (callback to executor). */
public class AudioStream {
    public final Map callbacks = new LinkedHashMap();
}
