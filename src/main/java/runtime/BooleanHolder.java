package runtime;

import java.io.Serializable;

/** A mutable boolean shared between a function and the lambdas it creates (like Ref.BooleanRef). */
public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
