package support;

/** Ad-engine log lines (the same as app.common.AdsLog) plus the offset helper the pagers use. */
public final class AdsLog {
    private AdsLog() {
    }

    public static StringBuilder startMessage(int number, String prefix, String suffix) {
        return app.common.AdsLog.startMessage(number, prefix, suffix);
    }

    public static void logAppended(StringBuilder builder, String text, String tag) {
        app.common.AdsLog.logAppended(builder, text, tag);
    }

    /** The shift applied in direction (-1 toward the start, 1 toward the end). */
    public static int offsetFor(int direction, int shift) {
        return direction * shift;
    }
}
