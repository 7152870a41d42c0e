package app.error;

/** Maps a state value to the number the switch statements branch on. */
public final class StateOrdinals {
    private StateOrdinals() {
    }

    public static int stateOf(int state) {
        return state;
    }

    public static int stateOf(Object state) {
        if (state instanceof Enum) {
            return ((Enum) state).ordinal() + 1;
        }
        if (state instanceof Number) {
            return ((Number) state).intValue();
        }
        return 0;
    }
}
