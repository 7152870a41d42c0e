package app.common;

import android.util.Log;

/**
 * Log-message builders of the ad engine.
 */
public final class AdsLog {
    private AdsLog() {
    }

    /** prefix + number + suffix, open for more appends. */
    public static StringBuilder startMessage(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /** Same as startMessage. */
    public static StringBuilder buildMessage(int number, String prefix, String suffix) {
        return startMessage(number, prefix, suffix);
    }

    /** Appends text and logs the whole message under tag. */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        Log.d(tag, builder.append(text).toString());
    }

    /** Same as appendAndLog. */
    public static void logAppended(StringBuilder builder, String text, String tag) {
        appendAndLog(builder, text, tag);
    }

    /** Same as appendAndLog. */
    public static void logDebug(StringBuilder builder, String text, String tag) {
        appendAndLog(builder, text, tag);
    }

    /** builder + a + b as a string. */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** Readable form of a banner/native failure code. */
    public static String errorName(int errorCode) {
        return "error code " + errorCode;
    }

    /** Readable form of a full-ad failure code. */
    public static String fullAdErrorName(int errorCode) {
        return "full ad error code " + errorCode;
    }
}
