package app.camera;

/** Maps a state value to the number the switch statements branch on. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static int ordinalOf(int state) {
        return state;
    }
}
