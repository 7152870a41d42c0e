package rangeops;

import kotlin.ranges.RangesKt;

import ranges.Progression;

/** Range builders (kotlin.ranges.RangesKt). */
public final class Ranges {
    private Ranges() {
    }

    /** from up to, but not including, to. */
    public static Progression until(int from, int to) {
        return new Progression(RangesKt.until(from, to));
    }

    /** The same range taking every step-th value; step must be positive. */
    public static Progression step(Progression progression, int step) {
        return new Progression(RangesKt.step(progression.progression, step));
    }
}
