package app.util;

import java.util.Locale;

/** Time labels of the video-trimmer screen. */
public final class TimeLabels {
    private TimeLabels() {
    }

    /** Formats seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs);
    }
}
