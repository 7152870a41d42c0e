package app.camera;

/** Maps a state value to the number the switch statements branch on. */
public final class StateOrdinals {
    private StateOrdinals() {
    }

    public static int ordinalOf(int state) {
        return state;
    }
}
