/*
 * Process-wide list of quirk objects searched by type: find returns the first entry that is an
 * instance of the class, in list order, or null when none is.
 */
package app.quirks;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply on this device. */
public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public final List<Object> quirks = new ArrayList<>();

    public <T> T find(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
