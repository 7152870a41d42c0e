package ranges;

import kotlin.ranges.IntProgression;

/** An int progression (kotlin.ranges.IntProgression) with its bounds and step as fields. */
public final class Progression {
    public final IntProgression progression;
    public final int first;
    public final int last;
    public final int step;

    public Progression(IntProgression progression) {
        this.progression = progression;
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.step = progression.getStep();
    }
}
